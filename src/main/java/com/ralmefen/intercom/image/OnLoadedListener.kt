/*
 * Callback that receives the drawable once a load succeeds; the default ignores it.
 */
package com.ralmefen.intercom.image

import android.graphics.drawable.Drawable

interface OnLoadedListener {

    fun load(resource: Drawable)

    companion object Util {

        val DEFAULT_ON_IMAGE_LOADED_LISTENER: OnLoadedListener = object : OnLoadedListener {
            override fun load(resource: Drawable) {}
        }
    }
}
