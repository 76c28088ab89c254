/*
 * Gathers startup diagnostics from the other info providers and writes them to Timber. logInfo
 * first runs init, which in debug builds fills each other provider's messages. It then turns each
 * provider's messages into tag-and-message pairs on the cached scheduler and logs them on the main
 * thread. This class's own messages hold only the start banner, which comes first because it heads
 * the list.
 */
package com.ralmefen.intercom.logger.info

import com.ralmefen.intercom.logger.info.internal.StateInfo
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.util.BuildConfigUtil
import io.reactivex.Observable
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class StartInfo
@Inject constructor() : StateInfo {

    @Inject
    protected lateinit var applicationInfo: ApplicationInfo

    @Inject
    protected lateinit var deviceInfo: DeviceInfo

    @Inject
    protected lateinit var memoryInfo: MemoryInfo

    @Inject
    protected lateinit var userInfo: UserInfo

    @Inject
    protected lateinit var groupInfo: GroupInfo

    @Inject
    protected lateinit var firebaseInfo: FirebaseInfo

    @Inject
    protected lateinit var fileLoggerInfo: FileLoggerInfo

    override val tag: String = "START_INFO"
    override val messages: MutableList<String> = mutableListOf(
        "----APPLICATION START----------------------------------------"
    )

    // Lazy, so the injected fields are read on first use after injection, not at construction,
    // when they would still be uninitialized.
    private val applicationInformation: List<StateInfo> by lazy {
        listOf(
            this,
            applicationInfo,
            deviceInfo,
            memoryInfo,
            userInfo,
            groupInfo,
            firebaseInfo,
            fileLoggerInfo
        )
    }

    override fun init() {
        if (BuildConfigUtil.isDebug()) {
            // Leaving itself out stops init from calling itself endlessly. In release builds
            // nothing is filled here, so only the banner and any lines added elsewhere are logged.
            applicationInformation.filterNot { it is StartInfo }.forEach { it.init() }
        }
    }

    override fun logInfo() {
        init()
        Observable.fromIterable(applicationInformation)
            .flatMap { (infoTag, infoMessages) ->
                Observable.fromIterable(infoMessages).map { message ->
                    LogMessage(infoTag, message)
                }
            }
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .subscribe { Timber.tag(it.tag).i(it.message) }
    }

    internal data class LogMessage(val tag: String, val message: String) : Serializable
}
