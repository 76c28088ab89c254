/*
 * Empty defaults: a ScanResult with no device, zero signal and timestamp and an unspecified
 * callback type, plus NetworkSettings with all its defaults.
 */
package com.ralmefen.intercom.fti

import com.polidea.rxandroidble2.scan.ScanCallbackType
import com.polidea.rxandroidble2.scan.ScanResult

internal fun defaultScanResult() = ScanResult(null, 0, 0L, ScanCallbackType.CALLBACK_TYPE_UNSPECIFIED, null)

internal fun defaultNetworkSettings() = NetworkSettings()
