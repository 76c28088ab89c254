/*
 * Describes one endpoint by protocol, host and port.
 */
package com.ralmefen.cloudcommunication.internal.api

import java.io.Serializable

data class Entry(
        val protocol: String,
        val host: String,
        val port: Int
) : Serializable
