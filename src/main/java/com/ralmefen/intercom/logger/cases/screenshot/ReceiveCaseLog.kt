/*
 * Singleton case log for received screenshots: add wraps a device id and url in a
 * ScreenshotReceiveCase, and addToLog prints supplied lines via Timber at info level.
 */
package com.ralmefen.intercom.logger.cases.screenshot

import com.ralmefen.intercom.logger.cases.CaseLog
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ReceiveCaseLog @Inject constructor() : CaseLog<ScreenshotReceiveCase> {

    override val cases: MutableList<ScreenshotReceiveCase> = mutableListOf()

    fun add(deviceId: String, url: String): Boolean {
        return add(ScreenshotReceiveCase.create(deviceId, url))
    }

    override fun addToLog(data: List<String>) {
        Timber.i("Screenshot image receive info=$data")
    }
}
