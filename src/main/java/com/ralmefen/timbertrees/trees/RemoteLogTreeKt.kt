package com.ralmefen.timbertrees.trees

/**
 * Tag to filter all log messages to Remote Server.
 */
const val LOG_REMOTE = "LOG_REMOTE"
