package com.ralmefen.ralmefen_id.flow

import com.ralmefen.cloudcommunication.internal.empty
import com.ralmefen.ralmefen_id.LoginCredentials
import com.ralmefen.ralmefen_id.util.asObservable
import com.ralmefen.restapi.AgreementVersion

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance holds the state shared by every screen of the flow.
 */
@Singleton
class RalmefenIdFlowModel @Inject constructor() {

    var fromRegistration = false
    var loggedIn = false
    var userId = String.empty()
    /**
     * Pairs a string with a flag; clearTosShowed resets both, to an empty string and false.
     */
    var tosShowed = String.empty() to false
    var wrongPassword = false

    var tosVersion: AgreementVersion = AgreementVersion(
        version = "v0"
    )

    private var login: String = String.empty()
    private var password: String = String.empty()

    /**
     * Builds credentials from whatever login and password were last set, which are empty until the
     * setters run.
     */
    val ralmefenIdCredentials get() = LoginCredentials(login, password)

    fun setRalmefenIdLogin(login: String) {
        this.login = login
    }

    fun setRalmefenIdPassword(password: String) {
        this.password = password
    }

    fun getFromRegistrationAsObservable(): Observable<Boolean> = fromRegistration.asObservable()

    fun clearTosShowed() {
        tosShowed = String.empty() to false
    }
}
