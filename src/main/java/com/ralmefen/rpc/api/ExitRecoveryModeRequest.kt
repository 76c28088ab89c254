/*
 * Sends an ExitRecoveryMode token as "params" of the ble exitRecoveryMode RPC method.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

/**
 * The id falls back to 0 if no value is given.
 */
data class ExitRecoveryModeRequest(
    @SerializedName("id")
    override val id: Int = 0,
    @SerializedName("params")
    override val value: ExitRecoveryMode
) : Request<ExitRecoveryMode>("com.ralmefen.intercom.network.ble.exitRecoveryMode")
