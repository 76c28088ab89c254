/*
 * Holds IP address, subnet mask, gateway and DNS strings, and turns the single dns string into an
 * array of DNS entries.
 */
package com.ralmefen.intercom.fti

import com.ralmefen.intercom.extension.comma
import com.ralmefen.intercom.extension.empty
import com.ralmefen.intercom.extension.space

data class EthernetSettings(val ipAddress: String, val subnetMask: String, val gateway: String, val dns: String) {

    companion object Util {
        fun splitDns(value: String) = value.replace(String.space(), String.empty()).split(String.comma())
    }

    /**
     * Removes entries equal to String.empty(), such as those left by adjacent or trailing
     * separators, then toSet drops duplicates and keeps the order in which entries first appear.
     */
    fun cleanDns() = splitDns(dns).filter { clean -> clean != String.empty() }.toSet().toTypedArray()
}
