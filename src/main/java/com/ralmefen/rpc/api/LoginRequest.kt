package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

/**
 * Sends Login under "params" with method com.ralmefen.intercom.account.login; id is 0 unless the
 * caller passes one.
 */
data class LoginRequest(
	@SerializedName("id") override val id: Int = 0,
	@SerializedName("params") override val value: Login
) : Request<Login>(method = "com.ralmefen.intercom.account.login")
