package com.ralmefen.timber.internal.cache

import com.ralmefen.core.repository.Repository

/**
 * Backs String.empty(), which LogCache uses as its default key.
 */
private const val EMPTY_STRING = ""

/**
 * Log repository contract.
 */
interface ILogRepository : Repository<String, LogCache>

/**
 * Returns an empty string.
 */
fun String.Companion.empty(): String = EMPTY_STRING
