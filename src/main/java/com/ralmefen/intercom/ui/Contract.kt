/*
 * Declares a package-level default load timeout value of 30 for UI code.
 */
package com.ralmefen.intercom.ui

const val DEFAULT_LOAD_TIMEOUT = 30L
