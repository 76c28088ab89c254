package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

/**
 * Sends OpenRelay under "params" with method com.ralmefen.intercom.relay.open; id is 0 unless the
 * caller sets it.
 */
data class OpenRelayRequest(
		@SerializedName("id") override val id: Int = 0,
		@SerializedName("params") override val value: OpenRelay
) : Request<OpenRelay>(method = "com.ralmefen.intercom.relay.open") {
}
