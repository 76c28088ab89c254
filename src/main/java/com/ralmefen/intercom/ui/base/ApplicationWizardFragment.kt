/*
 * Base wizard fragment that wires the title and subtitle views into the wizard, sets the wizard
 * background, applies an injected light typeface to both views, and exposes NavController lookup.
 */
package com.ralmefen.intercom.ui.base

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ralmefen.intercom.R
import com.ralmefen.ui.component.fragment.WizardFragment
import javax.inject.Inject
import javax.inject.Named

abstract class ApplicationWizardFragment : WizardFragment() {
    /**
     * Background shown while the keyboard is up; the drawable on the next line is used when it is
     * hidden.
     */
    override val backgroundKeyboardShownResId: Int = R.color.default_background_color
    override val backgroundKeyboardHiddenResId: Int = R.drawable.id_wizzard_id_bg

    /**
     * Must be injected before onViewCreated runs, or reading this lateinit field throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    @field:Named("robotoLight")
    lateinit var robotoLight: Typeface

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout must contain TextViews with ids title and subtitle.
        setTitle(this.view!!.findViewById<TextView>(R.id.title))
        setSubtitle(this.view!!.findViewById<TextView>(R.id.subtitle))
        this.view?.setBackgroundResource(R.drawable.id_wizzard_id_bg)

        setTypeface(this.view!!.findViewById<TextView>(R.id.title), robotoLight)
        setTypeface(this.view!!.findViewById<TextView>(R.id.subtitle), robotoLight)
    }

    fun navigationController(): NavController = NavHostFragment.findNavController(this)

}
