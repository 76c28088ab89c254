/*
 * Runs the agreement screen. On initView it loads agreement data from the model, and each later
 * click shows a progress HUD, calls the model with lifecycleProvider and a callback, and then
 * turns the callback into view updates, navigation or an error. Both properties are set from
 * outside, and every view call is a safe call, so a callback that arrives after the view is
 * cleared does nothing. The text chosen by getInfo depends on two model flags.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_agreement

import android.arch.lifecycle.Lifecycle
import android.content.res.Resources
import android.text.Spanned
import android.text.SpannedString

import com.ralmefen.ralmefen_id.LoginCredentials
import com.ralmefen.ralmefen_id.R
import com.trello.rxlifecycle2.LifecycleProvider

import javax.inject.Inject

class RalmefenIdAgreementPresenter @Inject constructor(val model: RalmefenIdAgreementModel) : RalmefenIdAgreementContract.Presenter {

    /**
     * Passed unchanged to every model request, so it is still null there if it was never assigned.
     */
    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null
    override var view: RalmefenIdAgreementContract.View? = null

    override fun initView() {
        // The contract's default initView runs before the data load starts.
        super.initView()
        receiveAgreementData()
    }

    private fun receiveAgreementData() {
        // Each HUD shown in this class is hidden again on both the success path and the fail path
        // of its callback.
        view?.showProgressHud()
        model.receiveAgreementData(lifecycleProvider, object : RalmefenIdAgreementModel.ReceiveAgreementDataCallback {
            override fun onSuccess() {
                // The container and info are set up before the HUD is hidden.
                view?.setupAgreementContainer()
                view?.setupInfo()
                view?.hideProgressHud()
            }

            override fun onFail() {
                view?.hideProgressHud()
                view?.showNetworkError()
            }
        })
    }

    override fun getCredentials(): LoginCredentials = model.getCredentials()

    override fun createIdClicked() {
        view?.showProgressHud()
        model.createNewRalmefenId(getCredentials().password, getCredentials().password, lifecycleProvider, object : RalmefenIdAgreementModel.CreateNewRalmefenIdCallback {
            override fun onSuccess(userId: String) {
                view?.hideProgressHud()
                // The new user id is handed to the model before navigating to the verification
                // code screen.
                model.setUserId(userId)
                view?.navigationController()?.navigate(R.id.action_ralmefenIdAgreementFragment_to_verificationCodeFragment)
            }

            override fun onFail() {
                view?.hideProgressHud()
                view?.showCreateNewRalmefenIdError()
            }
        })
    }

    override fun continueIdClicked() {
        view?.showProgressHud()
        model.continueRalmefenIdClicked(lifecycleProvider, object : RalmefenIdAgreementModel.ContinueRalmefenIdCallback {
            override fun onSuccess() {
                // The model is updated before finishRalmefenId(), so the logged-in state is set
                // before the screen closes.
                view?.hideProgressHud()
                model.clearTosShowed()
                model.setLoggedIn(true)
                view?.finishRalmefenId()
            }

            override fun onFail() {
                view?.hideProgressHud()
                // If the model reports true, a failed continue only goes back; otherwise the view
                // shows a connection error and stays put.
                if (model.networkConnectionState()) {
                    view?.backPressed()
                } else {
                    view?.showConnectionError()
                }
            }
        })
    }

    override fun termsClicked() {
        view?.navigationController()?.navigate(R.id.action_ralmefenIdAgreementFragment_to_termsFragment)
    }

    override fun privacyPolicyClicked() {
        view?.navigationController()?.navigate(R.id.action_ralmefenIdAgreementFragment_to_privacyPolicyFragment)
    }

    override fun learnMoreClicked() {
        view?.navigationController()?.navigate(R.id.action_ralmefenIdAgreementFragment_to_learnMoreFragment)
    }

    /**
     * Three cases: from registration gives agreement_a; not from registration with the current
     * version accepted gives agreement_c; not from registration without it gives agreement_b. The
     * registration check runs first and blocks; see isFromRegistration.
     */
    override fun getInfo(resources: Resources): Spanned {
        return SpannedString(
                when {
                    !isFromRegistration() -> {
                        when {
                            isCurrentVersionAccepted() ->
                                resources.getString(R.string.ralmefen_id_agreement_c)
                            else -> resources.getString(R.string.ralmefen_id_agreement_b)
                        }
                    }
                    else -> resources.getString(R.string.ralmefen_id_agreement_a)
                })
    }

    override fun isCurrentVersionAccepted(): Boolean {
        return model.isCurrentVersionAccepted
    }

    override fun isFromRegistration(): Boolean {
        // blockingSingle waits on the calling thread until the model's observable emits its single
        // value, and it throws if no value comes.
        return model.isFromRegistration().blockingSingle()
    }
}
