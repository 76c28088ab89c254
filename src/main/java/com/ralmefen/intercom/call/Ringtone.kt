/*
 * Declares the start and stop contract for a playable ringtone.
 */
package com.ralmefen.intercom.call

interface Ringtone {
    fun start()
    fun stop()
}
