/*
 * Wraps a Token as a Request under params, using the sip getCredentials method string.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class GetCredentialsRequest(
    @SerializedName("id") override val id: Int = 0,
    @SerializedName("params") override val value: Token
) : Request<Token>("com.ralmefen.intercom.sip.getCredentials")
