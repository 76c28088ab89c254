/*
 * Validates manually entered Ethernet settings and, once all fields pass, stores them in the model
 * and calls the view's navigateToUserProfile. initView first fills the view from the model's
 * current settings, then subscribes to nextSubject and checks each settings object pushed into it,
 * one field at a time.
 */
package com.ralmefen.intercom.ui.fti.ethernet_manual

import android.arch.lifecycle.Lifecycle
import com.ralmefen.intercom.fti.EthernetSettings
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class EthernetManualPresenter @Inject constructor(
    private val model: EthernetManualModel)
    : EthernetManualContract.Presenter {

    override var view: EthernetManualContract.View? = null
    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null

    /**
     * PublishSubject only delivers items emitted after subscription, so initView must subscribe
     * before the first settings object is pushed here.
     */
    val nextSubject: Subject<EthernetSettings> = PublishSubject.create<EthernetSettings>()

    override fun setupLifecycleProvider(lifecycleProvider: LifecycleProvider<Lifecycle.Event>) {
        super.setupLifecycleProvider(lifecycleProvider)
    }

    override fun setupView(view: EthernetManualContract.View) {
        super.setupView(view)
    }

    override fun initView() {
        super.initView()
        view?.setEthernetValues(model.ethernetSettings)
        // Checks run in order and stop at the first failure. For example, with a valid IP and a
        // bad subnet mask, showInvalidIpAddress and showInvalidSubnetMask are called, while the
        // gateway and DNS are never checked or reported.
        nextSubject
                .map { Pair(it, model.validate(it.ipAddress)) }
                .doOnNext { (_, result) -> view?.showInvalidIpAddress(result) }
                .filter { it.second }

                .map { Pair(it.first, model.validate(it.first.subnetMask)) }
                .doOnNext { view?.showInvalidSubnetMask(it.second) }
                .filter { it.second }

                .map { Pair(it.first, model.validate(it.first.gateway)) }
                .doOnNext { view?.showInvalidGateway(it.second) }
                .filter { it.second }

                .map { Pair(it.first, model.validateDns(it.first.dns)) }
                .doOnNext { view?.showInvalidDns(it.second) }
                .filter { it.second }
                .map { it.first }

                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .subscribeBy (onNext = {
                    model.ethernetSettings = it
                    view?.navigateToUserProfile()
                })
    }
}
