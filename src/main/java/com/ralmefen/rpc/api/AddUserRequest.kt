/*
 * Puts a DeviceUser under params and the request number under id, which defaults to 0.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

/**
 * The constructor passes the users.addUser method name string to Request.
 */
data class AddUserRequest(
    @SerializedName("id")
    override val id: Int = 0,

    @SerializedName("params")
    override val value: DeviceUser
) : Request<DeviceUser>("com.ralmefen.intercom.account.users.addUser")
