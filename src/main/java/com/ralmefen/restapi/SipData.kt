/*
 * SIP credentials made of a login and password pair.
 */
package com.ralmefen.restapi

import java.io.Serializable

data class SipData(
    val login: String,
    val password: String
) : Serializable
