/*
 * Runs the device list screen. start() subscribes to the model's device stream and shows each new
 * or re-ranged device. It also arms two timers: one stops listening after two minutes, and one
 * puts a placeholder into a still-empty list after thirty seconds. deviceSelect stops discovery,
 * configures the model and logs in; it navigates on success and restarts discovery on failure or
 * error. rangeTest toggles a repeated login loop whose results reach the view only through the
 * subscription made in initView, so initView has to run first.
 */
package com.ralmefen.intercom.ui.fti.device_list

import android.arch.lifecycle.Lifecycle
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.rx.addTimeoutPolicy
import com.ralmefen.intercom.util.BuildConfigUtil
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Read as minutes by the timer in start(); when it fires, the device stream is disposed and the
 * progress bar hidden.
 */
private const val DEVICE_LOAD_TIMEOUT = 2L

class DeviceListPresenter @Inject constructor(
        private val model: DeviceListModel) : DeviceListContract.Presenter {

    override var view: DeviceListContract.View? = null
    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null

    /**
     * It is a PublishSubject, so statuses sent before initView subscribes are lost.
     */
    private val rangeTestStatusSubject = PublishSubject.create<Boolean>() as Subject<Boolean>
    /**
     * Holds every login result since the last rangeTestStart; true counts as a success and false
     * as a failure.
     */
    private val rangeTestStatuses = mutableListOf<Boolean>()

    /**
     * A non-null value means a login or range test is running; rangeTest uses this to decide
     * between starting and cancelling.
     */
    private var loginDisposable: Disposable? = null
    private var listeningToChangesDisposable: Disposable? = null
    private var loadTimeoutDisposable: Disposable? = null

    /**
     * The subscription is bound to the lifecycle, so it lives as long as the screen.
     */
    override fun initView() {
        super.initView()

        //for range test mode only
        rangeTestStatusSubject
                .filter { BuildConfigUtil.isDebug() }
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(lifecycleProvider?.bindToLifecycle())
                .subscribeBy { status ->
                    Timber.d("Range test login status=$status")
                    // Results add up across the run until rangeTestStart clears them.
                    rangeTestStatuses.add(status)
                    rangeTestInfo()
                }
    }

    override fun start() {
        // Disposing the old subscriptions first means a restart after a failed login never leaves
        // a second stream or timer running.
        listeningToChangesDisposable?.dispose()
        loadTimeoutDisposable?.dispose()
        // Only consecutive items are compared: device A at range 3 followed by A at range 3 is
        // skipped, but A at range 4 passes.
        listeningToChangesDisposable = model.listenToChanges()
                .distinctUntilChanged { a, b -> a.id == b.id && a.range() == b.range() }
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(lifecycleProvider?.bindToLifecycle())
                .doOnSubscribe { view?.showProgressBar() }
                .subscribeBy { item ->
                    view?.clearEmptyItem()
                    view?.addResult(item)
                }
        loadTimeoutDisposable = Observable.timer(DEVICE_LOAD_TIMEOUT, TimeUnit.MINUTES)
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(lifecycleProvider?.bindToLifecycle())
                .subscribeBy { stopListeningToChanges() }

        // The list is cleared before model.start(), so results from the previous run do not mix
        // with the new ones.
        view?.showProgressBar()
        view?.clearResults()
        model.start()
        startEmptyListDetection()
    }

    private fun rangeTestInfo() {
        // For example, statuses [true, false, true] give 2 successes and 1 failure.
        view?.rangeTestInfo(model.deviceName(),
                rangeTestStatuses.count { it },
                rangeTestStatuses.count { !it })
    }

    /**
     * Called both by stop() and by the two-minute timer; the model itself keeps running here.
     */
    private fun stopListeningToChanges() {
        listeningToChangesDisposable?.dispose()
        listeningToChangesDisposable = null
        view?.hideProgressBar()
    }

    private var emptyListDisposable: Disposable? = null

    /**
     * This timer is not bound to the lifecycle; only stop() or a restart cancels it.
     */
    private fun startEmptyListDetection() {
        stopEmptyListDetection()
        emptyListDisposable = Observable.timer(30, TimeUnit.SECONDS)
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .subscribeBy { manageResults() }
    }

    private fun stopEmptyListDetection() {
        emptyListDisposable?.dispose()
        emptyListDisposable = null
    }

    /**
     * Cancels the login, both timers and the device stream before stopping the model.
     */
    override fun stop() {
        loginDisposable?.dispose()
        loginDisposable = null
        stopEmptyListDetection()
        stopListeningToChanges()
        model.stop()
    }

    override fun manageResults() {
        // If the view already has any result, nothing changes; otherwise the list ends up holding
        // only the placeholder.
        if (!(view?.isAnyResult() as Boolean)) {
            view?.clearResults()
            view?.addResult(EmptyItem())
            view?.hideProgressBar()
        }
    }

    /**
     * Any other item, such as the placeholder, is ignored.
     */
    override fun deviceSelect(item: Item) {
        if (item is DeviceItem) {
            Timber.d("Selected device=$item")
            view?.showProgressHud()
            // Discovery must stop before the model is reconfigured for the chosen device.
            stop()
            model.updateFtiModel(item.value)
            model.setupService()
            loginToDevice()
        }
    }

    private fun loginToDevice() {
        loginDisposable?.dispose()
        loginDisposable = null
        // A true result navigates on; false or an error shows the error and restarts discovery
        // through start().
        loginDisposable = model.login()
                .compose(addTimeoutPolicy())
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(lifecycleProvider?.bindToLifecycle())
                .subscribeBy(
                        onNext = {
                            view?.hideProgressHud()
                            if (it) {
                                view?.navigateToConnectionType()
                            } else {
                                view?.showAcceptError()
                                start()
                            }
                        },
                        onError = { view?.hideProgressHud(); view?.showAcceptError(); start() }
                )
    }

    /**
     * A tap starts a range test when nothing is running and cancels the running one otherwise.
     */
    override fun rangeTest(item: Item) {
        if (item is DeviceItem) {
            if (loginDisposable == null) {
                stop()
                model.updateFtiModel(item.value)
                model.setupService()
                rangeTestStart()
                // The first login's value is mapped to 99 more repeats; if login emits once and
                // completes, that is 100 attempts.
                loginDisposable = rangeLoginTest()
                        .flatMap { rangeLoginTest().repeat(99) }
                        .subscribeOn(ApplicationSchedulers.cached())
                        .observeOn(ApplicationSchedulers.mainThread())
                        .compose(lifecycleProvider?.bindToLifecycle())
                        .subscribeBy(
                                onComplete = { Timber.d("Range test operation complete") },
                                onError = { Timber.e(it, "Range test operation error") }
                        )
            } else {
                // Cancels the loop; rangeTestStop tells the view, and the collected counts stay as
                // they were.
                loginDisposable?.dispose()
                loginDisposable = null
                view?.rangeTestStop()
            }
        }
    }

    /**
     * Clearing first makes the view show zero successes and zero failures.
     */
    private fun rangeTestStart() {
        rangeTestStatuses.clear()
        rangeTestInfo()
        view?.rangeTestStart()
    }

    /**
     * Each login status goes to the subject, where the initView subscription adds it to the
     * counts.
     */
    private fun rangeLoginTest(): Observable<Boolean> = model.login()
            .doOnNext { status -> rangeTestStatusSubject.onNext(status) }
}
