/*
 * Request passing a Token under "params" to the sip.getLocalSipAccountCredentials method name; id
 * defaults to 0.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class GetLocalSipAccountCredentialsRequest(
    @SerializedName("id") override val id: Int = 0,
    @SerializedName("params") override val value : Token
) : Request<Token>("com.ralmefen.intercom.sip.getLocalSipAccountCredentials")
