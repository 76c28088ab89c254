/*
 * Implements the user contract with a key-value storage for the local user and device tokens, an
 * OAuth repository for the remote user, and a token helper plus a storage helper that clear data
 * on logout. logIn and logOut reuse the interface defaults, turn errors into false and push each
 * result into the matching PublishSubject. The reading methods pick local storage or the OAuth
 * record depending on which side is logged in. The class is an injected singleton, and create
 * builds one by hand from MainApplication providers.
 */
package com.ralmefen.intercom.manage.user

import android.content.Context

import com.ralmefen.cloudcommunication.internal.OAuthRepository
import com.ralmefen.intercom.MainApplication
import com.ralmefen.intercom.firebase.messaging.FirebaseTokenHelper
import com.ralmefen.intercom.model.LocalUser
import com.ralmefen.intercom.model.RemoteUser
import com.ralmefen.intercom.model.TokenType
import com.ralmefen.intercom.model.User
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.intercom.rx.DEFAULT_OBSERVABLE
import com.ralmefen.intercom.rx.booleanZipper
import com.ralmefen.intercom.storage.StorageHelper
import com.ralmefen.intercom.storage.isLocalUser
import com.ralmefen.intercom.storage.isLoggedInUser
import com.ralmefen.intercom.storage.readDeviceUserToken
import com.ralmefen.intercom.storage.readLocalUser
import com.ralmefen.intercom.storage.removeDeviceUserToken
import com.ralmefen.intercom.storage.removeLocalUser
import com.ralmefen.intercom.storage.saveDeviceUserToken
import com.ralmefen.intercom.storage.saveLocalUser
import com.ralmefen.rpc.api.Token
import com.ralmefen.snappydb.storage.RxSnappyDbStorage

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class UserManager
@Inject
constructor(
        private val storage: RxSnappyDbStorage,
        private val oAuthRepository: OAuthRepository,
        private val firebaseTokenHelper: FirebaseTokenHelper,
        private val storageHelper: StorageHelper)
    : IUserManager {

    // A PublishSubject replays nothing, so a listener that subscribes after a login or logout
    // misses that result.
    override val onLogInSubject: Subject<Boolean> = PublishSubject.create<Boolean>()
    override val onLogOutSubject: Subject<Boolean> = PublishSubject.create<Boolean>()

    // The subject is fed from doOnNext, so it emits only when the caller subscribes to the
    // returned stream, and it receives false when the login failed.
    override fun logIn(user: User): Observable<Boolean> =
            super.logIn(user)
                    .onErrorReturnItem(false)
                    .doOnNext { onLogInSubject.onNext(it) }

    override fun logOut(): Observable<Boolean> =
            super.logOut()
                    .onErrorReturnItem(false)
                    .doOnNext { onLogOutSubject.onNext(it) }

    // The combined result of the token removal and storage clear is passed on, and an error
    // becomes the fallback item. Each result is also logged.
    override fun removeUserData(): Observable<Boolean> =
            firebaseTokenHelper.removeCurrentToken()
                    .doOnNext { Timber.d("Remove current token: $it") }
                    .zipWith(
                            storageHelper.clear()
                                    .doOnNext { Timber.d("Full storage clean status: $it") },
                            booleanZipper)
                    .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)

    // Unlike logOutLocalUser, this maps any emitted item to true. The repository's own result
    // appears only in the log.
    override fun logOutRemoteUser(): Observable<Boolean> =
            oAuthRepository.delete()
                    .doOnNext { Timber.d("Remove current remote user: $it") }
                    .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
                    .map { true }

    // The storage's removal result is passed through as the status, and logOutUser zips it with
    // the remote logout's result.
    override fun logOutLocalUser(): Observable<Boolean> =
            storage.removeLocalUser()
                    .doOnNext { Timber.d("Remove current local user: $it") }
                    .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)

    override fun logInLocalUser(user: LocalUser) = storage.saveLocalUser(user)
    // A remote login does no work here and only returns DEFAULT_OBSERVABLE; the remote state is
    // read from the OAuth repository instead.
    override fun logInRemoteUser(user: RemoteUser) = DEFAULT_OBSERVABLE

    // switchMap drops the previous inner stream whenever the local check emits again. When no
    // local user is stored, the OAuth record is wrapped as a LocalUser, so callers get a LocalUser
    // either way.
    override fun getUser(): Observable<LocalUser> = isLocalUserLoggedIn()
            .switchMap { local ->
                when (local) {
                    true -> getLocalUser()
                    else -> oAuthRepository.readOrDefault().map { LocalUser.create(it) }
                }
            }

    override fun getLocalUser(): Observable<LocalUser> = storage.readLocalUser()

    override fun getRemoteUser(): Observable<RemoteUser> = oAuthRepository.readOrDefault().map { RemoteUser.create(it) }

    override fun isLocalUserLoggedIn(): Observable<Boolean> = storage.isLocalUser()
    // The login state comes from the OAuth record's own isLoggedInUser stream, flattened into one
    // Boolean stream.
    override fun isRemoteUserLoggedIn(): Observable<Boolean> = oAuthRepository.readOrDefault().flatMap { it.isLoggedInUser() }

    // Tokens are kept per device and token type, so readToken and removeToken must be given the
    // same deviceId and tokenType pair.
    override fun saveToken(deviceId: String, tokenType: TokenType, token: Token): Observable<Boolean> = storage.saveDeviceUserToken(deviceId, tokenType, token)

    override fun readToken(deviceId: String, tokenType: TokenType): Observable<Token> = storage.readDeviceUserToken(deviceId, tokenType)

    override fun removeToken(deviceId: String, tokenType: TokenType): Observable<Boolean> = storage.removeDeviceUserToken(deviceId, tokenType)

    companion object {
        // Builds an instance directly from MainApplication providers instead of through the
        // injected constructor. Each call returns a new object, so the singleton scope does not
        // apply here.
        fun create(applicationContext: Context): UserManager =
                UserManager(MainApplication.provideStorage(applicationContext),
                        MainApplication.provideOAuthRepository(applicationContext),
                        MainApplication.provideFirebaseTokenHelper(applicationContext),
                        MainApplication.provideStorageHelper(applicationContext))
    }
}
