package com.ralmefen.stomp

import com.ralmefen.restapi.Device

import io.reactivex.functions.Function

/**
 * Maps a Device to a Pair
 *
 * @see RxStomp
 */
class RegistrationDevicePairMapper(
        private val id: Int
) : Function<Device, Pair<Int, Device>> {
    /**
     * Every device mapped here is paired with the same id given at construction.
     */
    override fun apply(it: Device): Pair<Int, Device> {
        return Pair(id, it)
    }
}
