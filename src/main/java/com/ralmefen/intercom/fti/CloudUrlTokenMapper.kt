/*
 * Pairs a fixed websocket endpoint with the access token from the given OAuth data, with the
 * endpoint first and the token second.
 */
package com.ralmefen.intercom.fti

import com.ralmefen.cloudcommunication.internal.OAuthData
import io.reactivex.functions.Function

object CloudUrlTokenMapper: Function<OAuthData, Pair<String, String>> {


    override fun apply(it: OAuthData): Pair<String, String> {
        return "wss://gw.cloud.vendor.example:8443/ws/devices" to it.provideOAuthAccessToken()
    }
}
