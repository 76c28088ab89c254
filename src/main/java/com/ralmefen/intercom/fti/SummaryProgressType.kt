/*
 * Ordered steps of the installation, each with a percentage for the progress dialog and a label,
 * emitted by FtiService on progressSubject. The numbers rise from 1 to 100, but CLEAN_UP (95) is
 * emitted by stop() after FINISHED (100), and FINISHED is also sent after a network failure.
 * FtiService never emits STARTED.
 */
package com.ralmefen.intercom.fti

import com.ralmefen.intercom.ui.dialog.DialogProgressState

enum class SummaryProgressType(override val progress: Int, override val description: String) : DialogProgressState {

    STARTED(1, "Started"),
    LOGGED_IN(10, "Logged in"),
    NETWORK_SETTINGS_APPLIED(20, "Network settings applied"),
    DEVICE_REGISTERED(30, "Device registered"),
    GROUP_CREATED(40, "Group created"),
    DEVICE_NAME_SET(50, "Device name set"),
    RING_POSITION_SET(65, "Ring position set"),
    ADDED_TO_ADDRESS_BOOK(80, "Added to address book"),
    USER_INFO_SET(90, "User info set"),
    CLEAN_UP(95, "Stomp and Bluetooth cleaned up"),
    FINISHED(100, "Finished");

}
