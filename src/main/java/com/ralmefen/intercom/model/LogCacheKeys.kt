/*
 * Serializable holder for a set of string keys, empty by default.
 */
package com.ralmefen.intercom.model

import java.io.Serializable

data class LogCacheKeys(
    val keys: Set<String> = emptySet()
) : Serializable
