/*
 * Learn-more screen that injects its presenter and wires it up once the view exists. It passes the
 * presenter's text or error to the inherited document loading.
 */
package com.ralmefen.ralmefen_id.user_doc.learn_more

import android.os.Bundle
import android.widget.TextView

import com.ralmefen.ralmefen_id.R
import com.ralmefen.ralmefen_id.user_doc.UserDocFragment

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class LearnMoreFragment : UserDocFragment(), LearnMoreContract.View {

    @Inject
    lateinit var presenter: LearnMorePresenter

    /**
     * This screen has no input fields, so there is nothing to clear.
     */
    override fun getInputsToClear(): List<android.view.View> {
        return listOf()
    }
    override fun clearError() {}
    /**
     * Injection runs here so the presenter is set before onViewCreated uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }
    /**
     * The provider and view are set before initView, because initView starts the request that uses
     * them.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setupLifecycleProvider(provider)
        presenter.setupView(this)
        presenter.initView()
    }

    override fun setTitle(title: TextView?) {
        title?.text = getString(R.string.ralmefen_id_learn_more_title)
    }

    override fun setSubtitle(subtitle: TextView?) {}

    override fun showError() = showLoadDataError()
    override fun setText(result: String) = loadData(result)
}
