@file:JvmName("PolideaBluetoothClientKt")

package com.ralmefen.bluetooth

/**
 * Both request codes are 1, so onActivityResult cannot tell Bluetooth and location results apart
 * by code alone.
 */
const val BLUETOOTH_REQUEST_CODE = 1

const val LOCATION_REQUEST_CODE = 1
