/*
 * Gson maps a reply's "result" into a User and its "id" into id, which defaults to 0.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.SuccessResponse
import com.google.gson.annotations.SerializedName

data class GetUserByNameResponse(
	@SerializedName("id") override val id: Int = 0,
	@SerializedName("result") override val value: User
) : SuccessResponse<User>()
