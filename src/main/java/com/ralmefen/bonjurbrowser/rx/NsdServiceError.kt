/*
 * Throwable that carries an optional NsdServiceInfo, a service type and an error code, so it can
 * be thrown or emitted as an error.
 */
package com.ralmefen.bonjurbrowser.rx

import android.net.nsd.NsdServiceInfo

class NsdServiceError private constructor(
    val nsdServiceInfo: NsdServiceInfo?, val serviceType: String,
    @ErrorCode val errorCode: Int) : Throwable() {

    companion object {

        /**
         * With the defaults, the service type is empty and the code is NO_ERROR (-1).
         */
        fun create(nsdServiceInfo: NsdServiceInfo?,
                   serviceType: String = "",
                   @ErrorCode errorCode: Int = NO_ERROR
        ): NsdServiceError {
            return NsdServiceError(nsdServiceInfo, serviceType, errorCode)
        }

    }

    override fun toString(): String {
        // When the info is null, the safe calls print "null" for the name, host and port.
        return "[${nsdServiceInfo?.serviceName}, ${nsdServiceInfo?.host}, ${nsdServiceInfo?.port}, $serviceType, $errorCode]"
    }

}
