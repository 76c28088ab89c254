/*
 * Declares the login contract for a user who may be signed in locally, remotely or both, with
 * every answer delivered as an Observable of a Boolean, a user or a token. Default methods build
 * on the abstract primitives: isLoggedIn zips the two login checks, logOut zips logOutUser with
 * removeUserData, and logOutUser zips the local and remote logouts. These combined streams replace
 * a failure with DEFAULT_ERROR_OBSERVABLE instead of passing the error on. Implementations also
 * expose two subjects so other code can observe login and logout results.
 */
package com.ralmefen.intercom.manage.user

import com.ralmefen.intercom.model.LocalUser
import com.ralmefen.intercom.model.RemoteUser
import com.ralmefen.intercom.model.TokenType
import com.ralmefen.intercom.model.User
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.intercom.rx.booleanZipper
import com.ralmefen.rpc.api.Token

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.Subject

import timber.log.Timber

interface IUserManager {

    /**
     * Zip pairs the first item of each check, so both streams are subscribed. The when yields
     * false only when both sides are false, so one logged-in side is enough.
     */
    fun isLoggedIn(): Observable<Boolean> =
            Observable.zip(
                    isLocalUserLoggedIn(),
                    isRemoteUserLoggedIn(),
                    BiFunction<Boolean, Boolean, Boolean> { local, remote ->
                        when {
                            local && remote -> true
                            !local && remote -> true
                            local && !remote -> true
                            else -> false
                        }
                    }
            )
                    .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)

    /**
     * Matching compares the exact runtime class, so a subclass of LocalUser or RemoteUser falls
     * into the else branch.
     */
    fun logIn(user: User): Observable<Boolean> =
            when (user::class) {
                LocalUser::class -> logInLocalUser(user as LocalUser)
                RemoteUser::class -> logInRemoteUser(user as RemoteUser)
                else -> DEFAULT_ERROR_OBSERVABLE
            }

    fun logOut(): Observable<Boolean> {
        return Observable.zip(
                logOutUser(),
                removeUserData(),
                booleanZipper)
                .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
                .doOnNext { Timber.d("User log out status: $it") }
    }

    val onLogInSubject: Subject<Boolean>
    val onLogOutSubject: Subject<Boolean>

    fun logInLocalUser(user: LocalUser): Observable<Boolean>
    fun logInRemoteUser(user: RemoteUser): Observable<Boolean>

    fun logOutUser(): Observable<Boolean> =
            Observable.zip(
                    logOutLocalUser(),
                    logOutRemoteUser(),
                    booleanZipper)
                    .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)

    fun logOutLocalUser(): Observable<Boolean>
    fun logOutRemoteUser(): Observable<Boolean>
    fun removeUserData(): Observable<Boolean>

    fun isLocalUserLoggedIn(): Observable<Boolean>
    fun isRemoteUserLoggedIn(): Observable<Boolean>

    fun getUser(): Observable<LocalUser>
    fun getLocalUser(): Observable<LocalUser>
    fun getRemoteUser(): Observable<RemoteUser>

    fun saveToken(deviceId: String, tokenType: TokenType, token: Token): Observable<Boolean>
    fun readToken(deviceId: String, tokenType: TokenType): Observable<Token>
    fun removeToken(deviceId: String, tokenType: TokenType): Observable<Boolean>
}
