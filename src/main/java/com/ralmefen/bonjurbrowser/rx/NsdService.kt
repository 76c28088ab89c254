/*
 * Serializable wrapper around one NsdServiceInfo; the constructor is private, so instances come
 * only from create.
 */
package com.ralmefen.bonjurbrowser.rx

import android.net.nsd.NsdServiceInfo

import java.io.Serializable

class NsdService private constructor(val nsdServiceInfo: NsdServiceInfo) : Serializable {

    companion object {
        fun create(nsdServiceInfo: NsdServiceInfo): NsdService {
            return NsdService(nsdServiceInfo)
        }
    }

    override fun toString(): String {
        // Renders name, host and port in brackets, matching FinderIntercom's format.
        return "[${nsdServiceInfo.serviceName}, ${nsdServiceInfo.host}, ${nsdServiceInfo.port}]"
    }
}
