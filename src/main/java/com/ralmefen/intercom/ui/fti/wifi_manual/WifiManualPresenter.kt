/*
 * Restores the stored Wi-Fi settings into the view when it starts, then waits for nextSubject to
 * emit an (ssid, password, security type) triple. Each emission is first written into the model,
 * with the connection type set to manual Wi-Fi, and only then does the view navigate to the user
 * profile on the main thread.
 */
package com.ralmefen.intercom.ui.fti.wifi_manual

import android.arch.lifecycle.Lifecycle

import com.ralmefen.intercom.fti.ConnectionType
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.rpc.api.SecurityType
import com.trello.rxlifecycle2.LifecycleProvider

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class WifiManualPresenter @Inject constructor(private val model: WiFiManualModel) : WiFiManualContract.Presenter {

    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null
    override var view: WiFiManualContract.View? = null

    /**
     * The triple order is ssid, password, security type, as it is unpacked in initView.
     */
    val nextSubject: Subject<Triple<String, String, SecurityType>> = PublishSubject.create()

    override fun initView() {
        super.initView()

        view?.setWifiSettings(model.ssid, model.password, model.securityType)

        nextSubject
            .compose(lifecycleProvider?.bindToLifecycle())
            .doOnNext {
                model.ssid = it.first
                model.password = it.second
                model.securityType = it.third
                model.connectionType = ConnectionType.WIFI_MANUAL
            }
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .subscribeBy {
                view?.navigateToUserProfile()
            }
    }
}
