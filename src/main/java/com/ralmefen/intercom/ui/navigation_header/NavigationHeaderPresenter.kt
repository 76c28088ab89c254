/*
 * Keeps the navigation header in step with the model by way of two streams that initView starts.
 * Each login update from the model becomes a connection type on the view. Each emission on
 * updateHeaderSubject fetches the group name and then the username, and passes both to the view.
 * Both streams do their work on the cached scheduler, deliver on the main thread, and stop at the
 * ON_DESTROY event of lifecycleProvider, which is read when initView runs.
 */
package com.ralmefen.intercom.ui.navigation_header

import android.arch.lifecycle.Lifecycle
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import timber.log.Timber
import javax.inject.Inject

class NavigationHeaderPresenter @Inject constructor(private var model: NavigationHeaderModel)
    : NavigationHeaderContract.Presenter {
    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null
    override var view: NavigationHeaderContract.View? = null
    /**
     * Nothing is fetched until a caller emits here, and emissions made before initView are lost
     * because a PublishSubject does not replay.
     */
    val updateHeaderSubject: Subject<Unit> = PublishSubject.create()

    override fun initView() {

        super.initView()

        model
                .listenToLogin()
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeBy(
                        onError = { Timber.e(it, "listen to login error") },
                        onNext = {
                            view?.setConnectionType(it)
                        })

        // For each emission the username is fetched once per group name and paired as (group name,
        // username); flatMap does not cancel earlier fetches, so overlapping emissions can each
        // reach the view.
        updateHeaderSubject.flatMap {
            model.getCurrentGroupName().flatMap { key -> model.getUsername().map { value -> Pair(key, value) }}
        }
                .compose(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .subscribeBy(
                        onNext = { (first, second) ->
                            view?.setupHeaderInfo(first, second)
                        }
                )
    }
}
