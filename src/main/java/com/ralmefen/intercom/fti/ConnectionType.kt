/*
 * Lists the four connection modes: Ethernet or Wi-Fi, each automatic or manual.
 */
package com.ralmefen.intercom.fti

enum class ConnectionType {
    ETHERNET_AUTO,
    ETHERNET_MANUAL,
    WIFI_AUTO,
    WIFI_MANUAL
}
