/*
 * Wraps a GetAddressById value as a Request, sent under params, with the addresses getById method
 * string.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class GetAddressByIdRequest(
    @SerializedName("id") override val id: Int = 0,
    @SerializedName("params") override val value: GetAddressById
) : Request<GetAddressById>("com.ralmefen.intercom.db.addresses.getById")
