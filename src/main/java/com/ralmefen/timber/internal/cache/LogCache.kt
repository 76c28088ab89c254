package com.ralmefen.timber.internal.cache

import com.ralmefen.timber.Log
import java.io.Serializable

/**
 * Cache container for Log object.
 */
data class LogCache(
        val key: String = String.empty(),
        val log: Log
) : Serializable
