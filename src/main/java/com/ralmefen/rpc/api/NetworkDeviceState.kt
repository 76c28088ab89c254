/*
 * Maps state codes, written as strings from "0" to "120" in steps of 10, onto named device states
 * for Gson.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

/**
 * Gson reads a code outside this list, such as "15", as null rather than throwing.
 */
enum class NetworkDeviceState {
	@SerializedName("0") NM_DEVICE_STATE_UNKNOWN,
	@SerializedName("10") NM_DEVICE_STATE_UNMANAGED,
	@SerializedName("20") NM_DEVICE_STATE_UNAVAILABLE,
	@SerializedName("30") NM_DEVICE_STATE_DISCONNECTED,
	@SerializedName("40") NM_DEVICE_STATE_PREPARE,
	@SerializedName("50") NM_DEVICE_STATE_CONFIG,
	@SerializedName("60") NM_DEVICE_STATE_NEED_AUTH,
	@SerializedName("70") NM_DEVICE_STATE_IP_CONFIG,
	@SerializedName("80") NM_DEVICE_STATE_IP_CHECK,
	@SerializedName("90") NM_DEVICE_STATE_SECONDARIES,
	@SerializedName("100") NM_DEVICE_STATE_ACTIVATED,
	@SerializedName("110") NM_DEVICE_STATE_DEACTIVATING,
	@SerializedName("120") NM_DEVICE_STATE_FAILED
}
