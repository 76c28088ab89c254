/*
 * Turns the three click subjects into choices: each emission stores a connection type in the
 * model, then asks the view, if one is attached, to navigate.
 */
package com.ralmefen.intercom.ui.fti.connection_type

import android.arch.lifecycle.Lifecycle
import com.ralmefen.intercom.fti.ConnectionType
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class ConnectionTypePresenter @Inject constructor(private val model: ConnectionTypeModel):
        ConnectionTypeContract.Presenter {
    override var view: ConnectionTypeContract.View? = null
    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null
    /**
     * PublishSubjects deliver only the events emitted after subscription; the fragment subscribes
     * them to its click streams.
     */
    val wifiSubject: Subject<Unit> = PublishSubject.create<Unit>()
    val ethernetAutoSubject: Subject<Unit> = PublishSubject.create<Unit>()
    val ethernetManualSubject: Subject<Unit> = PublishSubject.create<Unit>()

    /**
     * Subscriptions start at construction, so clicks take effect once the fragment subscribes;
     * with no view set, the type is stored but no navigation happens.
     */
    init {
        wifiSubject.subscribeBy(onNext = {
            model.connectionType = ConnectionType.WIFI_AUTO
            view?.navigateToWifi()})

        ethernetAutoSubject.subscribeBy(onNext = {
            model.connectionType = ConnectionType.ETHERNET_AUTO
            view?.navigateToEthernetAuto()})

        ethernetManualSubject.subscribeBy(onNext = {
            model.connectionType = ConnectionType.ETHERNET_MANUAL
            view?.navigateToEthernetManual()})
    }
}
