/*
 * Fragment that shows the cloud log switch and forwards each toggle to the presenter. After
 * injection in onCreate, onViewCreated gives the presenter its lifecycle provider and view, then
 * calls initView, which writes the stored status into the switch and label. Later switch changes
 * update the label and are pushed into the presenter's turnOnOffCloudLog subject.
 */
package com.ralmefen.intercom.ui.support_log_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import com.ralmefen.intercom.R
import com.ralmefen.intercom.ui.base.ApplicationFragment
import com.jakewharton.rxbinding2.widget.checkedChanges
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SupportLogSettingsFragment : ApplicationFragment(), SupportLogSettingsContract.View {

    @Inject
    internal lateinit var presenter: SupportLogSettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? = inflater.inflate(R.layout.fragment_support_log_settings, container, false)

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider and view must be set before initView, because initView binds its
        // subscription to the provider and writes into the view.
        presenter.setupLifecycleProvider(provider)
        presenter.setupView(this)
        presenter.initView()

        // checkedChanges emits the current checked state on subscription as well as later changes,
        // so the presenter also receives the status that initView has just set.
        this.view!!.findViewById<Switch>(R.id.logsStatus)
                .checkedChanges().doOnNext { setTextStatus(it) }.subscribe(presenter.turnOnOffCloudLog)

    }

    override fun setTextStatus(status: Boolean) {
        view!!.findViewById<TextView>(R.id.textStatus).setText(if (status) R.string.on else R.string.off)
    }

    override fun setLogsStatus(status: Boolean) {
        view!!.findViewById<Switch>(R.id.logsStatus).isChecked = status
    }

    /**
     * Keyboard events do not affect this screen.
     */
    override fun onKeyboardShown(keyboardSize: Int) {
    }

    override fun onKeyboardClosed() {
    }

}
