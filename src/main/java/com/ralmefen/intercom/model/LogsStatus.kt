/*
 * Records whether logging is on, stamped by default with the construction time, and is
 * serializable.
 */
package com.ralmefen.intercom.model

import java.io.Serializable

import org.joda.time.DateTime

data class LogsStatus(
    val turnedOn: Boolean,
    val date: DateTime = DateTime.now()
) : Serializable
