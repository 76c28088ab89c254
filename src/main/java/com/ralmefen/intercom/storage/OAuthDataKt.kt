/*
 * Reports whether the OAuth data holds a non-empty access token, either directly or wrapped in an
 * Observable.
 */
package com.ralmefen.intercom.storage

import com.ralmefen.cloudcommunication.internal.OAuthData
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import io.reactivex.Observable

fun OAuthData.isLoggedInUser(): Observable<Boolean>{
    // Checked at each subscription; an exception while reading the token is routed to
    // DEFAULT_ERROR_OBSERVABLE.
    return Observable.create<Boolean>{
        try {
            it.onNext(this.isLoggedIn())
            it.onComplete()
        } catch (e: Exception){
            it.onError(e)
        }
    }.onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
}

fun OAuthData.isLoggedIn(): Boolean{
    return this.oAuthToken.accessToken.isNotEmpty()
}
