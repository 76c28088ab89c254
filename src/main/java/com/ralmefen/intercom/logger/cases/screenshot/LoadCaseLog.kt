/*
 * Singleton case log for screenshot image loads: add wraps url, load result and optional error in
 * a ScreenshotLoadCase, and addToLog prints supplied lines via Timber at info level.
 */
package com.ralmefen.intercom.logger.cases.screenshot

import com.ralmefen.intercom.logger.cases.CaseLog
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class LoadCaseLog @Inject constructor() : CaseLog<ScreenshotLoadCase> {

    override val cases: MutableList<ScreenshotLoadCase> = mutableListOf()

    @JvmOverloads
    fun add(url: String, loaded: Boolean, error: Throwable? = null): Boolean {
        return add(ScreenshotLoadCase.create(url, loaded, error))
    }

    override fun addToLog(data: List<String>) {
        Timber.i("Screenshot image load info=$data")
    }
}
