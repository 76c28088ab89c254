/*
 * Hosts the privacy policy screen. After injection it hands the presenter its lifecycle provider
 * and itself as view, then calls initView, which starts loading. The presenter's text and failure
 * calls go to the inherited loadData and showLoadDataError helpers.
 */
package com.ralmefen.ralmefen_id.user_doc.privacy_policy

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ralmefen.ralmefen_id.R
import com.ralmefen.ralmefen_id.user_doc.UserDocFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PrivacyPolicyFragment : UserDocFragment(), PrivacyPolicyContract.View {

    @Inject
    lateinit var presenter: PrivacyPolicyPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate so the lateinit presenter is set before onViewCreated uses
        // it; otherwise accessing it would throw.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider and view are set before initView, because loading reads both as soon as it
        // starts.
        presenter.setupLifecycleProvider(provider)
        presenter.setupView(this)
        presenter.initView()
    }


    override fun showError() {
        showLoadDataError()
    }

    override fun setPolicyText(result: String) {
        loadData(result)
    }


    override fun setTitle(title: TextView?) {
        title?.setText(R.string.ralmefen_id_privacy_policy_title)
    }

    override fun setSubtitle(subtitle: TextView?) {
    }

    override fun clearError() {
    }

    override fun getInputsToClear(): List<View> {
        return emptyList()
    }
}
