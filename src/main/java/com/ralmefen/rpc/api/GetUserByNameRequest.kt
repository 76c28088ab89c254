/*
 * Puts a GetUserByName payload in the "params" of a request for the users getByName method; id
 * defaults to 0.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class GetUserByNameRequest(
    @SerializedName("id")
    override val id: Int = 0,
    @SerializedName("params")
    override val value: GetUserByName
) : Request<GetUserByName>(method = "com.ralmefen.intercom.account.users.getByName")
