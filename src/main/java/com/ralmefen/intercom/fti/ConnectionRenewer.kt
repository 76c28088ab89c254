/*
 * Combines a scan result with a Unit signal by returning the scan result unchanged.
 */
package com.ralmefen.intercom.fti

import com.polidea.rxandroidble2.scan.ScanResult
import io.reactivex.functions.BiFunction
import kotlin.Unit

object ConnectionRenewer : BiFunction<ScanResult, Unit, ScanResult> {
    override fun apply(scan: ScanResult, unit: Unit): ScanResult {
        return scan
    }
}
