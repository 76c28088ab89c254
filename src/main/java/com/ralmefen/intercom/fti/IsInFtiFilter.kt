/*
 * Passes only scan results whose isInFti() returns true, and FinishFilter keeps the rest.
 */
package com.ralmefen.intercom.fti

import com.polidea.rxandroidble2.scan.ScanResult
import io.reactivex.functions.Predicate

object IsInFtiFilter : Predicate<ScanResult> {
    override fun test(it: ScanResult): Boolean {
        return it.isInFti()
    }
}
