/*
 * Validates each password pair sent from the view and, once both checks pass, saves it to the flow
 * model and moves on to the summary.
 */
package com.ralmefen.intercom.ui.fti.local_password

import android.arch.lifecycle.Lifecycle
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class LocalPasswordPresenter @Inject constructor(private val model: LocalPasswordModel) :
    LocalPasswordContract.Presenter {

    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null
    override var view: LocalPasswordContract.View? = null

    val nextSubject: Subject<Pair<String, String>> = PublishSubject.create<Pair<String, String>>()

    override fun initView() {
        super.initView()
        view?.setLocalPassword(model.ftiLocalPassword)

        // Each pair is written to the model, then checked in order. An invalid password shows its
        // error and stops there, so the match check runs only for a valid one, and a mismatch
        // likewise stops before success. A passing check sends false to clear its error.
        nextSubject.doOnNext { model.password = it.first; model.confirmedPassword = it.second }
            .map { model.isPasswordValid() }
            .doOnNext { view?.showInvalidPasswordError(!it) }
            .filter { it }
            .map { model.passwordsMatch() }
            .doOnNext { view?.showPasswordsDontMatchError(!it) }
            .filter { it }
            .compose(lifecycleProvider?.bindToLifecycle())
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .subscribeBy { view?.clearError()
                model.ftiLocalPassword = model.password
                view?.navigateToSummary() }
    }
}
