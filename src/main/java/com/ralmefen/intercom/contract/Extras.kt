/*
 * Constant keys for device data, incoming call data and a message id.
 */
package com.ralmefen.intercom.contract

const val EXTRA_DEVICE_DATA = "extra_device_data"

const val EXTRA_INCOMING_CALL_MESSAGING_DATA = "extra_incoming_call_messaging_data"

const val EXTRA_FIREBASE_MESSAGE_ID = "google.message_id"
