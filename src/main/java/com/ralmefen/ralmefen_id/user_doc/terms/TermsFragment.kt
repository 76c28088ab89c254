/*
 * Shows the terms of service screen. After injection in onCreate, onViewCreated hands the
 * presenter a lifecycle provider and this view, then asks it to load. Results come back through
 * setTermsText or showError.
 */
package com.ralmefen.ralmefen_id.user_doc.terms

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ralmefen.ralmefen_id.R
import com.ralmefen.ralmefen_id.user_doc.UserDocFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

internal class TermsFragment : UserDocFragment(), TermsContract.View {

    @Inject
    lateinit var presenter: TermsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is lateinit, so injection here must happen before onViewCreated touches
        // it.
        AndroidSupportInjection.inject(this)
    }

    override fun setTitle(title: TextView?) {
        title?.setText(R.string.ralmefen_id_terms_of_service_title)
    }

    /**
     * Left empty because this screen has no subtitle and no inputs or field errors to clear.
     */
    override fun setSubtitle(subtitle: TextView?) {

    }

    override fun getInputsToClear(): List<View> {
        return emptyList()
    }

    override fun clearError() {

    }

    override fun showError() {
        showLoadDataError()
    }

    override fun setTermsText(result: String) {
        loadData(result)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider and view are passed before initView, because initView starts the request
        // that uses them.
        presenter.setupLifecycleProvider(provider)
        presenter.setupView(this)
        presenter.initView()
    }
}
