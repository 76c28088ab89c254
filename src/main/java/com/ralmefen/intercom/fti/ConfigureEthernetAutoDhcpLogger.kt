package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs whether setting DHCP IPv4 succeeded on the automatic ethernet path.
 */
private object ConfigureEthernetAutoDhcpLogger : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        Timber.d("Set dhcp ipv4, success: $b")
    }

}
