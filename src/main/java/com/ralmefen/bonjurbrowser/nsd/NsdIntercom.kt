/*
 * Adapts Android's NsdServiceInfo into the shared FinderIntercom value type.
 */
package com.ralmefen.bonjurbrowser.nsd

import android.net.nsd.NsdServiceInfo

import com.ralmefen.bonjurbrowser.FinderIntercom

import java.net.InetAddress

class NsdIntercom constructor(
        name: String,
        host: InetAddress,
        port: Int
) : FinderIntercom(
    name,host,port
) {

    companion object {


        /**
         * Copies serviceName, host and port field by field; the constructor takes a non-null name
         * and host.
         */
        fun valueOf(nsdServiceInfo: NsdServiceInfo): NsdIntercom {
            return NsdIntercom(nsdServiceInfo.serviceName, nsdServiceInfo.host, nsdServiceInfo.port)
        }

    }

}
