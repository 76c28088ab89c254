/*
 * Starts, watches and stops a fixed set of connection, SIP, screenshot, account, log and
 * call-state watchdogs, and logs the messages and errors streamed by the connection manager.
 * onResume replaces the two logging subscriptions, onDestroy drops them and pauses most watchdogs,
 * and onPause does nothing. initializeSip and initializeConnection resume their watchdogs only
 * while the matching client reports it is not connected.
 */
package com.ralmefen.intercom.watchdog

import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.watchdog.base.IWatchdog
import com.ralmefen.intercom.watchdog.base.IWatchdogManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LongRunningWatchdogManager @Inject constructor(
    private val connectionStatusWatchdog: ConnectionStatusWatchdog,
    private val sipConnectionWatchdog: SipConnectionWatchdog,
    private val connectionManagerWatchdog: ConnectionManagerWatchdog,
    private val screenshotSourceWatchdog: ScreenshotSourceWatchdog,
    private val screenshotsSessionWatchdog: ScreenshotsSessionWatchdog,
    private val currentGroupWatchdog: CurrentGroupWatchdog,
    private val localMasterWatchdog: LocalMasterWatchdog,
    private val remoteMasterWatchdog: RemoteMasterWatchdog,
    private val localConnectionWatchdog: LocalConnectionWatchdog,
    private val tokenWatchdog: TokenWatchdog,
    private val agreementWatchdog: AgreementWatchdog,
    private val authenticationRequestWatchdog: AuthenticationRequestWatchdog,
    private val cloudLogsWatchdog: CloudLogsWatchdog,
    private val caseLogWatchdog: CaseLogWatchdog,
    private val phoneCallStateWatchdog: PhoneCallStateWatchdog
) : IWatchdogManager {

    /**
     * Holds the two logging subscriptions from onResume; clear() disposes them but keeps the
     * container usable for the next onResume.
     */
    private val messageDisposables = CompositeDisposable()


    /**
     * Built once, on first access; onDestroy pauses the watchdogs in this order.
     */
    override val watchdogs: List<IWatchdog> by lazy {
        listOf(
            localConnectionWatchdog,
            screenshotsSessionWatchdog,
            screenshotSourceWatchdog,
            currentGroupWatchdog,
            localMasterWatchdog,
            remoteMasterWatchdog,
            connectionManagerWatchdog,
            connectionStatusWatchdog,
            sipConnectionWatchdog,
            tokenWatchdog,
            agreementWatchdog,
            authenticationRequestWatchdog,
            cloudLogsWatchdog,
            caseLogWatchdog,
            phoneCallStateWatchdog
        )
    }

    override fun onResume() {
        super.onResume()
        // Clearing first keeps repeated onResume calls from stacking duplicate subscriptions that
        // would log each item twice.
        messageDisposables.clear()

        // An error ends this stream after it is logged; nothing resubscribes until the next
        // onResume.
        connectionManagerWatchdog.connectionManager.listenToMessage()
            .observeOn(ApplicationSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it, "Listen to message error")
                },
                onNext = {
                    Timber.d("Listen to message: $it")
                }
            )
            .addTo(messageDisposables)

        connectionManagerWatchdog.connectionManager.listenToError()
            .observeOn(ApplicationSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it, "Listen to error error")
                },
                onNext = {
                    Timber.d("Listen to error: $it")
                }
            )
            .addTo(messageDisposables)

    }

    override fun onPause() {
        //Intentionally empty; watchdogs are paused in onDestroy.
    }

    fun onDestroy() {
        messageDisposables.clear()
        // minus returns a new list without the first match, so the SIP and cloud-log watchdogs
        // stay running and watchdogs itself is unchanged.
        watchdogs
            .minus(sipConnectionWatchdog)
            .minus(cloudLogsWatchdog)
            .forEach {
                it.onPause()
            }
    }

    fun initializeSip() {
        Timber.d("Sip connection status: ${!sipConnectionWatchdog.clientIsNotConnected()}")
        // Guarded so a call made while already connected resumes nothing.
        if (sipConnectionWatchdog.clientIsNotConnected()) {
            Timber.d("Sip connection init")
            sipConnectionWatchdog.onResume()
        }
    }

    fun initializeConnection() {
        Timber.d("Connection status: ${!connectionManagerWatchdog.clientIsNotConnected()}")

        // Resumes the seven connection-related watchdogs only while the connection manager reports
        // no connection.
        if (connectionManagerWatchdog.clientIsNotConnected()) {
            Timber.d("Connection init")
            connectionManagerWatchdog.onResume()
            currentGroupWatchdog.onResume()
            localMasterWatchdog.onResume()
            remoteMasterWatchdog.onResume()
            connectionStatusWatchdog.onResume()
            localConnectionWatchdog.onResume()
            phoneCallStateWatchdog.onResume()
        }
    }
}
