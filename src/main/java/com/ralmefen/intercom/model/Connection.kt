/*
 * Declares file-private integer codes for network kinds, from -1 for none up to 17 for VPN, plus
 * two upper bounds derived from them.
 */
package com.ralmefen.intercom.model

private const val TYPE_NONE = -1
private const val TYPE_MOBILE = 0
private const val TYPE_WIFI = 1
private const val TYPE_MOBILE_MMS = 2
private const val TYPE_MOBILE_SUPL = 3
private const val TYPE_MOBILE_DUN = 4
private const val TYPE_MOBILE_HIPRI = 5
private const val TYPE_WIMAX = 6
private const val TYPE_BLUETOOTH = 7
private const val TYPE_DUMMY = 8
private const val TYPE_ETHERNET = 9
private const val TYPE_MOBILE_FOTA = 10
private const val TYPE_MOBILE_IMS = 11
private const val TYPE_MOBILE_CBS = 12
private const val TYPE_WIFI_P2P = 13
private const val TYPE_MOBILE_IA = 14
private const val TYPE_MOBILE_EMERGENCY = 15
private const val TYPE_PROXY = 16
private val TYPE_VPN = 17

/**
 * Both bounds equal 17, the VPN code, so every declared code lies at or below them.
 */
private val MAX_RADIO_TYPE = TYPE_VPN

private val MAX_NETWORK_TYPE = TYPE_VPN
