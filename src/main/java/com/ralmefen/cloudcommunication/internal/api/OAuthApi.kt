/*
 * Wraps IOAuthApi through BaseApi and adds shorthand methods that fill in the grant type, so
 * callers pass only credentials or a refresh token. Each call builds or reuses the cached Retrofit
 * service and returns its Observable unchanged.
 */
package com.ralmefen.cloudcommunication.internal.api

import io.reactivex.Observable
import retrofit2.Retrofit

class OAuthApi private constructor(builder: Retrofit.Builder, baseUrl: String) : BaseApi<IOAuthApi>(builder, baseUrl, IOAuthApi::class.java), IOAuthApi {

    fun getClientToken(): Observable<ClientToken> = getClientToken(GrantType.CLIENT_CREDENTIALS)

    override fun getClientToken(grantType: GrantType): Observable<ClientToken> = getApi().getClientToken(grantType)

    /**
     * Sends the user name and password as form fields with the PASSWORD grant.
     */
    fun getAccessToken(userName: String, password: String): Observable<OAuthToken> = getAccessToken(GrantType.PASSWORD, userName, password)

    override fun getAccessToken(grantType: GrantType, userName: String, password: String): Observable<OAuthToken> = getApi().getAccessToken(grantType, userName, password)

    fun getRefreshAccessToken(refreshToken: String): Observable<OAuthToken> = getRefreshAccessToken(GrantType.REFRESH_TOKEN, refreshToken)

    override fun getRefreshAccessToken(grantType: GrantType, refreshToken: String): Observable<OAuthToken> = getApi().getRefreshAccessToken(grantType, refreshToken)

    /**
     * The companion is named Util, so Java callers reach create through OAuthApi.Util.
     */
    companion object Util {
        fun create(builder: Retrofit.Builder, baseUrl: String) = OAuthApi(builder, baseUrl)
    }

}
