package com.ralmefen.cloudcommunication

import android.util.Base64
import com.ralmefen.cloudcommunication.internal.HttpErrorResolver
import com.ralmefen.cloudcommunication.internal.OAuthData
import com.ralmefen.cloudcommunication.internal.OAuthRepository
import com.ralmefen.cloudcommunication.internal.api.ClientToken
import com.ralmefen.cloudcommunication.internal.api.Entry
import com.ralmefen.cloudcommunication.internal.api.OAuthApi
import com.ralmefen.cloudcommunication.internal.api.OAuthToken
import com.ralmefen.translation.TranslatedException
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.nio.charset.Charset
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Service used to authenticate or refresh tokens.
 */
@Singleton
class OAuthService
@Inject constructor(
    private val api: OAuthApi,
    private val repository: OAuthRepository,
    private val service: EntryPointService
) {

    // These are PublishSubjects, so a subscriber that joins after a request was emitted never
    // receives it.
    private val agreementRequestSubject: Subject<Unit> = PublishSubject.create()
    private val authenticateRequestSubject: Subject<Unit> = PublishSubject.create()

    fun listenToAgreementRequestSubject(): Subject<Unit> {
        return agreementRequestSubject
    }

    fun listenToAuthenticateRequestSubject(): Subject<Unit> {
        return authenticateRequestSubject
    }

    /**
     * Tries to get oAuthAccessToken with [name] and [password],
     * stores the user name and the token in the repository.
     */
    fun firstTimeOAuthAuthenticate(name: String, password: String): Observable<Boolean> =
        getOAuthAccessToken(name, password)
            .doOnError { Timber.e(it, "First time authentication error") }
            .flatMap { token ->
                updateCredential(name)
                    .flatMap { getData() }
                    .flatMap { data -> updateOAuthTokenData(data, token) }
            }
            .doOnError { Timber.e(it, "First time authentication error") }
            .onErrorReturnItem(false)

    private fun getOAuthAccessToken(userName: String, password: String) =
        api.getAccessToken(userName, password)

    // A failed read or write becomes false, not an error. firstTimeOAuthAuthenticate still goes on
    // to store the token after a false.
    private fun updateCredential(name: String) = repository.readOrDefault()
        .flatMap { data -> repository.update(data.copy(name = name)) }
        .map { true }
        .onErrorReturnItem(false)


    fun authenticate(): Observable<Boolean> =
        repository.readOrDefault().switchMap {
            // When both tokens are present, the OAuth token wins. The client token is used only
            // when no OAuth token is stored.
            when {
                //Client api type
                it.clientToken.hasToken() && !it.oAuthToken.hasToken() -> clientAuthenticate().doOnNext {
                    Timber.d("Client authenticate status: $it")
                }
                //OAuth type
                it.oAuthToken.hasToken() -> oAuthAuthenticate().doOnNext {
                    Timber.d("OAuth authenticate status: $it")
                }
                else -> Observable.just(false)
            }
        }.onErrorReturnItem(false)

    /**
     * Reads [OAuthData] from [repository],
     * checks if the access token is active and if not, refreshes it when the refresh token is active.
     *
     * [false] is returned when something goes wrong:
     * -Refreshing the token failed
     * (Exception in error logs.)
     * -Refresh token is not active - oAuth authentication is needed
     * -Failed to retrieve [OAuthData] from [repository]
     * -Failed to update [repository] with new [OAuthData]
     */
    fun oAuthAuthenticate(): Observable<Boolean> = isOAuthTokenActive().switchMap { active ->
        if (active) Observable.just(true)
        else getData()
            .switchMap { data ->
                if (data.isOAuthRefreshTokenActive())
                    getOAuthRefreshAccessToken(data.provideOAuthRefreshToken())
                        .doOnError {
                            Timber.e(it, "Refresh token error")
                            // Only 401 errors prompt subscribers to agree or re-authenticate. Any
                            // other refresh failure is only logged, and onErrorReturnItem still
                            // turns it into false.
                            if (it is TranslatedException && 401 == (it as TranslatedException).code) {
                                when {
                                    HttpErrorResolver.Util.isToS(it) -> {
                                        agreementRequestSubject.onNext(Unit)
                                    }
                                    HttpErrorResolver.Util.isInvalidToken(it) -> {
                                        authenticateRequestSubject.onNext(Unit)
                                    }
                                    HttpErrorResolver.Util.isUnauthorized(it) -> {
                                        authenticateRequestSubject.onNext(Unit)
                                    }
                                    else -> Timber.e(it, "Unsupported error")
                                }
                            }
                        }
                        .flatMap { token -> updateOAuthTokenData(data, token) }
                        .onErrorReturnItem(false)
                else Observable.just(false)
                    .doOnNext {
                        Timber.d("Refresh token is not active, authentication required")
                        // This fires on every authenticate attempt made while the refresh token is
                        // expired, not only the first one.
                        authenticateRequestSubject.onNext(Unit)
                    }
            }
    }.doOnError { Timber.e(it, "Authentication error") }
        .onErrorReturnItem(false)


    private fun getOAuthRefreshAccessToken(refreshToken: String) =
        api.getRefreshAccessToken(refreshToken)

    fun setupApiEndpoint(): Observable<Unit> = loadApiEndpoint()
        .flatMap { changeApiEndpoint(it) }

    private fun loadApiEndpoint() = service.update()
        .map { buildEndpoint(it.entryPoint.ralmefenId) }

    private fun changeApiEndpoint(url: String) = Observable
        .create<Unit> {
            try {
                // Any exception from changeBaseUrl is delivered to the subscriber as onError
                // rather than thrown to the caller.
                api.changeBaseUrl(url)
                it.onNext(Unit)
                it.onComplete()
            } catch (e: Exception) {
                it.onError(e)
            }
        }

    private fun isOAuthTokenActive() =
        getData().map { it.isOAuthAccessTokenActive() }

    private fun getData() = repository.readOrDefault()

    // The stored data gets the new token first, because calculateExpirationTime reads both tokens
    // from it. Only then are the expiration times filled in and saved.
    private fun updateOAuthTokenData(data: OAuthData, token: OAuthToken) = Observable.just(data)
        .map { data.copy(oAuthToken = token) }
        .map { calculateExpirationTime(it) }
        .flatMap { repository.update(it).map { true } }


    /**
     * Uses [getClientToken] to authenticate user.
     * Adds [ClientToken] to [OAuthData], saves [OAuthData] to [repository].
     * Returns true if fetching and updating data was successful.
     */
    fun clientAuthenticate(): Observable<Boolean> =
        getClientToken().flatMap { token ->
            repository.readOrDefault().flatMap {
                repository.update(it.copy(clientToken = token))
            }.map { true }
        }.onErrorReturnItem(false)


    /**
     * Fetches [ClientToken] from Api. Returns [ClientToken].
     */
    fun getClientToken(): Observable<ClientToken> {
        return api.getClientToken()
    }

    // The repository is deleted only after service.remove emits. If remove fails, the stored
    // tokens are kept.
    fun remove(): Observable<Boolean> = service.remove()
        .flatMap { repository.delete() }


    companion object Factory {

        private val GSON = Gson()

        fun create(api: OAuthApi, repository: OAuthRepository, service: EntryPointService) =
            OAuthService(api, repository, service)

        internal fun buildEndpoint(entry: Entry) =
            entry.protocol + "://" + entry.host

        /**
         * Calculates the access and refresh token expiration times in UNIX seconds.
         * The access token expires after oAuthToken.expiresIn from now; the refresh token
         * keeps the same distance to it as between the "exp" claims of both tokens.
         * @return [OAuthData] with the calculated expiration times
         */
        internal fun calculateExpirationTime(data: OAuthData): OAuthData {
            fun extractTokenExpirationTime(token: String): Int {
                // Takes the second dot-separated segment as the claims payload, base64 in the URL-safe
                // alphabet as JWT writes it. A token without a dot throws here, and the error reaches
                // callers of updateOAuthTokenData, which turn it into false.
                val payload = token.split(".").toTypedArray()[1]
                fun String.decode(): String {
                    val bytes = Base64.decode(toByteArray(Charsets.UTF_8), Base64.NO_WRAP or Base64.URL_SAFE)
                    return String(bytes, Charset.defaultCharset())
                }

                // The payload must hold a numeric "exp" claim. If the claim is missing, get
                // returns null and the call throws.
                return GSON.fromJson(payload.decode(), JsonObject::class.java).get("exp").asInt
            }

            val accessTokenExpirationInSecs = extractTokenExpirationTime(data.provideOAuthAccessToken())
            val refreshTokenExpirationInSecs = extractTokenExpirationTime(data.provideOAuthRefreshToken())

            // Access token expiration time in UNIX seconds
            val accessTokenExpiration = (System.currentTimeMillis() / 1000).toInt() + data.oAuthToken.expiresIn
            // The refresh expiry keeps the server's gap between the two "exp" claims but is
            // anchored to the device clock. For example, claims of 1000 and 4600 give a gap of
            // 3600; with now at 500 and expiresIn of 300, access expires at 800 and refresh at
            // 4400.
            val deltaSeconds = refreshTokenExpirationInSecs - accessTokenExpirationInSecs
            return data.copy(
                accessTokenExpiresIn = accessTokenExpiration,
                refreshTokenExpiresIn = accessTokenExpiration + deltaSeconds
            )
        }
    }
}
