/*
 * Extensions for BLE scanning that check whether the adapter is ready, spot scan records carrying
 * the FTI marker, and read a device's name and MAC address.
 */
package com.ralmefen.intercom.fti

import com.ralmefen.bluetooth.BluetoothClient
import com.ralmefen.intercom.extension.empty
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.scan.ScanResult

fun BluetoothClient.isBluetoothOn() = RxBleClient.State.READY == state()

private const val FTI = "FTI"

/**
 * The raw record is decoded as US-ASCII, so the marker matches only as contiguous ASCII bytes
 * anywhere in the record.
 */
private fun isInFti(data: ByteArray) = String(data, charset = Charsets.US_ASCII).contains(FTI)

fun ScanResult.isInFti() = isInFti(scanRecord.bytes)

/**
 * These fall back to String.empty() when the scan result has no bleDevice.
 */
fun ScanResult.name() = bleDevice?.name ?: String.empty()

fun ScanResult.macAddress() = bleDevice?.macAddress ?: String.empty()
