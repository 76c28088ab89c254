@file:JvmName("PolideaBluetoothClientKt")

package com.ralmefen.bluetooth

/**
 * The request codes differ, so onActivityResult can tell Bluetooth and location results apart
 * by code alone.
 */
const val BLUETOOTH_REQUEST_CODE = 1

const val LOCATION_REQUEST_CODE = 2
