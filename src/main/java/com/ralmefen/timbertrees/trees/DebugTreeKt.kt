package com.ralmefen.timbertrees.trees

/**
 * Max length of a single log line.
 */
internal const val MAX_LOG_LINE_LENGTH = 4000
