/*
 * Puts a Token under the JSON key "params" and gives Request the account.refreshToken method name;
 * id defaults to 0.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @SerializedName("id") override val id: Int = 0,
    @SerializedName("params") override val value: Token
) : Request<Token>("com.ralmefen.intercom.account.refreshToken")
