/*
 * Shows the connection type step of the setup wizard, with a centered image, a title, a subtitle
 * and a body of three tappable containers. Taps on each container are throttled and forwarded into
 * a matching presenter subject. That subject records the choice and calls back one of the three
 * navigate methods. Injection in onCreate must run before onViewCreated wires the presenter, which
 * gets its lifecycle provider and view before initView.
 */
package com.ralmefen.intercom.ui.fti.connection_type

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.ralmefen.intercom.R
import com.ralmefen.intercom.ui.base.ApplicationWizardFragment
import com.jakewharton.rxbinding2.view.clicks
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ConnectionTypeFragment : ApplicationWizardFragment(), ConnectionTypeContract.View {

    @Inject
    lateinit var presenter: ConnectionTypePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit presenter; onViewCreated reads it, and reading it before injection
        // throws.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setCenteredImage(R.drawable.intercom)

        // Clears the left, top and right padding of the content frame while keeping its bottom
        // padding.
        requireView().findViewById<FrameLayout>(R.id.content).run {
            setPadding(0, 0, 0, paddingBottom)
        }

        // throttleFirst passes the first tap and drops later ones for one second, so taps at 0 ms
        // and 400 ms forward only one event; bindToLifecycle ends the stream with the fragment's
        // lifecycle.
        requireView().findViewById<ConstraintLayout>(R.id.wifiContainer)
                .clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(getProvider().bindToLifecycle())
                .subscribe(presenter.wifiSubject)

        requireView().findViewById<ConstraintLayout>(R.id.ethernetAutoContainer)
                .clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(getProvider().bindToLifecycle())
                .subscribe(presenter.ethernetAutoSubject)

        requireView().findViewById<ConstraintLayout>(R.id.ethernetManualContainer)
                .clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(getProvider().bindToLifecycle())
                .subscribe(presenter.ethernetManualSubject)

        presenter.setupLifecycleProvider(getProvider())
        presenter.setupView(this)
        presenter.initView()
    }

    override fun getInputsToClear(): List<View> {
        return emptyList()
    }

    override fun addBodyChild(child: View?): View {
        // Ignores child and inflates the body layout with no parent view.
        return LayoutInflater.from(context).inflate(R.layout.body_connection_type, null)
    }

    override fun setTitle(titleView: TextView?) {
        titleView?.text = getString(R.string.connection_type_title)
    }

    override fun setSubtitle(subtitleView: TextView?) {
        subtitleView?.text = getString(R.string.connection_type_subtitle)
    }

    override fun navigateToWifi() {
        NavHostFragment.findNavController(this)
                .navigate(R.id.action_connectionTypeFragment_to_wifiListFragment)
    }

    /**
     * Automatic ethernet goes straight to the user profile screen, while the other two choices
     * open their own setup screens.
     */
    override fun navigateToEthernetAuto() {
        NavHostFragment.findNavController(this)
                .navigate(R.id.action_connectionTypeFragment_to_userProfileFragment)
    }

    override fun navigateToEthernetManual() {
        NavHostFragment.findNavController(this)
                .navigate(R.id.action_connectionTypeFragment_to_ethernetManualFragment)
    }
}
