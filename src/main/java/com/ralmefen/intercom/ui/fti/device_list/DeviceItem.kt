/*
 * Wraps one BLE scan result as a device-list row: the MAC address serves as id and fallback name,
 * and the ratio of advertised TX power to RSSI is mapped to a RangeType.
 */
package com.ralmefen.intercom.ui.fti.device_list

import com.ralmefen.intercom.fti.macAddress
import com.polidea.rxandroidble2.scan.ScanResult
import org.joda.time.DateTime
import kotlin.math.pow

data class DeviceItem(
    val value: ScanResult,
    override val id: String = value.macAddress(),
    override val name: String = value.bleDevice.name ?: value.macAddress(),
    override val viewType: Int = 0,
    val date: DateTime = DateTime.now()
) : Item {
    fun range(): RangeType {
        return RangeType.Util.valueOfPowerLevel(calculateRangeLevel())
    }

    // Ratio derived from the advertised TX power and the received signal strength
    private fun calculateRangeLevel(): Int {
        val scanRecord = value.scanRecord
        // Divides the dB gap by 20, so TX power -59 and RSSI -79 give exp 1 and level 10; equal
        // values give 1, and toInt truncates 10^0.5 to 3.
        val exp = (scanRecord.txPowerLevel - value.rssi).toDouble() / (10 * 2)
        return 10.0.pow(exp).toInt()
    }
}
