/*
 * Serves the password step: it supplies the ssid for the subtitle and, once initView runs, turns
 * each password emitted on nextSubject into stored flow state and a move to the user profile
 * screen.
 */
package com.ralmefen.intercom.ui.fti.wifi_password

import android.arch.lifecycle.Lifecycle

import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.rpc.api.SecurityType
import com.ralmefen.rpc.api.WlanConfig
import com.trello.rxlifecycle2.LifecycleProvider

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class WiFiPasswordPresenter @Inject constructor(private val model: WiFiPasswordModel) : WiFiPasswordContract.Presenter {

    override var view: WiFiPasswordContract.View? = null
    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null

    override fun getWifiSsid(): String {
        return model.getSsid()
    }

    val nextSubject: Subject<String> = PublishSubject.create()

    override fun initView() {
        super.initView()

        nextSubject
            .compose(lifecycleProvider?.bindToLifecycle())
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .subscribeBy {
                // Any password, for example "secret123", is stored both as-is and in
                // WlanConfig(WPA_PSK, "secret123"); the security type is fixed here.
                model.password = it
                model.wlanConfig = WlanConfig(SecurityType.WPA_PSK, it)

                view?.navigateToUserProfile()
            }
    }

}
