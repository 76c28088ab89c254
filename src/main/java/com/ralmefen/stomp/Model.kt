/*
 * Holds a file-private constant of -1L that no code outside this file can read.
 */
package com.ralmefen.stomp

private val DEFAULT_TIME_STAMP = -1L
