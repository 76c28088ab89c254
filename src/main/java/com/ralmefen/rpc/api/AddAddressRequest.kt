/*
 * Puts an AddAddress under params and the request number under id, which defaults to 0.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

/**
 * The constructor passes this fixed method name string to Request.
 */
data class AddAddressRequest(
    @SerializedName("id")
    override val id: Int = 0,

    @SerializedName("params")
    override val value: AddAddress
) : Request<AddAddress>("com.ralmefen.intercom.db.addresses.addAddress")
