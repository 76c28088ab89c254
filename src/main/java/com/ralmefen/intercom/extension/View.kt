package com.ralmefen.intercom.extension

import android.view.View
import android.widget.Button

fun Button.enable(enabled: Boolean) {
    isEnabled = enabled
}

/**
 * Hidden views are GONE, so they give up their space in the layout.
 */
fun View.visible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
