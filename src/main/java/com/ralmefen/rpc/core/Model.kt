/*
 * Defines a file-private constant holding the RPC protocol version string.
 */
package com.ralmefen.rpc.core

private const val RPC_CURRENT_VERSION = "2.0"
