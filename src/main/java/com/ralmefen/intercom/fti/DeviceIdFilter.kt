/*
 * Passes only devices whose id exactly equals the id given at construction.
 */
package com.ralmefen.intercom.fti

import com.ralmefen.restapi.Device
import io.reactivex.functions.Predicate

class DeviceIdFilter(private val deviceId: String): Predicate<Device> {
    override fun test(it: Device): Boolean {
        return it.id == deviceId
    }

}
