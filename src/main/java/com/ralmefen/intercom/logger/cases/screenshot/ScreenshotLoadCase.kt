/*
 * Immutable record of one screenshot load attempt, built only through Factory.create and stamped
 * with its creation time; equality, hashing and text form all cover url, load result, error and
 * date.
 */
package com.ralmefen.intercom.logger.cases.screenshot

import com.ralmefen.intercom.logger.cases.Case
import com.ralmefen.rpc.core.empty
import org.joda.time.DateTime

/**
 * create never passes date, so it is always DateTime.now() at the moment of construction.
 */
class ScreenshotLoadCase private constructor(
    private val url: String = String.empty(),
    private val loaded: Boolean = false,
    private val error: Throwable? = null,
    private val date: DateTime = DateTime.now()
) : Case {

    /**
     * error is compared with Throwable equals, which is identity, so two equal-looking failures
     * make the cases unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return other is ScreenshotLoadCase &&
                url == other.url &&
                loaded == other.loaded &&
                date == other.date &&
                error == other.error
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + loaded.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "(url='$url', loaded=$loaded, date=$date, error=$error)"

    companion object Factory {
        fun create(url: String, loaded: Boolean, error: Throwable?): ScreenshotLoadCase =
            ScreenshotLoadCase(url, loaded, error)
    }
}
