/*
 * Reads a login reply: "result" becomes a Token and "id" the id, 0 by default.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.SuccessResponse
import com.google.gson.annotations.SerializedName

data class LoginResponse(
	@SerializedName("id") override val id: Int = 0,
	@SerializedName("result") override val value: Token
) : SuccessResponse<Token>()
