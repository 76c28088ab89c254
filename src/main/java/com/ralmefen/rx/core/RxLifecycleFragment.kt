/*
 * Exposes the fragment's built-in lifecycle registry, an RxLifecycle provider created lazily on
 * it, and a view accessor that throws when there is no view.
 */
package com.ralmefen.rx.core

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleRegistry
import android.support.v4.app.Fragment
import android.view.View
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle2.LifecycleProvider

abstract class RxLifecycleFragment : Fragment() {
    private val registry: LifecycleRegistry by lazy {
        // Casts rather than creates, so it throws ClassCastException if the base lifecycle is not
        // a LifecycleRegistry.
        return@lazy super.getLifecycle() as LifecycleRegistry
    }

    /**
     * Renames the JVM getter so it does not clash with getProvider() below.
     */
    @get:JvmName("provider")
    protected val provider: LifecycleProvider<Lifecycle.Event> by lazy {
        return@lazy AndroidLifecycle.createLifecycleProvider(this)
    }

    override fun getLifecycle(): LifecycleRegistry = registry

    protected fun getProvider(): LifecycleProvider<Lifecycle.Event> = provider

    /** The support library's Fragment has no requireView(); the fragments' views exist when they call it. */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")
}
