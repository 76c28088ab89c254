/*
 * Fills the view with the stored user name, then listens on nextSubject. Each name the fragment
 * pushes is saved to the model, and the view moves to the PIN step. The subscription is tied to
 * the lifecycle provider, which must be set before initView.
 */
package com.ralmefen.intercom.ui.fti.user_profile

import android.arch.lifecycle.Lifecycle
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class UserProfilePresenter @Inject constructor(private val model: UserProfileModel) : UserProfileContract.Presenter {
    override var view: UserProfileContract.View? = null
    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null

    val nextSubject: Subject<String> = PublishSubject.create()

    override fun initView() {
        super.initView()
        view?.setUserName(model.userName)
        nextSubject
                .compose(lifecycleProvider?.bindToLifecycle())
                .subscribeBy { data ->
                    model.userName = data
                    view?.navigateToPinCode()
                }
    }
}
