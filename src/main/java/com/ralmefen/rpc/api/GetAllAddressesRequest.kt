/*
 * Wraps a GetAllAddresses value as a Request, placed under params, with the addresses getAll
 * method string.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class GetAllAddressesRequest(
    @SerializedName("id") override val id: Int = 0,
    @SerializedName("params") override val value: GetAllAddresses
) : Request<GetAllAddresses>("com.ralmefen.intercom.db.addresses.getAll")
