/*
 * Declares the view, presenter and model roles for the Bluetooth step of the fti wizard, each
 * built on the shared MVP contract. The presenter sends commands to the view and calls the model.
 * The model reports Bluetooth state, prepares flow and watchdog state, and exposes a Boolean
 * stream from the watchdog.
 */
package com.ralmefen.intercom.ui.fti.bluetooth

import android.arch.lifecycle.Lifecycle
import android.support.v4.app.FragmentActivity
import com.ralmefen.intercom.ui.mvp.ApplicationMvpContract
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.subjects.Subject

interface BluetoothContract {

    interface View : ApplicationMvpContract.View {
        fun enable()
        fun navigateToGroupName()
        fun rangeTest()
    }

    interface Presenter : ApplicationMvpContract.Presenter<View> {
        fun setupListener()
        fun disposeListener()
        fun emitEnable()
        fun enable(activity: FragmentActivity)
    }

    interface Model : ApplicationMvpContract.Model {
        fun isBluetoothOn(): Boolean
        fun isFtiInProgress(): Boolean
        fun enable(activity: FragmentActivity)
        fun clearFlow()
        fun setupWatchdog()
        fun setupRangeTest()
        /**
         * Watchdog stream of Bluetooth state; the presenter acts only on false values, treating
         * them as a reason to ask for Bluetooth again.
         */
        fun listen(): Subject<Boolean>
    }
}
