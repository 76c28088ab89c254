/*
 * Defines the remote method and signal names as compile-time string constants. They are grouped by
 * dotted namespace: account, network.ble, network.wlan, network.eth, sip, db.addresses,
 * device.info, relay and sensors.image. Request classes pass one of these to their base
 * constructor, as RegisterDeviceRequest does with METHOD_REGISTER_DEVICE. Each value must
 * therefore match the remote name character for character, since a typo yields a call to an
 * unknown method rather than a compile error. Only the METHOD_ or SIGNAL_ prefix of the Kotlin
 * name separates the two kinds; both are plain strings.
 */
package com.ralmefen.rpc.api

/**
 * login and refreshToken share the account namespace with the user calls further down, which add a
 * users segment.
 */
const val METHOD_LOGIN = "com.ralmefen.intercom.account.login"
const val METHOD_REFRESH_TOKEN = "com.ralmefen.intercom.account.refreshToken"

const val METHOD_GET_DEVICE = "com.ralmefen.intercom.network.ble.getDevice"
const val METHOD_GET_DEVICES = "com.ralmefen.intercom.network.ble.getDevices"
const val METHOD_PAIR_DEVICE = "com.ralmefen.intercom.network.ble.pairDevice"
const val METHOD_UNPAIR_DEVICE = "com.ralmefen.intercom.network.ble.unpairDevice"
const val METHOD_START_SCAN = "com.ralmefen.intercom.network.ble.startScan"
const val METHOD_STOP_SCAN = "com.ralmefen.intercom.network.ble.stopScan"
const val METHOD_PXP_CALIBRATE = "com.ralmefen.intercom.network.ble.pxpCalibrate"
const val METHOD_PROVIDE_CODE = "com.ralmefen.intercom.network.ble.provideCode"
const val METHOD_EXIT_RECOVERY_MODE = "com.ralmefen.intercom.network.ble.exitRecoveryMode"
const val METHOD_GET_RSSI = "com.ralmefen.intercom.network.ble.getRssi"

/**
 * The BLE signal names sit in the same namespace as the BLE methods, so only the constant prefix
 * tells them apart.
 */
const val SIGNAL_BLE_PAIRING_ACTION = "com.ralmefen.intercom.network.ble.pairingAction"
const val SIGNAL_BLE_SCAN_STOPPED = "com.ralmefen.intercom.network.ble.scanStopped"
const val SIGNAL_BLE_PAIRING_STATUS = "com.ralmefen.intercom.network.ble.pairingStatus"

/**
 * The WLAN and Ethernet groups both use getState, applyConfig and disconnect. Only the wlan or eth
 * segment tells the two interfaces apart.
 */
const val METHOD_GET_STATE_WLAN = "com.ralmefen.intercom.network.wlan.getState"
const val SIGNAL_WLAN_DEVICE_STATE_CHANGED = "com.ralmefen.intercom.network.wlan.deviceStateChanged"
const val METHOD_SET_ACTIVE_ACCESS_POINT = "com.ralmefen.intercom.network.wlan.setActiveAccessPoint"
const val METHOD_APPLY_WLAN_CONFIG = "com.ralmefen.intercom.network.wlan.applyConfig"
/**
 * settingsApplied and settingsRestored have generic names but live under the wlan namespace, not
 * eth.
 */
const val SIGNAL_SETTINGS_APPLIED = "com.ralmefen.intercom.network.wlan.settingsApplied"
const val SIGNAL_SETTINGS_RESTORED = "com.ralmefen.intercom.network.wlan.settingsRestored"
const val METHOD_GET_ACCESS_POINTS = "com.ralmefen.intercom.network.wlan.getAccessPoints"
const val METHOD_DISCONNECT_WLAN = "com.ralmefen.intercom.network.wlan.disconnect"


const val METHOD_GET_STATE_ETH = "com.ralmefen.intercom.network.eth.getState"
const val SIGNAL_ETH_DEVICE_STATE_CHANGED = "com.ralmefen.intercom.network.eth.deviceStateChanged"
const val METHOD_SET_DHCP_IP_V4 = "com.ralmefen.intercom.network.eth.setDhcpIPv4"
/**
 * The wire value uses IPv4 casing while the Kotlin name uses IP_V4. Only the string value reaches
 * the remote side.
 */
const val METHOD_SET_STATIC_IP_V4 = "com.ralmefen.intercom.network.eth.setStaticIPv4"
const val METHOD_APPLY_ETH_CONFIG = "com.ralmefen.intercom.network.eth.applyConfig"
const val METHOD_DISCONNECT_ETH = "com.ralmefen.intercom.network.eth.disconnect"


const val METHOD_GET_CREDENTIALS = "com.ralmefen.intercom.sip.getCredentials"
const val METHOD_GET_ACCOUNT = "com.ralmefen.intercom.sip.getAccount"
const val METHOD_GET_LOCAL_SIP_ACCOUNT_CREDENTIALS = "com.ralmefen.intercom.sip.getLocalSipAccountCredentials"


const val METHOD_MODIFY_ADDRESS = "com.ralmefen.intercom.db.addresses.modifyAddress"
const val METHOD_GET_ALL_ADDRESSES = "com.ralmefen.intercom.db.addresses.getAll"
const val METHOD_GET_ADDRESS_BY_ID = "com.ralmefen.intercom.db.addresses.getById"
/**
 * This signal shares the db.addresses prefix with the address methods, so a match on that prefix
 * alone catches both.
 */
const val SIGNAL_ADDRESS_CHANGED = "com.ralmefen.intercom.db.addresses.addressChanged"
const val METHOD_ADD_ADDRESS = "com.ralmefen.intercom.db.addresses.addAddress"
const val METHOD_REMOVE_ADDRESS = "com.ralmefen.intercom.db.addresses.removeAddress"

const val METHOD_ADD_USER = "com.ralmefen.intercom.account.users.addUser"
const val METHOD_GET_USER_BY_NAME = "com.ralmefen.intercom.account.users.getByName"
const val METHOD_UPDATE_USER = "com.ralmefen.intercom.account.users.updateUser"

const val METHOD_REGISTER_DEVICE = "com.ralmefen.intercom.device.info.registerDevice"
const val METHOD_OPEN_RELAY = "com.ralmefen.intercom.relay.open"
/**
 * Shares the relay namespace with METHOD_OPEN_RELAY but ends in stateChanged rather than a verb.
 */
const val METHOD_STATE_CHANGED = "com.ralmefen.intercom.relay.stateChanged"



/**
 * The name and ID setters sit under device.info beside registerDevice. The ID path ends in setID
 * with a capital ID, which must be kept exactly.
 */
const val METHOD_SET_DEVICE_NAME = "com.ralmefen.intercom.device.info.setName"
const val METHOD_SET_DEVICE_ID = "com.ralmefen.intercom.device.info.setID"
const val METHOD_SET_VIDEO_OPTIONS = "com.ralmefen.intercom.sensors.image.setVideoOptions"
