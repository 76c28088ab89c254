/*
 * Collapses raw integer network-type codes into three kinds: mobile, Wi-Fi or not connected. Each
 * enum entry stores one representative code, while the companion's predicates decide set
 * membership for lookup.
 */
package com.ralmefen.intercom.model

enum class ConnectionType(val typeId: Int) {
    MOBILE(0),
    WIFI(1),
    NOT_CONNECT(-1);

    companion object {

        // Mobile network types as defined by ConnectivityManager
        fun isNetworkTypeMobile(networkType: Int) = when (networkType) {
            0,
            2,
            3,
            4,
            5,
            10,
            11,
            12,
            14,
            15 -> true
            else -> false
        }

        // Wi-Fi and Wi-Fi P2P network types
        fun isNetworkTypeWifi(networkType: Int) = when (networkType) {
            1,
            13 -> true

            else -> false
        }

        fun valueOfTypeId(typeId: Int?): ConnectionType {
            // A null code gives NOT_CONNECT; any other value goes to the non-null overload, so 13
            // gives WIFI.
            return typeId?.let { valueOfTypeId(it) } ?: NOT_CONNECT
        }

        fun valueOfTypeId(typeId: Int): ConnectionType {
            // Mobile is tested before Wi-Fi, and any code in neither set, such as -1 or 9, yields
            // NOT_CONNECT.
            return when {
                isNetworkTypeMobile(typeId) -> MOBILE
                isNetworkTypeWifi(typeId) -> WIFI
                else -> NOT_CONNECT
            }
        }
    }
}
