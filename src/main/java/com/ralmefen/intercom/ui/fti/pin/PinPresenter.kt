/*
 * Restores a saved non-blank PIN into the view. It then stores each PIN emitted by nextSubject in
 * the model and navigates to the local-password step.
 */
package com.ralmefen.intercom.ui.fti.pin

import android.arch.lifecycle.Lifecycle
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class PinPresenter
@Inject constructor(private val model: PinModel) : PinContract.Presenter {

    // A PublishSubject delivers only the items sent after initView subscribes. PinFragment feeds
    // it from the next button.
    val nextSubject: Subject<String> = PublishSubject.create()

    override var view: PinContract.View? = null
    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null

    override fun initView() {
        super.initView()
        if (model.pin.isNotBlank()) {
            view?.setPin(model.pin)
        }

        nextSubject
            .compose(lifecycleProvider?.bindToLifecycle())
            .subscribeBy(
                onNext = {
                    model.pin = it
                    view?.navigateToLocalPassword()
                }
            )
    }

}
