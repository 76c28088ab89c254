/*
 * Passes only scan results whose MAC address string equals the given one exactly, including letter
 * case.
 */
package com.ralmefen.intercom.fti

import com.polidea.rxandroidble2.scan.ScanResult
import io.reactivex.functions.Predicate

class MacAddressFilter(private val mac: String) : Predicate<ScanResult> {
    override fun test(it: ScanResult): Boolean {
        return mac == it.macAddress()
    }

}
