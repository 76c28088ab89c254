/*
 * Declares a pair of callbacks that implementers receive on resume and on pause.
 */
package com.ralmefen.intercom.lifecycle

interface ILifecycle {
    fun onResume()
    fun onPause()
}
