/*
 * Gives the activity its own lazily built LifecycleRegistry, returned by getLifecycle(), and an
 * RxLifecycle provider built lazily on top of it.
 */
package com.ralmefen.rx.core

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleRegistry
import android.support.v7.app.AppCompatActivity
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle2.LifecycleProvider

abstract class RxLifecycleActivity : AppCompatActivity() {
    /*
     * Own lifecycle registry, exposed through getLifecycle(); the rx lifecycle
     * provider is created on top of it.
     */

    private val registry: LifecycleRegistry by lazy {
        // Creates a new registry owned by this activity, separate from the one AppCompatActivity
        // keeps.
        return@lazy LifecycleRegistry(this)
    }

    private val provider: LifecycleProvider<Lifecycle.Event> by lazy {
        // createLifecycleProvider observes getLifecycle(), so it binds to the registry above.
        return@lazy AndroidLifecycle.createLifecycleProvider(this)
    }

    override fun getLifecycle(): LifecycleRegistry = registry

    protected fun getProvider2(): LifecycleProvider<Lifecycle.Event> = provider

    /**
     * Returns the same provider object as getProvider2().
     */
    protected fun lifecycleProvider() = getProvider2()
}
