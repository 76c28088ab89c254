/*
 * Defines the MVP contract for the ID flow screens: views offer a progress overlay, error
 * clearing, navigation and leaving the flow, and presenters hold a lifecycle provider. The default
 * initView enforces the call order, so setupLifecycleProvider must run before initView.
 */
package com.ralmefen.ralmefen_id.mvp

import android.arch.lifecycle.Lifecycle

import androidx.navigation.NavController

import com.ralmefen.mvp.MvpContract
import com.trello.rxlifecycle2.LifecycleProvider

interface RalmefenIdContract {

    interface View : MvpContract.View {
        fun showProgressHud()
        fun hideProgressHud()
        fun clearError()
        fun navigationController(): NavController
        fun finishRalmefenId(): Boolean
    }

    interface Presenter<V : MvpContract.View> : MvpContract.Presenter<V> {
        var lifecycleProvider: LifecycleProvider<Lifecycle.Event>?

        override fun initView() {
            // Fails fast with a RuntimeException when initView runs before a provider has been
            // set.
            if (lifecycleProvider == null)
                throw RuntimeException("Lifecycle Provider is null. Make sure is set correctly!")
        }

        fun setupLifecycleProvider(lifecycleProvider: LifecycleProvider<Lifecycle.Event>) {
            this.lifecycleProvider = lifecycleProvider
        }
    }

    interface Model : MvpContract.Model
}
