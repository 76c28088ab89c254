/*
 * Gives each fragment subclass keyboard handling, plus the same Hud and HudProgressBar helpers as
 * the activity base, all driven through HudUtil. The keyboard is hidden once the host activity is
 * created. While the fragment is resumed, a KeyboardToggleWatcher on its view reports keyboard
 * changes back to this fragment as its OnKeyboardToggleListener, and subclasses decide how to
 * react. Each HUD show call needs a Context, so it reaches HudUtil only while the fragment is
 * attached. Hide calls pass the stored instance without needing one.
 */
package com.ralmefen.ui.component.fragment

import android.os.Bundle
import android.support.annotation.StringRes
import com.ralmefen.commons.keyboard.KeyboardHelper
import com.ralmefen.commons.keyboard.KeyboardToggleWatcher
import com.ralmefen.commons.keyboard.OnKeyboardToggleListener
import com.ralmefen.rx.core.RxLifecycleFragment
import com.ralmefen.ui.component.R
import com.ralmefen.ui.component.hud.Hud
import com.ralmefen.ui.component.hud.HudAction
import com.ralmefen.ui.component.hud.HudAction.ActionCallback
import com.ralmefen.ui.component.hud.HudProgressBar
import com.ralmefen.ui.component.hud.HudUtil

abstract class BaseFragment : RxLifecycleFragment(), OnKeyboardToggleListener {

    private var hud: Hud? = null
    private var progressHud: HudProgressBar? = null
    /**
     * Non-null only between onResume and onPause, and only if the fragment had a view when it
     * resumed.
     */
    private var keyboardWatcher: KeyboardToggleWatcher? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideKeyboard()
    }


    fun hideKeyboard() {
        KeyboardHelper.hideKeyboard(activity, view)
    }

    override fun onResume() {
        super.onResume()
        view?.let {
            // A new watcher is built on every resume because onPause discards the previous one.
            // Its onResume is called only after the listener is set.
            keyboardWatcher = KeyboardToggleWatcher(it).apply {
                setOnKeyboardToggleListener(this@BaseFragment)
                onResume()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The watcher gets its onPause before the reference is cleared, matching the onResume call
        // made when it was built.
        keyboardWatcher?.onPause()
        keyboardWatcher = null
    }


    fun showProgressHud() {
        // When the fragment is detached, context is null and the let block is skipped. The field
        // then becomes null, so the previous progress instance is dropped without going through
        // HudUtil. The same holds for every showHud below.
        progressHud = context?.let {
            HudUtil.showProgressHud(
                it,
                progressHud
            )
        }
    }

    fun hideProgressHud() {
        progressHud = HudUtil.hideProgressHud(progressHud)
    }

    fun showHud(@StringRes titleResId: Int, @StringRes contentResId: Int) {
        hud = context?.let {
            HudUtil.showHud(
                it,
                hud,
                titleResId,
                contentResId
            )
        }
    }

    fun hideHud() {
        hud = HudUtil.hideHud(hud)
    }

    fun showHud(@StringRes titleResId: Int, content: String) {
        hud = context?.let {
            HudUtil.showHud(
                it,
                hud,
                titleResId,
                content
            )
        }
    }

    fun showHud(
        @StringRes titleResId: Int,
        @StringRes contentResId: Int,
        cancelable: Boolean = true,
        callback: ActionCallback? = null
    ) {
        hud = context?.let {
            HudUtil.showHud(
                it,
                hud,
                titleResId,
                contentResId,
                cancelable,
                callback
            )
        }
    }

    fun showHud(
        @StringRes titleResId: Int,
        @StringRes contentResId: Int,
        cancelable: Boolean = true,
        callbackYes: ActionCallback? = null,
        callbackCancel: ActionCallback? = null
    ) {
        hud = context?.let {
            // The lambda parameter is named callback so that it does not shadow it, which here
            // refers to the Context from the outer let.
            HudUtil.showHud(
                it,
                hud,
                titleResId,
                contentResId,
                cancelable,
                callbackYes?.let { callback -> HudAction(getString(R.string.yes), callback) },
                callbackCancel?.let { callback -> HudAction(getString(R.string.cancel), callback) }
            )
        }
    }

    fun showHud(
        @StringRes titleResId: Int,
        @StringRes contentResId: Int,
        cancelable: Boolean = true,
        actionYes: HudAction? = null,
        actionCancel: HudAction? = null
    ) {
        hud = context?.let {
            HudUtil.showHud(
                it,
                hud,
                titleResId,
                contentResId,
                cancelable,
                actionYes,
                actionCancel
            )
        }
    }

}
