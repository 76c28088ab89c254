/*
 * Keeps LocalDevice entries in a mutable list for Cache; add builds each entry from name, IP and
 * MsState first.
 */
package com.ralmefen.intercom.model

import com.ralmefen.intercom.cache.Cache
import com.ralmefen.restapi.MsState

import io.reactivex.Observable

data class LocalDevicesCache(override val values: MutableList<LocalDevice> = mutableListOf()) :
    Cache<LocalDevice> {

    fun add(name: String, ip: String, msState: MsState): Observable<Boolean> =
        add(LocalDevice(name, ip, msState))
}
