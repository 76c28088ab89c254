/*
 * Pairs a SIP protocol with its domain as a Serializable value.
 */
package com.ralmefen.cloudcommunication.internal.api

import java.io.Serializable

data class SipEntry(
    val protocol: String,
    val domain: String
) : Serializable
