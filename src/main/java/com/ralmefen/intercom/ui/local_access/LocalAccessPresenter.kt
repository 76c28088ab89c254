/*
 * Drives the local-access login screen: it fills the view with the stored local user, checks and
 * submits login attempts, and offers a switch to the Ralmefen ID flow. Each model stream is bound
 * to lifecycleProvider, so setupLifecycleProvider and setupView have to run before initView or any
 * click handler for results to reach the view. Login work runs on the cached scheduler and results
 * come back on the main thread, where the view is updated. Only one login subscription is kept, in
 * logInDisposable, and each new click disposes the previous one first.
 */
package com.ralmefen.intercom.ui.local_access

import android.arch.lifecycle.Lifecycle
import com.ralmefen.intercom.R
import com.ralmefen.intercom.model.LocalUser
import com.ralmefen.intercom.model.LoginStatusType
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.util.BuildConfigUtil
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class LocalAccessPresenter @Inject constructor(private val model: LocalAccessModel) : LocalAccessContract.Presenter {

    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null
    override var view: LocalAccessContract.View? = null

    /**
     * Holds the login subscription still in flight so a repeated click can cancel it; it is null
     * when no attempt is running.
     */
    private var logInDisposable: Disposable? = null

    override fun setupLifecycleProvider(lifecycleProvider: LifecycleProvider<Lifecycle.Event>) {
        super.setupLifecycleProvider(lifecycleProvider)
    }

    override fun setupView(view: LocalAccessContract.View) {
        super.setupView(view)
    }

    override fun initView() {
        super.initView()

        model.loadLocalUser()
            .compose(lifecycleProvider?.bindToLifecycle())
            .subscribeBy(
                onNext = { user ->
                    view?.setupUserData(user)
                }
            )
    }

    override fun onLoginClicked(user: LocalUser) {
        // Cancelling first stops an earlier, slower attempt from navigating or showing errors
        // after the user has retried.
        disposeLogInObservable()

        view?.clearError()

        // The email is checked before the build type, so an invalid email shows the email hint
        // even in release builds.
        if (model.validateEmail(user.userName).not()) {
            view?.hintEmailValidationError()
            return
        }

        // Local login is only allowed in debug builds
        if(BuildConfigUtil.isDebug().not()) {
            view?.hintPasswordValidationError()
            return
        }


        // The fourth callback runs on subscribe, hiding the keyboard and showing the progress HUD.
        // Completion or error hides the HUD again, while SUCCESS and FAILURE only decide
        // navigation, the first-login flag and the error message.
        logInDisposable = model.logIn(user)
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose(lifecycleProvider?.bindToLifecycle())
            .subscribe(
                { (status, error) ->
                    when (status) {
                        LoginStatusType.SUCCESS -> {
                            view?.setFirstLogin(true)
                            view?.navigateToGroupList()
                        }
                        LoginStatusType.FAILURE -> {
                            view?.setFirstLogin(false)
                            view?.hintUserAndPasswordLoginError(R.string.local_access_log_in_error)
                        }
                    }
                    Timber.d("Local login status: $status, error: $error")
                },
                { error ->
                    view?.setFirstLogin(false)
                    view?.hideProgressHud()
                    Timber.e(error, "Local login error")
                },
                {
                    view?.hideProgressHud()
                },
                {
                    view?.hideKeyboard()
                    view?.showProgressHud()
                }
            )
    }

    private fun disposeLogInObservable() {
        logInDisposable?.dispose()
        logInDisposable = null
    }

    override fun onLoginWithRalmefenIdClicked() {

        // Stored user data is cleared first, and the view navigates to the group list on every
        // value clearUserData emits.
        model.clearUserData()
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose(lifecycleProvider?.bindToLifecycle())
            .subscribeBy(
                onNext = { view?.navigateToGroupList() }
            )
    }

    override fun onBackPressed() = model.onBackPressed()

}
