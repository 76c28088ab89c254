/*
 * Wraps a DeviceUser payload under "params" as a Request, with a request id of 0 unless one is
 * given.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class UpdateUserRequest(
        @SerializedName("id") override val id: Int = 0,
        @SerializedName("params") override val value: DeviceUser,
) : Request<DeviceUser>("com.ralmefen.intercom.account.users.updateUser")
