/*
 * Drives the privacy policy screen. initView shows a progress indicator and starts a single load
 * through the model. It then forwards the text or the failure to the view, if one is still
 * attached.
 */
package com.ralmefen.ralmefen_id.user_doc.privacy_policy

import android.arch.lifecycle.Lifecycle
import com.trello.rxlifecycle2.LifecycleProvider
import javax.inject.Inject

class PrivacyPolicyPresenter @Inject constructor(var model: PrivacyPolicyModel) : PrivacyPolicyContract.Presenter {

    override var view: PrivacyPolicyContract.View? = null
    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null

    override fun initView() {
        super.initView()
        getPrivacyPolicy()
    }

    private fun getPrivacyPolicy() {
        view?.showProgressHud()
        model.getPrivacyPolicy(lifecycleProvider, object : PrivacyPolicyModel.GetPrivacyPolicyCallback {
            override fun onSuccess(result: String) {
                view?.setPolicyText(result)
            }

            override fun onFail() {
                // Only this failure path hides the progress indicator; the success path passes the
                // text to the view without hiding it here.
                view?.hideProgressHud()
                view?.showError()
            }
        })
    }
}
