package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

/**
 * Wraps ModifyAddress as "params" for com.ralmefen.intercom.db.addresses.modifyAddress; id is 0
 * unless set.
 */
data class ModifyAddressRequest(
	@SerializedName("id") override val id: Int = 0,
	@SerializedName("params") override val value: ModifyAddress) : Request<ModifyAddress>(method = "com.ralmefen.intercom.db.addresses.modifyAddress")
