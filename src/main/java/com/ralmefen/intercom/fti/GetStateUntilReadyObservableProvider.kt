package com.ralmefen.intercom.fti

import com.ralmefen.rpc.core.Response
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.io.Serializable

private class GetStateUntilReadyObservableProvider(private val observable: Observable<Response<Serializable>>?) :
    Function<Unit, Observable<Response<Serializable>>?> {

    /**
     * Ignores its Unit input and always returns the held observable, which may be null.
     */
    override fun apply(it: Unit): Observable<Response<Serializable>>? {
        return observable
    }
}
