/*
 * Names the two item states, SCREENSHOT and ERROR.
 */
package com.ralmefen.intercom.ui.dashboard

enum class DashboardItemState {
    SCREENSHOT,
    ERROR;

    companion object Util {
        /**
         * single throws for any ordinal outside 0..1.
         */
        fun valueOf(ordinal: Int): DashboardItemState {
            val value = values().single { it.ordinal == ordinal }
            return value
        }
    }
}
