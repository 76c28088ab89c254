/*
 * Drives a Wi-Fi list screen. load() streams access points from the model into the view, dropping
 * repeated ssid values, while a 30-second timer stands by to end loading if nothing arrives.
 * deviceSelect() stops loading, saves the chosen WiFiItem's value through the model, then
 * navigates to a password or user-profile screen. Each running stream lives in its own disposable
 * field, which is disposed before it is replaced. Every view call is skipped while view is null.
 */
package com.ralmefen.intercom.ui.fti.wifi_list

import android.arch.lifecycle.Lifecycle
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class WiFiListPresenter @Inject constructor(private val model: WiFiListModel) : WiFiListContract.Presenter {

    override var view: WiFiListContract.View? = null
    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null
    /**
     * Cleared before each add, so calling initView() repeatedly keeps one subscription to
     * setupManuallySubject.
     */
    private val initViewDisposable = CompositeDisposable()
    /**
     * A PublishSubject does not replay, so emissions made before initView() subscribes are lost.
     */
    val setupManuallySubject: Subject<Unit> = PublishSubject.create<Unit>()

    override fun initView() {
        super.initView()
        initViewDisposable.clear()
        initViewDisposable.add(setupManuallySubject.subscribe { view?.navigateToWifiManual() })
    }

    private var deviceSelectDisposable: Disposable? = null
    private var loadingDisposable: Disposable? = null
    private var localDataLoadingDisposable: Disposable? = null

    /**
     * The first access point to arrive disposes the timer, so the timer fires only when none
     * arrive within 30 seconds.
     */
    override fun load() {
        // If no access point arrives within 30 seconds, stop loading and show what is available
        localDataLoadingDisposable?.dispose().also {
            localDataLoadingDisposable = Observable.timer(30, TimeUnit.SECONDS)
                    .subscribeOn(ApplicationSchedulers.cached())
                    .observeOn(ApplicationSchedulers.mainThread())
                    .subscribe {
                        loadingDisposable?.dispose()
                        view?.hideProgressBar()
                        manageResults()
                    }
        }

        loadingDisposable?.dispose().also {
            // retry(3) resubscribes after up to three errors before the error handler runs.
            loadingDisposable = model.load()
                    .distinct { it.ssid }
                    .retry(3)
                    .subscribeOn(ApplicationSchedulers.computation())
                    .observeOn(ApplicationSchedulers.mainThread())
                    .compose(lifecycleProvider?.bindToLifecycle())
                    .subscribe({
                        localDataLoadingDisposable?.dispose()
                        view?.hideNoResultsHint()
                        view?.hideProgressBar()
                        view?.updateOrAdd(it)
                    }, {
                        Timber.e(it, "Load error")
                        view?.hideProgressBar()
                        manageResults()
                    }, {
                        view?.hideProgressBar()
                        manageResults()
                    }, {
                        // Runs once on subscription, so old results are cleared before new items
                        // arrive.
                        view?.showProgressBar()
                        view?.clearResults()
                    })
        }
    }

    override fun manageResults() {
        view?.hideNoResultsHint()
        // With no results, the list is replaced by a single EmptyItem and the hint is shown.
        // Otherwise the hint stays hidden.
        if (!(view?.isAnyResult() as Boolean)) {
            view?.clearResults()
            view?.updateOrAdd(EmptyItem())

            view?.showNoResultsHint()
        }
    }

    override fun deviceSelect(item: Item) {
        stopLoad()
        stopDeviceSelect()
        // If the item is not a WiFiItem, the stream completes without a value, so only the
        // progress is hidden and no navigation happens. A save error is logged and becomes false,
        // which still navigates because the emitted value is ignored.
        deviceSelectDisposable = Observable.just(item)
                .filter { it is WiFiItem }
                .cast(WiFiItem::class.java)
                .map { it.value }
                .flatMap { model.save(it) }
                .doOnError { Timber.e(it, "Device select error") }
                .onErrorReturnItem(false)
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(lifecycleProvider?.bindToLifecycle())
                .subscribe({
                    view?.hideProgressBar()
                    view?.hideProgressHud()
                    when {
                        item.passwordProtected -> view?.navigateToWifiPassword()
                        item.passwordProtected.not() -> view?.navigateToUserProfile()
                    }
                }, {
                    view?.hideProgressBar()
                    view?.hideProgressHud()
                }, {
                    view?.hideProgressBar()
                    view?.hideProgressHud()
                }, {
                    view?.showProgressBar()
                    view?.showProgressHud()
                })
    }

    private fun stopDeviceSelect() {
        deviceSelectDisposable?.dispose()
        deviceSelectDisposable = null
    }

    /**
     * deviceSelect() calls this so that scan results and the timeout stop touching the list while
     * the save runs.
     */
    override fun stopLoad() {
        localDataLoadingDisposable?.dispose()
        localDataLoadingDisposable = null
        loadingDisposable?.dispose()
        loadingDisposable = null
    }
}
