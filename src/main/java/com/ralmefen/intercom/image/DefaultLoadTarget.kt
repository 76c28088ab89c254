/*
 * A Glide Target in which every callback does nothing; it never reports a size to Glide and keeps
 * no request.
 */
package com.ralmefen.intercom.image

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

class DefaultLoadTarget : Target<Drawable> {

    override fun onLoadStarted(placeholder: Drawable?) = Unit

    override fun onLoadFailed(errorDrawable: Drawable?) = Unit

    override fun removeCallback(cb: SizeReadyCallback) = Unit

    override fun getSize(cb: SizeReadyCallback) = Unit

    override fun getRequest(): Request? = null

    /**
     * The argument is dropped, so getRequest always returns null.
     */
    override fun setRequest(request: Request?) = Unit

    override fun onStart() = Unit

    override fun onStop() = Unit

    override fun onDestroy() = Unit

    override fun onLoadCleared(placeholder: Drawable?) = Unit

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = Unit

    companion object Util {

        /**
         * Shared instance that ImageLoader.stopAll emits as its fallback item when clearing a
         * target throws.
         */
        val DEFAULT_TARGET: DefaultLoadTarget = DefaultLoadTarget()
    }
}
