/*
 * Common shape for access tokens; hasToken is false exactly when accessToken is empty.
 */
package com.ralmefen.cloudcommunication.internal.api

import java.io.Serializable

interface Token : Serializable {
    val accessToken: String
    val expiresIn: Int
    val jti: String
    val scope: String
    val tokenType: String
    fun hasToken(): Boolean = accessToken.isNotEmpty()
}
