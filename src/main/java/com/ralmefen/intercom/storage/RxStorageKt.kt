/*
 * Stores the local user, the current Firebase token and per-device user tokens in
 * RxSnappyDbStorage under fixed keys. Save and remove calls map the storage result to true and
 * route errors to DEFAULT_ERROR_OBSERVABLE. readLocalUser and readDeviceUserToken pass read errors
 * through unchanged, while the Firebase token read falls back to String.empty().
 */
package com.ralmefen.intercom.storage

import com.ralmefen.intercom.extension.empty
import com.ralmefen.intercom.model.LocalUser
import com.ralmefen.intercom.model.TokenType
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.rpc.api.Token
import com.ralmefen.snappydb.storage.RxSnappyDbStorage
import io.reactivex.Observable

private const val LOCAL_USER = "LOCAL_USER"
private const val CURRENT_FIREBASE_TOKEN = "CURRENT_FIREBASE_TOKEN"
/**
 * Formatted with deviceId first and tokenType second, so each device and token-type pair gets its
 * own key. For example, deviceId "abc" gives "DEVICE_USER_TOKEN:abc:" followed by the tokenType's
 * string form.
 */
private const val DEVICE_USER_TOKEN = "DEVICE_USER_TOKEN:%s:%s"

fun RxSnappyDbStorage.removeLocalUser(): Observable<Boolean>{
    return this.delete(LOCAL_USER).map {
        true
    }.onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
}

fun RxSnappyDbStorage.saveLocalUser(user: LocalUser): Observable<Boolean> {
    return this.create(LOCAL_USER, user).map{
        true
    }.onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
}

fun RxSnappyDbStorage.readLocalUser(): Observable<LocalUser> {
    return this.read(LOCAL_USER, LocalUser::class.java)
}

/**
 * Only a successful read matters, and the value read is discarded; any read error goes to
 * DEFAULT_ERROR_OBSERVABLE.
 */
fun RxSnappyDbStorage.isLocalUser(): Observable<Boolean> {
    return this.readLocalUser().map {
        true
    }.onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
}

fun RxSnappyDbStorage.saveCurrentFirebaseToken(token: String?): Observable<Boolean> {
    // defer makes the cast run at subscription, so a null token surfaces as an error in the stream
    // rather than as a throw from this call.
    return Observable.defer { this.create(CURRENT_FIREBASE_TOKEN, token as String) }.map{
        true
    }.onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
}

fun RxSnappyDbStorage.readCurrentFirebaseToken(): Observable<String> {
    // Any read error is replaced by String.empty(), so hasFirebaseToken receives a value instead
    // of an error.
    return this.read(CURRENT_FIREBASE_TOKEN, String::class.java).onErrorResumeNext(Observable.just(String.empty()))
}

fun RxSnappyDbStorage.hasFirebaseToken(): Observable<Boolean> {
    return this.readCurrentFirebaseToken().map{
        it.isNotEmpty()
    }.onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
}

fun RxSnappyDbStorage.removeCurrentFirebaseToken(): Observable<Boolean> {
    return this.delete(CURRENT_FIREBASE_TOKEN).map {
        true
    }.onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
}

fun RxSnappyDbStorage.saveDeviceUserToken(deviceId: String, tokenType: TokenType, token: Token): Observable<Boolean> {
    return this.create(DEVICE_USER_TOKEN.format(deviceId, tokenType), token).map {
        true
    }.onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
}

fun RxSnappyDbStorage.readDeviceUserToken(deviceId: String, tokenType: TokenType): Observable<Token> {
    return this.read(DEVICE_USER_TOKEN.format(deviceId, tokenType), Token::class.java)
}

fun RxSnappyDbStorage.removeDeviceUserToken(deviceId: String, tokenType: TokenType): Observable<Boolean> {
    return this.delete(DEVICE_USER_TOKEN.format(deviceId, tokenType)).map {
        true
    }.onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
}
