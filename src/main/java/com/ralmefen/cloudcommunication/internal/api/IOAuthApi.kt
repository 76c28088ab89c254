/*
 * Declares three form-encoded POSTs to the same token path, which differ only in grant type and
 * credential fields. OAuthApi implements this interface by forwarding each call.
 */
package com.ralmefen.cloudcommunication.internal.api

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface IOAuthApi {

    /**
     * Sends only the grant type, with no user credentials.
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    fun getClientToken(@Field("grant_type") grantType: GrantType): Observable<ClientToken>

    @FormUrlEncoded
    @POST("/oauth/token")
    fun getAccessToken(@Field("grant_type") grantType: GrantType,
                       @Field("username") userName: String,
                       @Field("password") password: String
    ): Observable<OAuthToken>

    /**
     * Exchanges a refresh token for a new OAuthToken.
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    fun getRefreshAccessToken(@Field("grant_type") grantType: GrantType,
                              @Field("refresh_token") refreshToken: String
    ): Observable<OAuthToken>

}
