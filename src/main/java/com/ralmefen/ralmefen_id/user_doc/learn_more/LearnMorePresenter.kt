/*
 * Starts the learn-more request when the view initialises and sends the outcome back to the view.
 */
package com.ralmefen.ralmefen_id.user_doc.learn_more

import android.arch.lifecycle.Lifecycle

import com.trello.rxlifecycle2.LifecycleProvider

import javax.inject.Inject

class LearnMorePresenter @Inject constructor(var model: LearnMoreModel):
        LearnMoreContract.Presenter {

    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null
    override var view: LearnMoreContract.View? = null

    override fun initView() {
        super.initView()
        getLearnMore()
    }

    /**
     * On success, the HUD shown here is hidden by the fragment when the page finishes loading; on
     * failure it is hidden here. Calls on a null view are skipped.
     */
    private fun getLearnMore() {
        view?.showProgressHud()
        model.getLearnMore(lifecycleProvider, object : LearnMoreModel.GetLearnMoreCallback {
            override fun onSuccess(result: String) {
                view?.setText(result)
            }

            override fun onFail() {
                view?.hideProgressHud()
                view?.showError()
            }
        })
    }
}
