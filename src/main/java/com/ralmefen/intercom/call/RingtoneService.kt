/*
 * Start and stop contract, implemented here by IncomingCallRingtoneService.
 */
package com.ralmefen.intercom.call

interface RingtoneService {
    fun start()
    fun stop()
}
