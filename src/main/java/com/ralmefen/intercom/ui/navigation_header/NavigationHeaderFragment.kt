/*
 * Acts as the view for the drawer header. After injection in onCreate and inflation, onViewCreated
 * gives the presenter a lifecycle provider, attaches itself and calls initView, in that order.
 * Header refreshes are requested by pushing Unit into presenter.updateHeaderSubject, both on every
 * resume and through updateHeaderInfo. The setup methods look up their TextViews and ImageView by
 * id on each call, so they need a created view.
 */
package com.ralmefen.intercom.ui.navigation_header

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralmefen.intercom.R
import com.ralmefen.intercom.model.LoginType
import com.ralmefen.intercom.ui.base.ApplicationFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

@SuppressLint("ClickableViewAccessibility")
class NavigationHeaderFragment: ApplicationFragment(), NavigationHeaderContract.View {

    @Inject
    internal lateinit var presenter: NavigationHeaderPresenter

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so the lateinit presenter is ready when the view is wired up.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        return inflater.inflate(R.layout.fragment_navigation_header, container,false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before initView, which throws a RuntimeException without a provider. The
        // provider is inherited from ApplicationFragment.
        presenter.setupLifecycleProvider(provider)
        presenter.setupView(this)
        presenter.initView()
    }

    override fun onKeyboardShown(keyboardSize:Int) {}

    override fun onKeyboardClosed() {}

    fun updateHeaderInfo() {
        // Emits Unit as a bare refresh signal, so any holder of this fragment can force a header
        // reload.
        presenter.updateHeaderSubject.onNext(Unit)
    }

    override fun setupGroupName(name: String) {
        requireView().findViewById<android.widget.TextView>(R.id.groupName).text = name
    }

    override fun setupUsername(username: String) {
        requireView().findViewById<android.widget.TextView>(R.id.name).text = username
        // Initials are derived from the same string shown as the name.
        setupInitials(username)
    }

    override fun setHeaderSelected(selected: Boolean) {
        requireView().findViewById<android.widget.TextView>(R.id.groupName).apply { this.isSelected = selected }
        requireView().findViewById<android.widget.TextView>(R.id.name).apply { this.isSelected = selected }
    }

    private fun setupInitials(username: String) {
        // Takes the first character, e.g. "jdoe" gives "j". A blank name leaves the previous
        // initials in place instead of calling substring on it.
        if (!username.isBlank())
            requireView().findViewById<android.widget.TextView>(R.id.initials).text = username.substring(0, 1)
    }

    override fun setupHeaderInfo(groupName: String, username: String) {
        setupGroupName(groupName)
        setupUsername(username)
    }

    @SuppressLint("SetTextI18n")
    override fun setConnectionType(loginType: LoginType?) {
        // A null type counts as NOT_LOGGED, which shares the remote title and icon with REMOTE.
        // Only LOCAL gets the local pair.
        val (textId, drawableId) = when (loginType ?: LoginType.NOT_LOGGED) {
            LoginType.LOCAL -> R.string.drawer_local_title to R.drawable.ic_local_access
            LoginType.REMOTE, LoginType.NOT_LOGGED -> R.string.drawer_remote_title to R.drawable.ic_remote_access
        }
        requireView().findViewById<android.widget.TextView>(R.id.accessType)?.apply { this.text = getString(textId) }
        requireView().findViewById<android.widget.ImageView>(R.id.accessTypeImage)?.apply { setImageResource(drawableId) }
    }

    override fun onResume() {
        super.onResume()
        // Requests fresh header data on every resume, not only when the view is first created.
        updateHeaderInfo()
    }
}
