/*
 * Drives the summary screen. initView fills the view with the collected answers, turns the edit
 * subjects into back-navigation, and keeps a finish pipeline subscribed only while the connection
 * is up. A finish trigger shows progress, then runs model.finish and model.groupAutoSelect in
 * turn, and either opens the dashboard or shows an error HUD. configureDisposable holds the single
 * live finish subscription. disposeFinish ends it and hides progress, and both connection loss and
 * Bluetooth loss call it.
 */
package com.ralmefen.intercom.ui.fti.summary

import android.arch.lifecycle.Lifecycle

import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.trello.rxlifecycle2.LifecycleProvider

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

import timber.log.Timber

class SummaryPresenter @Inject constructor(private val model: SummaryModel) :
    SummaryContract.Presenter {
    override var view: SummaryContract.View? = null
    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null

    private var configureDisposable: Disposable? = null

    /**
     * These are publish subjects, so any item emitted before initView subscribes is not replayed.
     */
    val userNameSubject: Subject<Unit> = PublishSubject.create<Unit>()
    val pinSubject: Subject<Unit> = PublishSubject.create<Unit>()
    val localPasswordSubject: Subject<Unit> = PublishSubject.create<Unit>()
    val networkSubject: Subject<Unit> = PublishSubject.create<Unit>()
    val finishSubject: Subject<Unit> = PublishSubject.create<Unit>()

    override fun setupLifecycleProvider(lifecycleProvider: LifecycleProvider<Lifecycle.Event>) =
        super.setupLifecycleProvider(lifecycleProvider)

    override fun setupView(view: SummaryContract.View) = super.setupView(view)

    override fun initView() {
        super.initView()

        view?.run {
            connectErrorDialogSubject(model.ftiDialogSubject)
            connectProgressSubject(model.ftiServiceProgressSubject)
            // Only the password's length is handed to the view, never the password itself.
            setLocalPassword(model.ftiFlowModel.localPassword.length)
            setPin(model.ftiFlowModel.pin)
            setUsername(model.ftiFlowModel.userName)
            setNetwork(model.networkInfo)
        }

        userNameSubject.subscribeBy { view?.navigateBackToUserProfile() }
        pinSubject.subscribeBy { view?.navigateBackToPinCode() }
        localPasswordSubject.subscribeBy { view?.navigateBackToLocalPassword() }
        networkSubject.subscribeBy { view?.navigateBackToNetwork() }

        model.listenToConnectionChanges()
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose(lifecycleProvider?.bindToLifecycle())
            .subscribeBy {
                // Each connected status re-creates the finish pipeline. This is how the pipeline
                // comes back after an error or a disconnect has disposed it.
                view?.enableFinishButton(it.connected)
                if (it.connected) {
                    view?.hideNoConnectionError()
                    initFinish()
                } else {
                    disposeFinish()
                }
            }

        // The pipeline is also subscribed right away, before any connection status arrives.
        initFinish()

        model
            .listenToDisconnect()
            .compose(lifecycleProvider?.bindToLifecycle())
            .subscribeBy {
                view?.hideProgressDialog()
                disposeFinish()
            }
    }

    private fun initFinish() {
        // Dropping the old subscription first keeps at most one subscriber on finishSubject, so a
        // single tap runs finish only once.
        disposeFinish()

        // An error ends this chain: the HUD is shown, the service is set up again and the
        // subscription is dropped. The chain returns only when the next connected status calls
        // initFinish.
        configureDisposable = finishSubject
            .doOnNext { view?.showProgressDialog() }
            .flatMap { model.finish() }
            .flatMap { model.groupAutoSelect(it) }
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose(lifecycleProvider?.bindToLifecycle()).subscribeBy(
                onError = {
                    hideProgressAndShowErrorHud()
                    model.setup()
                    disposeFinish()
                    Timber.e(it, "Fti error")
                },
                onComplete = {
                    view?.hideProgressDialog()
                    disposeFinish()
                },
                onNext = { b ->
                    Timber.d("Fti status=$b")
                    view?.hideProgressDialog()
                    if (b == true) {
                        // Only a true item from groupAutoSelect opens the dashboard. A false item,
                        // including a finish failure that the model mapped to false, shows the
                        // error HUD.
                        view?.navigateToDashboard()
                    } else {
                        hideProgressAndShowErrorHud()
                    }
                })
    }

    private fun hideProgressAndShowErrorHud() {
        view?.hideProgressDialog()
        view?.showErrorHud()
    }

    override fun disposeFinish() {
        // Hiding progress here means every cancel path, disconnects included, also removes the
        // dialog.
        view?.hideProgressDialog()
        configureDisposable?.dispose()
        configureDisposable = null
    }
}
