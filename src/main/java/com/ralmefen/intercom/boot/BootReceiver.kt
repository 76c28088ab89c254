/*
 * Handles a broadcast by starting the app's main components when the application context is
 * MainApplication. A null context or any other application type is ignored, and the intent is not
 * inspected.
 */
package com.ralmefen.intercom.boot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.ralmefen.intercom.MainApplication

import timber.log.Timber

class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("Boot receiver start")
        val context = context?.applicationContext
        when(context) {
            is MainApplication -> context.initializeMainComponents()
            else -> {}
        }
    }
}
