/*
 * Shows a user-name field in a wizard step and keeps the Next button and the initials badge in
 * step with the text. Next clicks pass the trimmed name to the presenter. Injection happens in
 * onCreate, so the presenter exists when onViewCreated wires it. onViewCreated gives it the
 * lifecycle provider and this view, then calls initView to fill the field and subscribe. Clicks on
 * Next flow through an Rx chain into the presenter's nextSubject, which stores the name and
 * navigates to the PIN screen.
 */
package com.ralmefen.intercom.ui.fti.user_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralmefen.cloudcommunication.internal.empty
import com.ralmefen.intercom.R
import com.ralmefen.intercom.extension.afterTextChanged
import com.ralmefen.intercom.extension.enable
import com.ralmefen.intercom.extension.setMaxLength
import com.ralmefen.intercom.extension.space
import com.ralmefen.intercom.extension.trim
import com.ralmefen.intercom.ui.base.ApplicationWizardFragment
import com.jakewharton.rxbinding2.view.clicks
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_user_profile.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UserProfileFragment : ApplicationWizardFragment(), UserProfileContract.View {

    @Inject
    lateinit var presenter: UserProfilePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated touches the lateinit presenter, which stays unset until
        // injection.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Provider and view are set before initView because initView writes to the view and binds
        // its subscription to this provider.
        presenter.setupLifecycleProvider(provider)
        presenter.setupView(this)
        presenter.initView()
        // Registered after initView has filled in any stored name, so that prefill never reaches
        // this listener; the last two steps of this method set the starting state instead.
        userName.afterTextChanged { s ->
            if (s.isEmpty()) {
                // Initials are otherwise recomputed only when the keyboard closes, so an emptied
                // field clears them here at once.
                initials.text = String.empty()
            }
            // Next is enabled only while the text has at least one non-whitespace character.
            next.enable(s.isNotBlank())
        }
        userName.setMaxLength(32)
        // throttleFirst passes the first click and drops any others within one second, so a double
        // tap sends a single name; the lifecycle binding ends the stream with the fragment.
        next.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(provider.bindToLifecycle())
                .map { userName.trim() }
                .doOnNext {
                    hideKeyboard()
                }
                .subscribe(presenter.nextSubject)
        // Sets initials and the Next state from the prefilled text, since the text listener reacts
        // only to later edits.
        setInitials()
        next.enable(userName.text.isNotBlank())
    }

    override fun addBodyChild(childContainer: android.view.View?): android.view.View {
        return LayoutInflater.from(context).inflate(R.layout.body_user_profile, null, false)
    }

    override fun getInputsToClear(): List<android.view.View> {
        return listOf(userName)
    }

    override fun setSubtitle(subtitle: TextView?) {
        subtitle?.text = getString(R.string.user_profile_subtitle)
    }

    override fun setTitle(title: TextView?) {
        title?.text = getString(R.string.user_profile)
    }

    override fun onKeyboardShown(keyboardSize: Int) {
        super.onKeyboardShown(keyboardSize)
        // Initials stay hidden while typing and are refreshed when the keyboard closes.
        initials.visibility = android.view.View.GONE
    }

    override fun onKeyboardClosed() {
        super.onKeyboardClosed()
        // Writes the trimmed text back into the field so the field and the initials both use the
        // same trimmed name.
        userName.text = userName.trim()
        setInitials()
        initials.visibility = android.view.View.VISIBLE
    }

    override fun setUserName(username: String) {
        userName.text = username
    }

    private fun setInitials() {
        initials.text = getInitials()
    }

    /**
     * Example: "ab cd" contains a space, giving "ac"; "ab  cd ef" splits with an empty piece that
     * the filter drops, giving "ace" cut to "ac"; "ab" gives "a"; blank text gives an empty
     * string.
     */
    private fun getInitials(): String {
        val name = userName.text
        return if (name.contains(String.space()) && !name.isBlank()) {
            calculateInitials(name)
        } else if (!name.isBlank()) {
            "${name.first()}"
        } else {
            String.empty()
        }
    }

    // First letters of the first two non-blank words
    private fun calculateInitials(name: String) =
            name.split(String.space())
                    .asSequence()
                    .filter { it.isNotBlank() }
                    .map { it.first() }
                    .joinToString(String.empty())
                    .substring(0..1)

    override fun navigateToPinCode() {
        navigationController().navigate(R.id.action_userProfileFragment_to_pinFragment)
    }
}
