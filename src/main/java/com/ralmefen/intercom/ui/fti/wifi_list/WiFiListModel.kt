/*
 * Supplies the presenter's data. load maps each access point emitted by the FTI service into a
 * WiFiItem. save records the chosen access point on the shared flow model and returns the shared
 * DEFAULT_OBSERVABLE.
 */
package com.ralmefen.intercom.ui.fti.wifi_list

import com.ralmefen.intercom.fti.FtiService
import com.ralmefen.intercom.rx.DEFAULT_OBSERVABLE
import com.ralmefen.intercom.ui.fti.FtiFlowModel
import com.ralmefen.rpc.api.AccessPoint

import io.reactivex.Observable

import javax.inject.Inject

class WiFiListModel @Inject constructor(private val ftiFlowModel: FtiFlowModel, private val ftiService: FtiService) : WiFiListContract.Model {

    override fun load(): Observable<Item> {
        return ftiService.accessPoints().map { WiFiItem(it) }
    }

    override fun save(accessPoint: AccessPoint): Observable<Boolean> {
        // The assignment runs as soon as save is called, not when the returned observable is
        // subscribed.
        return DEFAULT_OBSERVABLE.also { ftiFlowModel.accessPoint = accessPoint }
    }
}
