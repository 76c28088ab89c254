/*
 * Sends a Token as the "params" of a request bound to the fixed sip getAccount method name; id
 * defaults to 0.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class GetSipAccountRequest(
    @SerializedName("id")
    override val id: Int = 0,
    @SerializedName("params")
    override val value: Token
) : Request<Token>(method = "com.ralmefen.intercom.sip.getAccount")
