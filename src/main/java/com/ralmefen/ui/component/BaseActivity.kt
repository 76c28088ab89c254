/*
 * Gives each activity subclass one dialog-style Hud and one progress HudProgressBar, both driven
 * through HudUtil. Every show or hide call passes the instance currently held to HudUtil, then
 * stores whatever HudUtil returns back into the field, so the next call works on the latest
 * instance. The showHud overloads differ only in how the content and buttons are supplied. Two of
 * them build yes and cancel buttons from plain callbacks.
 */
package com.ralmefen.ui.component

import android.support.annotation.StringRes
import com.ralmefen.rx.core.RxLifecycleActivity
import com.ralmefen.ui.component.hud.Hud
import com.ralmefen.ui.component.hud.HudAction
import com.ralmefen.ui.component.hud.HudAction.ActionCallback
import com.ralmefen.ui.component.hud.HudProgressBar
import com.ralmefen.ui.component.hud.HudUtil

abstract class BaseActivity : RxLifecycleActivity() {

    /**
     * Replaced by the result of each HudUtil call and null until the first one.
     */
    private var hud: Hud? = null
    private var progressHud: HudProgressBar? = null


    fun showProgressHud() {
        progressHud = HudUtil.showProgressHud(
            this,
            progressHud
        )
    }

    fun hideProgressHud() {
        progressHud = HudUtil.hideProgressHud(progressHud)
    }

    fun showHud(@StringRes titleResId: Int, @StringRes contentResId: Int) {
        hud = HudUtil.showHud(
            this,
            hud,
            titleResId,
            contentResId
        )
    }

    fun hideHud() {
        hud = HudUtil.hideHud(hud)
    }

    fun showHud(@StringRes titleResId: Int, content: String) {
        hud = HudUtil.showHud(
            this,
            hud,
            titleResId,
            content
        )
    }

    /**
     * A call with only a title id and a content id resolves to the two-argument overload, because
     * Kotlin prefers a candidate that needs no default values.
     */
    fun showHud(
        @StringRes titleResId: Int,
        @StringRes contentResId: Int,
        cancelable: Boolean = true,
        callback: ActionCallback? = null
    ) {
        hud = HudUtil.showHud(
            this,
            hud,
            titleResId,
            contentResId,
            cancelable,
            callback
        )
    }

    fun showHud(
        @StringRes titleResId: Int,
        @StringRes contentResId: Int,
        cancelable: Boolean = true,
        callbackYes: ActionCallback? = null,
        callbackCancel: ActionCallback? = null
    ) {
        // Each non-null callback is wrapped in a HudAction labelled with the yes or cancel string.
        // A null callback is passed on as a null action.
        hud = HudUtil.showHud(
            this,
            hud,
            titleResId,
            contentResId,
            cancelable,
            callbackYes?.let { HudAction(getString(R.string.yes), it) },
            callbackCancel?.let { HudAction(getString(R.string.cancel), it) }
        )
    }

    fun showHud(
        @StringRes titleResId: Int,
        @StringRes contentResId: Int,
        cancelable: Boolean = true,
        actionYes: HudAction? = null,
        actionCancel: HudAction? = null
    ) {
        hud = HudUtil.showHud(
            this,
            hud,
            titleResId,
            contentResId,
            cancelable,
            actionYes,
            actionCancel
        )
    }
}
