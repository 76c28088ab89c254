/*
 * Drives the terms screen. initView shows a progress indicator and requests the terms from the
 * model. On success it forwards the text to the view; on failure it hides the indicator and shows
 * an error.
 */
package com.ralmefen.ralmefen_id.user_doc.terms

import android.arch.lifecycle.Lifecycle
import com.trello.rxlifecycle2.LifecycleProvider
import javax.inject.Inject

internal class TermsPresenter @Inject constructor(val model: TermsModel) : TermsContract.Presenter {

    /**
     * Both start null. Every view call below uses ?. so a null view is skipped silently.
     */
    override var view: TermsContract.View? = null
    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null

    override fun setupLifecycleProvider(lifecycleProvider: LifecycleProvider<Lifecycle.Event>) {
        super.setupLifecycleProvider(lifecycleProvider)
    }

    override fun setupView(view: TermsContract.View) {
        super.setupView(view)
    }

    override fun initView() {
        super.initView()
        getTerms()
    }

    private fun getTerms() {
        view?.showProgressHud()
        // The lifecycle provider is passed as it stands and is used by the model to bind the
        // request's lifetime.
        model.getTerms(lifecycleProvider, object : TermsModel.GetTermsCallback {
            override fun onSuccess(result: String) {
                view?.setTermsText(result)
            }

            override fun onFail() {
                view?.hideProgressHud()
                view?.showError()
            }
        })
    }
}
