/*
 * Immutable record of one received screenshot, built only through Factory.create and stamped with
 * its creation time; equality, hashing and text form cover device id, url and date.
 */
package com.ralmefen.intercom.logger.cases.screenshot

import com.ralmefen.intercom.logger.cases.Case
import com.ralmefen.rpc.core.empty
import org.joda.time.DateTime

class ScreenshotReceiveCase private constructor(
    private val deviceId: String = String.empty(),
    private val url: String = String.empty(),
    private val date: DateTime = DateTime.now()
) : Case {

    /**
     * Because date is set at construction, two cases for the same device and url made at different
     * instants are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return other is ScreenshotReceiveCase &&
                deviceId == other.deviceId &&
                url == other.url &&
                date == other.date

    }

    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }

    override fun toString(): String = "(deviceId='$deviceId', url=$url, date=$date)"

    companion object Factory {
        fun create(deviceId: String, url: String): ScreenshotReceiveCase =
            ScreenshotReceiveCase(deviceId, url)
    }
}
