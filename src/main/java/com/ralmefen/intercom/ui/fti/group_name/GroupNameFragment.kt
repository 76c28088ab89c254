/*
 * Wizard step where the user types a group name and taps next to move on. Taps are throttled,
 * paired with the field's text and pushed into the presenter's nextSubject. The presenter stores
 * the name and calls navigateToDeviceList back on this view. onViewCreated must wire the click
 * stream before it calls the presenter's setup and initView.
 */
package com.ralmefen.intercom.ui.fti.group_name

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.ralmefen.intercom.R
import com.ralmefen.intercom.extension.afterTextChanged
import com.ralmefen.intercom.extension.enable
import com.ralmefen.intercom.extension.setMaxLength
import com.ralmefen.intercom.extension.trim
import com.ralmefen.intercom.ui.base.ApplicationWizardFragment
import com.ralmefen.ui.component.input.InputField
import com.jakewharton.rxbinding2.view.clicks
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GroupNameFragment : ApplicationWizardFragment(), GroupNameContract.View {

    @Inject
    lateinit var presenter: GroupNamePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun setTitle(title: TextView?) {
        title?.text = getString(R.string.group_name_title)
    }

    override fun setSubtitle(subtitle: TextView?) {
        subtitle?.text = getString(R.string.group_name_subtitle)
    }

    /**
     * Inflated without a parent and not attached, so the base class decides where the body goes.
     */
    override fun addBodyChild(childContainer: View?): View {
        return LayoutInflater.from(requireContext()).inflate(R.layout.body_group_name, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCenteredImage(R.drawable.intercom)

        // Next is enabled only while the name has a non-blank character, so "   " keeps it
        // disabled.
        requireView().findViewById<InputField>(R.id.groupName).afterTextChanged {
            requireView().findViewById<Button>(R.id.next).enable(it.isNotBlank())
        }
        // Caps the name at 32 characters.
        requireView().findViewById<InputField>(R.id.groupName).setMaxLength(32)

        // Each tap sends the current field text. throttleFirst keeps only the first tap per
        // second, so taps 300 ms apart send one name and navigate once.
        requireView()
            .findViewById<Button>(R.id.next)
            .clicks()
            .map { requireView().findViewById<InputField>(R.id.groupName).text }
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(provider.bindToLifecycle())
            .subscribe(presenter.nextSubject)

        // Runs before initView, which binds its nextSubject subscription to the presenter's
        // lifecycleProvider.
        presenter.setupLifecycleProvider(provider)
        presenter.setupView(this)
        presenter.initView()

        // Sets the button for text already in the field, since the listener above reacts only to
        // later edits.
        requireView().findViewById<Button>(R.id.next).enable(!requireView().findViewById<InputField>(R.id.groupName).text.isBlank())
    }

    override fun getInputsToClear(): List<View> {
        return listOf(requireView().findViewById<InputField>(R.id.groupName))
    }

    override fun onKeyboardClosed() {
        super.onKeyboardClosed()
        // Replaces the text with its trimmed form, so stray spaces at either end are not saved.
        requireView().findViewById<InputField>(R.id.groupName).text = requireView().findViewById<InputField>(R.id.groupName).trim()
    }

    override fun navigateToDeviceList() {
        navigationController().navigate(R.id.action_groupNameFragment_to_deviceListFragment)
    }
}
