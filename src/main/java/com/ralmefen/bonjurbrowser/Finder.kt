/*
 * Lifecycle-aware contract that reports services it finds to the given listener.
 */
package com.ralmefen.bonjurbrowser

import com.ralmefen.commons.LifecycleListener

interface Finder : LifecycleListener {

    fun find(onFindListener: OnFindListener)

}
