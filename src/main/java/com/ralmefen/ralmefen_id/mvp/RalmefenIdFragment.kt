/*
 * Serves as the abstract base fragment for the ID flow's wizard screens, giving each one the same
 * title and subtitle styling, centered image and background. It supplies navigation through the
 * fragment's own NavHostFragment controller. It also leaves the flow by popping the back stack
 * past the login screen. Subclasses provide a layout with title and subtitle views and receive
 * these view operations from the contract.
 */
package com.ralmefen.ralmefen_id.mvp

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.ralmefen.ralmefen_id.R
import com.ralmefen.ui.component.fragment.WizardFragment

import javax.inject.Inject
import javax.inject.Named

abstract class RalmefenIdFragment : WizardFragment(), RalmefenIdContract.View {
    
    /**
     * Field-injected, so injection must finish before onViewCreated, where the lateinit value is
     * read to style the title and subtitle.
     */
    @field:[Inject Named("robotoLight")]
    lateinit var robotoLight: Typeface

    override val backgroundKeyboardShownResId = R.color.default_background_color

    /**
     * The same drawable is also set directly on the root view in onViewCreated.
     */
    override val backgroundKeyboardHiddenResId = R.drawable.id_wizzard_id_bg

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs the base setup first; the calls after it rely on the view that now exists.
        super.onViewCreated(view, savedInstanceState)
        setTitle(getView()!!.findViewById(R.id.title))
        setSubtitle(getView()!!.findViewById(R.id.subtitle))
        setCenteredImage(R.drawable.intercom)
        getView()?.setBackgroundResource(R.drawable.id_wizzard_id_bg)
        setTypeface(getView()!!.findViewById(R.id.title), robotoLight)
        setTypeface(getView()!!.findViewById(R.id.subtitle), robotoLight)
    }

    /**
     * Resolves the controller from the nearest NavHostFragment holding this fragment, so each
     * screen navigates in the same graph.
     */
    override fun navigationController(): NavController = NavHostFragment.findNavController(this)

    /**
     * Pops up to and including ralmefenIdLoginFragment, leaving the flow. Returns false if that
     * destination is not on the back stack.
     */
    override fun finishRalmefenId(): Boolean {
        return navigationController().popBackStack(R.id.ralmefenIdLoginFragment, true)
    }
}
