package com.ralmefen.intercom.fti

import com.ralmefen.rpc.core.Response
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.io.Serializable

private class GetStateAndDisconnectObservableProvider(private val observable: Observable<Response<Serializable>>?) : Function<Unit, Observable<Response<Serializable>>?> {

    /**
     * Ignores its Unit input and returns the same held observable on every call, even when it is
     * null.
     */
    override fun apply(it: Unit): Observable<Response<Serializable>>? {
        return observable
    }
}
