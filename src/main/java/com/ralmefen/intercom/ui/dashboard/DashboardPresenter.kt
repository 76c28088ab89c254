/*
 * Drives the dashboard screen by linking DashboardModel streams to a DashboardContract.View.
 * initView puts the connection, local-connection, login and item-click subscriptions into one
 * CompositeDisposable, and may also load the device list. The preview work (image reloads and the
 * topic subscription) sits in separate fields. initializePreviewConnection disposes those fields
 * before building them again, so repeated connection or login events replace the subscriptions
 * instead of stacking them. stopPreview tears the preview work down along with the tick, and most
 * of these streams are bound to end at ON_PAUSE, so lifecycleProvider should be set before they
 * are built.
 */
package com.ralmefen.intercom.ui.dashboard

import android.arch.lifecycle.Lifecycle
import android.content.Context
import com.ralmefen.intercom.analytics.AnalyticData
import com.ralmefen.intercom.analytics.firebase.CALL_PREVIEW_ENTERED
import com.ralmefen.intercom.analytics.firebase.SIP_NOT_CONNECTED_ERROR
import com.ralmefen.intercom.model.LoginType
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.rx.disposeAll
import com.ralmefen.intercom.ui.call_preview.CallPreviewActivity
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.io.Serializable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class DashboardPresenter
@Inject constructor(private val model: DashboardModel,
                    private val context: Context,
                    @Named("analyticSubject") private val analyticSubject: Subject<AnalyticData>,
                    private val analyticsCase: DashboardConfigChangeAnalyticsCase) : DashboardContract.Presenter {


    override var view: DashboardContract.View? = null
    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null

    // Holds every subscription made by initView. It is cleared, not disposed, at the start of each
    // initView call, so the container stays usable and a second call replaces the old
    // subscriptions instead of doubling them.
    private var initViewDisposables: CompositeDisposable = CompositeDisposable()
    private var reloadImageDisposable: Disposable? = null
    private var setUpImageLoaderDisposable: Disposable? = null
    private var connectionDisposable: Disposable? = null
    private var tickDisposable: Disposable? = null

    // Clicks pushed here are handled only while initView's subscription is active. Because it is a
    // PublishSubject, clicks sent before initView runs are dropped.
    val dashboardItemClickSubject: Subject<DashboardItem<Serializable>> = PublishSubject.create()

    override fun initView(afterRestore: Boolean, anyItemRestored: Boolean) {
        super.initView()
        initViewDisposables.clear()
        initViewDisposables.add(model.listenToConnectionChange()
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .subscribeBy(onNext = {
                    if (it.connected) {
                        view?.hideNoConnectionError()
                    } else {
                        view?.showNoConnectionError()
                    }
                }))

        // merge listens to the connection stream and the local-connection stream at the same
        // time. Only true values get past the filter.
        initViewDisposables.add(Observable.merge(model.listenToConnectionChange().map { it.connected }, model.listenToLocalConnectionChange())
                .filter { it }
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .subscribeBy(onNext = {
                    if (it) {
                        // Each true value from either stream restarts the preview subscriptions. A
                        // connection event and a local-connection event arriving together
                        // therefore rebuild them twice, with the second rebuild disposing the
                        // first.
                        initializePreviewConnection()
                    }
                })
        )


        // Every login event runs startPreview, which also restarts the tick, not just the
        // connection.
        initViewDisposables.add(model.listenToLogin()
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .subscribeBy(onNext = {
                    startPreview()
                }))

        // Only the first click in each one-second window passes. For example, clicks at 0 s, 0.4 s
        // and 1.2 s handle the ones at 0 s and 1.2 s.
        initViewDisposables.add(dashboardItemClickSubject
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeBy(onNext = {
                    handleItemClick(it)
                }))

        // Devices are reloaded unless the view was restored and already holds an item. For
        // example, afterRestore=true with anyItemRestored=false still loads, and
        // afterRestore=false always loads.
        if (!afterRestore || !anyItemRestored)
            loadDevices()
    }

    private fun handleItemClick(value: DashboardItem<Serializable>) {
        // The preview opens only when logged in and clientIsNotConnected() is false. Every other
        // click reinitializes SIP and shows an error instead.
        if (model.getLoginType() != LoginType.NOT_LOGGED && !model.clientIsNotConnected()) {
            analyticSubject.onNext(CALL_PREVIEW_ENTERED)
            view?.provideContext()?.let {
                // The cast requires every clicked item to be a DeviceDashboardItem. If the view or
                // its context is null, nothing is opened, but the analytics event above has
                // already been sent.
                CallPreviewActivity.startFromDashboard(it,
                        (value as DeviceDashboardItem).value,
                        model.getIncomingCall(value.deviceId()))
            }
        } else {
            // Logged out and disconnected clicks take this same path, so a logged-out user also
            // triggers a SIP reinitialisation.
            model.reinitializeSip()
            analyticSubject.onNext(SIP_NOT_CONNECTED_ERROR)
            view?.showSipNotConnectedError()
        }
    }

    override fun setupView(view: DashboardContract.View) {
        super.setupView(view)
    }

    override fun setupLifecycleProvider(lifecycleProvider: LifecycleProvider<Lifecycle.Event>) {
        super.setupLifecycleProvider(lifecycleProvider)
    }

    override fun initView() {
        super.initView()
    }

    // Each device is wrapped and handed to view.addResult, and the returned observable is
    // flattened in. When the view is null the item becomes an empty stream and is skipped. The
    // subscription is not stored, so only the ON_PAUSE binding ends it early.
    private fun loadDevices() {
        model.currentDevices()
                .map {
                    DeviceDashboardItem(it)
                }
                .subscribeOn(ApplicationSchedulers.cached())
                .flatMap {
                    // onComplete below fires only after the device stream and every addResult
                    // stream have completed.
                    view?.addResult(it)?.subscribeOn(ApplicationSchedulers.mainThread()) ?: Observable.empty()
                }
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_PAUSE))
                .subscribeBy(
                        onError = {
                            Timber.e(it, "Device loading error")
                        },
                        onComplete = {
                            view?.invalidateAdapterConfiguration()
                            view?.invalidateOptionsMenu()
                        }
                )
    }

    override fun startPreview() {
        Timber.d("startPreview()")
        // The order matters: pending image loads stop first, then the connection is rebuilt, then
        // the tick restarts.
        view?.stopImageLoad()
        initializePreviewConnection()
        startTick()
    }

    private fun initializePreviewConnection() {
        Timber.d("initializePreviewConnection()")

        // Disposing first ensures only one set of preview subscriptions is ever held in the
        // fields.
        disposeWorkingObservables()

        reloadImageDisposable = model.reloadImageSubject
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_PAUSE))
                .subscribe { view?.reloadImage(it) }

        // Topic updates are only logged here. Image changes reach the view through
        // reloadImageSubject instead.
        connectionDisposable = model.subscribeToTopics()
                .observeOn(ApplicationSchedulers.mainThread())
                .subscribeOn(ApplicationSchedulers.cached())
                .compose(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_PAUSE))
                .subscribe({ Timber.d("Subscription update: $it") },
                        { e -> Timber.e(e, "Topics subscription error") })
    }

    private fun startTick() {
        // The tick starts only if the view exposes lastUpdateImageSubject, and any earlier tick is
        // disposed first so at most one feeds it.
        if (view?.lastUpdateImageSubject != null) {
            tickDisposable?.dispose()
            tickDisposable = model.createLastUpdateImageTick()
                    .subscribeOn(ApplicationSchedulers.cached())
                    .compose(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_PAUSE))
                    .subscribe { view?.lastUpdateImageSubject?.onNext(it) }
        }
    }

    override fun stopPreview() {
        Timber.d("stopPreview()")
        view?.stopImageLoad()
        tickDisposable?.dispose()
        disposeWorkingObservables()
    }

    private fun disposeWorkingObservables() {
        disposeAll(reloadImageDisposable, connectionDisposable, setUpImageLoaderDisposable)
        // Resetting the fields leaves no stale handles behind, so the next
        // initializePreviewConnection starts from an empty state.
        reloadImageDisposable = null
        connectionDisposable = null
        setUpImageLoaderDisposable = null
    }

    fun checkForNewTosVersion() {
        model.checkForNewTosVersion()
    }

    fun logConfigurationChange(orientation: Int) {
        // The orientation value is forwarded unchanged to the analytics case's subject.
        analyticsCase.configurationSubject.onNext(orientation)
    }

    override fun getLogsStatus(): Boolean = model.getLogsStatus()

}
