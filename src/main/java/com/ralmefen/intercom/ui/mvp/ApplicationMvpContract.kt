/*
 * Extends the generic MVP contract with app-wide pieces. Presenters hold an RxLifecycle provider,
 * which must be set through setupLifecycleProvider before initView runs. Views expose a
 * NavController, and the default navigation helpers are built on it alongside progress and
 * keyboard hooks.
 */
package com.ralmefen.intercom.ui.mvp

import android.arch.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.ralmefen.intercom.R
import com.ralmefen.mvp.MvpContract
import com.trello.rxlifecycle2.LifecycleProvider

interface ApplicationMvpContract{

    interface Model : MvpContract.Model

    interface Presenter<V : View> : MvpContract.Presenter<V> {
        var lifecycleProvider: LifecycleProvider<Lifecycle.Event>?

        // The lifecycle provider has to be set before the view is initialised
        override fun initView() {
            // Fails fast rather than letting lifecycle-bound work start without a provider. A
            // presenter that overrides initView loses this check unless it calls the interface's
            // version.
            if (lifecycleProvider == null) throw RuntimeException("Lifecycle Provider is null. Make sure is set correctly!")
        }

        fun setupLifecycleProvider(lifecycleProvider: LifecycleProvider<Lifecycle.Event>){
            this.lifecycleProvider = lifecycleProvider
        }
    }

    interface View : MvpContract.View {
        fun navigateToBluetooth() = navigationController().navigate(R.id.bluetoothFragment)

        /**
         * Returns false when NavController has nothing to pop from the back stack.
         */
        fun navigateToPrevious(): Boolean = navigationController().popBackStack()

        fun navigationController(): NavController

        fun showProgressHud()

        fun hideProgressHud()

        fun hideKeyboard()
    }
}
