/*
 * Shows and dismisses modal HUD dialogs, all built with the HudDialog style. Each show method
 * first dismisses the HUD the caller passes in, then builds, shows and returns a new one, so
 * callers keep one reference and reassign it from every call. The hide methods always return null
 * for the same reassign pattern. The yes/cancel callback overload turns its callbacks into
 * labelled actions and passes them to the action overload, which does the building.
 */
package com.ralmefen.ui.component.hud

import android.content.Context
import android.support.annotation.StringRes
import android.support.v4.content.res.ResourcesCompat
import android.view.Window

import com.ralmefen.ui.component.R

import timber.log.Timber

class HudUtil {

    companion object {
        /**
         * Does nothing when either argument is null; otherwise the theme-resolved transparent
         * colour becomes the window background.
         */
        fun setTransparentBackground(window: Window?, context: Context?) {
            if (window != null && context != null) {
                window.setBackgroundDrawable(ResourcesCompat.getDrawable(
                        context.resources,
                        android.R.color.transparent,
                        context.theme))
            }
        }

        /**
         * Unlike showHud, nothing here is caught, so the result is never null.
         */
        fun showProgressHud(context: Context, dismissHud: HudProgressBar?): HudProgressBar {
            hideProgressHud(dismissHud)
            val actualHud = HudProgressBar(context, R.style.HudDialog)
            actualHud.show()
            return actualHud
        }

        /**
         * Returns null so a caller can clear its field in one statement: progressHud =
         * hideProgressHud(progressHud).
         */
        fun hideProgressHud(progressHud: HudProgressBar?): HudProgressBar? {
            progressHud?.run {
                dismiss()
            }
            return null
        }

        fun showHud(context: Context, hud: Hud?, @StringRes titleResId: Int, @StringRes contentResId: Int): Hud? {
            var actualHud: Hud? = null
            try {
                // The old HUD is dismissed before building, so if building fails nothing is left
                // on screen and null comes back.
                hideHud(hud)
                val builder = Hud.Builder(context, R.style.HudDialog, contentResId)
                builder.setTitle(titleResId)
                actualHud = builder.build()
                if (actualHud != null) {
                    actualHud.show()
                }
            } catch (e: HudException) {
                Timber.e(e)
                actualHud = null
            }
            return actualHud
        }

        fun hideHud(hud: Hud?): Hud? {
            hud?.run {
                dismiss()
            }
            return null
        }

        fun showHud(context: Context, hud: Hud?, @StringRes titleResId: Int, content: String): Hud? {
            var actualHud: Hud? = null
            try {
                hideHud(hud)
                val builder = Hud.Builder(context, R.style.HudDialog, content)
                builder.setTitle(titleResId)
                actualHud = builder.build()
                if (actualHud != null) {
                    actualHud.show()
                }
            } catch (e: HudException) {
                Timber.e(e)
                actualHud = null
            }
            return actualHud
        }

        fun showHud(context: Context, hud: Hud?, @StringRes titleResId: Int, @StringRes contentResId: Int,
                    cancelable: Boolean = true,
                    callback: HudAction.ActionCallback? = null): Hud? {
            var actualHud: Hud? = null
            try {
                hideHud(hud)
                val builder = Hud.Builder(context, R.style.HudDialog, contentResId)
                builder.setTitle(titleResId)
                // With a callback, one OK-labelled action is added; without one, no action is
                // added here.
                callback?.let {
                    builder.addAction(HudAction(context.getString(R.string.ok), it))
                }
                actualHud = builder.build()
                actualHud?.run {
                    // Cancelable, true by default, is set before show so it holds from the moment
                    // the dialog appears.
                    setCancelable(cancelable)
                    show()
                }
            } catch (e: HudException) {
                Timber.e(e)
                actualHud = null
            }
            return actualHud
        }

        fun showHud(context: Context, hud: Hud?, @StringRes titleResId: Int, @StringRes contentResId: Int,
                    cancelable: Boolean = true,
                    callbackYes: HudAction.ActionCallback? = null,
                    callbackCancel: HudAction.ActionCallback? = null): Hud? {

            // Each non-null callback becomes a HudAction labelled yes or cancel; a null callback
            // becomes a null action, which the overload below skips.
            return showHud(context, hud, titleResId, contentResId, cancelable,
                    callbackYes?.let { HudAction(context.getString(R.string.yes), it) },
                    callbackCancel?.let { HudAction(context.getString(R.string.cancel), it) })
        }

        fun showHud(context: Context, hud: Hud?, @StringRes titleResId: Int, @StringRes contentResId: Int,
                    cancelable: Boolean = true,
                    actionYes: HudAction? = null,
                    actionCancel: HudAction? = null): Hud? {
            var actualHud: Hud? = null
            try {
                hideHud(hud)
                val builder = Hud.Builder(context, R.style.HudDialog, contentResId)
                builder.setTitle(titleResId)
                // Actions are added yes first, then cancel; either may be absent.
                actionYes?.let { builder.addAction(it) }
                actionCancel?.let { builder.addAction(it) }
                actualHud = builder.build()
                actualHud?.run {
                    setCancelable(cancelable)
                    show()
                }
            } catch (e: HudException) {
                Timber.e(e)
                actualHud = null
            }
            return actualHud
        }
    }
}
