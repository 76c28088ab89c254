/*
 * Drives the group list screen: it watches connection state from GroupListModel, streams group
 * items into the view while connected, and runs group selection and invitation acceptance as
 * separate cancellable subscriptions. Each stream is subscribed on the cached scheduler, observed
 * on the main thread and bound to the lifecycle provider, so all view calls happen on the main
 * thread. The view and lifecycle provider are set through setupView and setupLifecycleProvider
 * before initView starts listening. Starting a selection or an acceptance first stops loading, and
 * each of them keeps its Disposable so a repeated call cancels the earlier one.
 */
package com.ralmefen.intercom.ui.group_list

import android.arch.lifecycle.Lifecycle
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.restapi.Group
import com.ralmefen.restapi.Invitation
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.io.Serializable
import javax.inject.Inject
import timber.log.Timber

class GroupListPresenter @Inject constructor(
        private val model: GroupListModel
) : GroupListContract.Presenter {

    override var view: GroupListContract.View? = null

    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null

    override fun setupLifecycleProvider(lifecycleProvider: LifecycleProvider<Lifecycle.Event>) {
        super.setupLifecycleProvider(lifecycleProvider)
    }

    override fun setupView(view: GroupListContract.View) {
        super.setupView(view)
    }

    override fun initView() {
        super.initView()

        // Connection changes drive the list: going online hides the hint and progress and reloads,
        // while going offline cancels loading, clears the list and lets manageResults put the
        // empty placeholder in.
        model.listenToConnectionStateChange()
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(lifecycleProvider?.bindToLifecycle())
                .subscribeBy(
                        onNext = { connectionStatus ->
                            if (connectionStatus.connected) {
                                view?.hideNoResultsHint()
                                view?.hideProgressBar()
                                load()
                            } else {
                                stopLoad()
                                view?.clearResults()
                                manageResults()
                            }
                        }
                )
    }

    /**
     * Holds the current load subscription so that a new load or stopLoad can cancel it.
     */
    private var loadingDisposable: Disposable? = null

    override fun load() {
        // Cancelling the previous load first keeps two streams from adding items to the same list.
        loadingDisposable?.dispose()
        // retry(3) resubscribes to model.load() after each of up to three errors, so the error
        // handler runs only on the fourth failure in a row. The last lambda runs on subscribe,
        // showing progress and clearing old results before any item arrives.
        loadingDisposable = model.load()
                // Retry after error - set at most 3 repeats
                .retry(3)
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(lifecycleProvider?.bindToLifecycle())
                .subscribe({ groupListItem ->
                    localDataLoadingDisposable?.dispose()
                    view?.hideNoResultsHint()
                    view?.hideProgressBar()
                    view?.addResult(groupListItem)
                }, { e ->
                    Timber.e(e, "Stop load error")
                    // Once the retries run out, the error is shown and manageResults adds the
                    // placeholder if no item arrived.
                    view?.hideProgressBar()
                    view?.showLoadError()
                    manageResults()
                }, {
                    // A stream that completes without items still ends with the placeholder and
                    // hint through manageResults.
                    view?.hideProgressBar()
                    manageResults()
                }, {
                    view?.showProgressBar()
                    view?.clearResults()
                })
    }

    /**
     * If the view reports no items, its list is reset to a single EmptyListItem and the no-results
     * hint is shown; otherwise the hint stays hidden.
     */
    override fun manageResults() {
        view?.hideNoResultsHint()

        if (!(view?.isAnyResult() as Boolean)) {
            view?.clearResults()
            view?.addResult(EmptyListItem())
            view?.showNoResultsHint()
        }
    }

    /**
     * Pending group selection, kept so that a repeated selection or stopGroupSelect can cancel it.
     */
    private var groupSelectDisposable: Disposable? = null

    override fun groupSelect(item: GroupListItem<out Serializable>) {
        // Loading is stopped so incoming items cannot change the list while the selection runs.
        stopLoad()
        stopGroupSelect()

        // The item must wrap a Group, since the cast throws otherwise. Errors are logged and
        // replaced by a false value, so the stream ends normally rather than through onError.
        model.selectGroup(item.value as Group)
                .doOnError { e -> Timber.e(e, "Group select error") }
                .onErrorReturnItem(false)
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(lifecycleProvider?.bindToLifecycle())
                .subscribe({
                    view?.setFirstLogin(true)
                    view?.hideProgressBar()
                    view?.hideProgressHud()
                    view?.navigateToDashboard()
                }, { e ->
                    view?.setFirstLogin(false)
                    view?.hideProgressBar()
                    view?.hideProgressHud()
                    view?.showLocalLoginError()
                }, {
                    view?.hideProgressBar()
                    view?.hideProgressHud()
                }, {
                    // Runs on subscribe: the progress bar and the HUD stay visible until the
                    // result or completion hides them.
                    view?.showProgressBar()
                    view?.showProgressHud()
                })
                .let {
                    groupSelectDisposable = it
                }
    }

    private fun stopGroupSelect() {
        groupSelectDisposable?.dispose()
        groupSelectDisposable = null
    }

    private var invitationSelectDisposable: Disposable? = null

    override fun invitationSelect(item: InvitationListItem) {
        stopLoad()
        stopInvitationSelect()

        // The item must wrap an Invitation. A failed acceptance arrives as false, as in
        // groupSelect, so the else branch shows the accept error.
        model.accept(item.value as Invitation)
                .doOnError { e -> Timber.e(e, "Invitation select error") }
                .onErrorReturnItem(false)
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(lifecycleProvider?.bindToLifecycle())
                .subscribe({ accepted ->
                    if (accepted) {
                        view?.hideProgressBar()
                        view?.hideProgressHud()
                        // The dashboard is not opened here; acceptSuccessConfirm does that
                        // afterwards.
                        view?.showAcceptSuccess()
                    } else {
                        view?.hideProgressHud()
                        view?.showAcceptError()
                    }
                }, { e ->
                    view?.hideProgressBar()
                    view?.hideProgressHud()
                    view?.showAcceptError()
                }, {
                    view?.hideProgressBar()
                    view?.hideProgressHud()
                }, {
                    view?.showProgressBar()
                    view?.showProgressHud()
                })
                .let {
                    invitationSelectDisposable = it
                }
    }

    private fun stopInvitationSelect() {
        invitationSelectDisposable?.dispose()
        invitationSelectDisposable = null
    }

    override fun acceptSuccessConfirm() {
        view?.navigateToDashboard()
    }

    override fun addNewGroup() {
        view?.navigateToFti()
    }

    private var localDataLoadingDisposable: Disposable? = null

    /**
     * Cancels both load subscriptions and nulls the fields, so calling it twice or before any load
     * does nothing more.
     */
    override fun stopLoad() {
        localDataLoadingDisposable?.dispose()
        localDataLoadingDisposable = null
        loadingDisposable?.dispose()
        loadingDisposable = null
    }

    /**
     * Returns the model's answer unchanged.
     */
    override fun onBackPressed(): Boolean {
        return model.onBackPressed()
    }

}
