/*
 * Discards each scan result, and the empty body returns Unit.
 */
package com.ralmefen.intercom.fti

import com.polidea.rxandroidble2.scan.ScanResult
import io.reactivex.functions.Function

object ScanToUnitMapper : Function<ScanResult, Unit> {
    override fun apply(result: ScanResult) {
    }
}
