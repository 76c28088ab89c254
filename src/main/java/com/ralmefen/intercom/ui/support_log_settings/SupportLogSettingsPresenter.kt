/*
 * Loads the stored log status into the view, then saves switch toggles and turns the cloud cached
 * tree on or off. initView reads the status synchronously before subscribing to turnOnOffCloudLog.
 */
package com.ralmefen.intercom.ui.support_log_settings

import android.arch.lifecycle.Lifecycle
import com.ralmefen.intercom.logger.timber.TreeProvider
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class SupportLogSettingsPresenter @Inject constructor(private val treeProvider: TreeProvider) : SupportLogSettingsContract.Presenter {

    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null
    override var view: SupportLogSettingsContract.View? = null

    /**
     * As a PublishSubject, it delivers only values emitted after initView subscribes.
     */
    val turnOnOffCloudLog: Subject<Boolean> = PublishSubject.create()
    @Inject
    internal lateinit var model: SupportLogSettingsModel

    override fun initView() {
        super.initView()
        val status = model.getCurrentLogsStatus()
        view?.setLogsStatus(status.turnedOn)
        view?.setTextStatus(status.turnedOn)

        turnOnOffCloudLog
                .subscribeOn(ApplicationSchedulers.cached())
                .compose(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .flatMap { enabled -> model.getCurrentLogsStatusObservable().filter { it.turnedOn != enabled }.flatMap { model.saveCurrentLogsStatus(enabled) }.map { enabled } }
                .subscribeBy { treeProvider.turnOnOffCloudCachedTree(it) }
    }

}
