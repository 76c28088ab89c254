/*
 * Passes scan results whose isInFti() is false, which is the inverse of IsInFtiFilter.
 */
package com.ralmefen.intercom.fti

import com.polidea.rxandroidble2.scan.ScanResult
import io.reactivex.functions.Predicate

object FinishFilter : Predicate<ScanResult> {
    override fun test(it: ScanResult): Boolean {
        return !it.isInFti()
    }
}
