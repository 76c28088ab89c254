/*
 * Drops the Int half of a pair and returns its Device.
 */
package com.ralmefen.intercom.fti

import com.ralmefen.restapi.Device
import io.reactivex.functions.Function

object DeviceFromPairMapper: Function<Pair<Int, Device>, Device> {
    override fun apply(it: Pair<Int, Device>): Device {
        return it.second
    }
}
