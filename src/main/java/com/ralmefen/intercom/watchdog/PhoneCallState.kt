/*
 * Maps the telephony call-state integers 0, 1 and 2 to named states.
 */
package com.ralmefen.intercom.watchdog

enum class PhoneCallState(private val id: Int) {
    IDLE(0), RINGING(1), OFFHOOK(2);

    companion object Util {
        /**
         * Returns null for any id outside 0–2.
         */
        fun valueOfId(id: Int): PhoneCallState? = values().find { it.id == id }
    }
}
