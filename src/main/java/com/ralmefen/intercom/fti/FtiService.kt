package com.ralmefen.intercom.fti

/**
 * File-private, so only code in this file can reference it.
 */
private const val ADMIN = "admin"
