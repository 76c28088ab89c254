/*
 * Serializable snapshot pairing a coarse connection type with its connected and connecting flags.
 */
package com.ralmefen.intercom.model

import java.io.Serializable

data class ConnectionStatus(val type: ConnectionType, val connected: Boolean, val connectedOrConnecting: Boolean) : Serializable
