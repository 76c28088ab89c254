/*
 * Maps every Device to true without reading any of its fields.
 */
package com.ralmefen.intercom.fti

import com.ralmefen.restapi.Device
import io.reactivex.functions.Function

object AlwaysTrueDeviceMapper: Function<Device, Boolean> {
    override fun apply(it: Device): Boolean {
        return true
    }
}
