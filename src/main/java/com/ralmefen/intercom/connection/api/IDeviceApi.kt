/*
 * Declares the reactive operations a client performs on one intercom device, each returning an
 * Observable: getting the SIP account, logging in, opening a relay and watching its state, and
 * finding a user by name. Only the three screenshot calls have bodies, so implementations may
 * leave them unchanged.
 */
package com.ralmefen.intercom.connection.api

import com.ralmefen.intercom.rx.DEFAULT_OBSERVABLE
import com.ralmefen.intercom.rx.DEFAULT_SCREENSHOT_SESSION_OBSERVABLE
import com.ralmefen.intercom.rx.createDefaultEmptyObservable
import com.ralmefen.restapi.ScreenshotSession
import com.ralmefen.rpc.api.RelayStateChanged
import com.ralmefen.rpc.api.SipAccount
import com.ralmefen.rpc.api.User
import com.ralmefen.stomp.ScreenShot

import io.reactivex.Observable

interface IDeviceApi {

    fun getAccount(): Observable<SipAccount>

    fun login(): Observable<Boolean>

    fun openRelay(relay:Int, timeout:Int): Observable<Boolean>

    fun listenToRelayStateChanged(relay:Int): Observable<RelayStateChanged>

    /**
     * Unless overridden, this returns whatever createDefaultEmptyObservable builds, and the two
     * screenshot calls below return shared default observables.
     */
    fun startScreenshots(): Observable<ScreenShot> {
        return createDefaultEmptyObservable()
    }

    fun stopScreenshots(): Observable<Boolean> {
        return DEFAULT_OBSERVABLE
    }

    fun updateScreenshots(): Observable<ScreenshotSession> {
        return DEFAULT_SCREENSHOT_SESSION_OBSERVABLE
    }

    fun getUserByName(userName: String): Observable<User>
}
