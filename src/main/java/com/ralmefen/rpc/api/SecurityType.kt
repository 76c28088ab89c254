/*
 * Maps wireless security modes to their JSON names for Gson.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

enum class SecurityType {

    @SerializedName("none")
    NONE,
    @SerializedName("ieee8021x")
    IEEE8021X,
    @SerializedName("wpa-none")
    WPA_NONE,
    @SerializedName("wpa-psk")
    WPA_PSK,
    /**
     * WPA_ENTERPRISE travels on the wire as wpa-eap.
     */
    @SerializedName("wpa-eap")
    WPA_ENTERPRISE;

    companion object Factory

}
