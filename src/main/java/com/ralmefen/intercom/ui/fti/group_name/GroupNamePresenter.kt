/*
 * Takes each name from nextSubject, writes it to the model and tells the view to open the device
 * list. initView also starts the flow once the subscription is in place.
 */
package com.ralmefen.intercom.ui.fti.group_name

import android.arch.lifecycle.Lifecycle
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class GroupNamePresenter
@Inject
constructor(
    private val model: GroupNameModel
) : GroupNameContract.Presenter {

    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null
    override var view: GroupNameContract.View? = null

    // A PublishSubject keeps nothing, so names sent before initView subscribes are lost.
    val nextSubject: Subject<String> = PublishSubject.create()

    override fun initView() {
        super.initView()
        // The name is stored before navigation, so the next screen can read it from FtiFlowModel.
        nextSubject
            .compose(lifecycleProvider?.bindToLifecycle())
            .subscribeBy(
                onNext = {
                    model.groupName = it
                    view?.navigateToDeviceList()
                }
            )
        startFlow()
    }

    override fun startFlow() {
        model.startFlow()
    }
}
