/*
 * Base dialog fragment that places each subclass's content layout inside a shared frame with a
 * title. Subclasses supply a content layout and a title string resource. The content is inflated
 * in onCreateView, and the title is set once the view exists.
 */
package com.ralmefen.intercom.ui.base

import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.annotation.StringRes
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.ralmefen.intercom.R

abstract class BaseDialogFragment : DialogFragment() {

    @LayoutRes
    abstract fun getContentLayoutResId(): Int

    @StringRes
    abstract fun getTitleResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE hides the platform dialog title, because the shared layout shows its own.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater and container arguments are not used. The base layout is inflated with no
        // parent, so its root layout params are not applied.
        val baseView = LayoutInflater.from(this.context).inflate(R.layout.fragment_dialog_base, null, false)
        baseView.findViewById<FrameLayout>(R.id.content).addView(
                LayoutInflater.from(baseView.context).inflate(getContentLayoutResId(), null, false))
        return baseView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared base layout must contain a TextView with id title.
        this.view!!.findViewById<TextView>(R.id.title).setText(getTitleResId())
    }

}
