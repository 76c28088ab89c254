/*
 * Error code constants; NO_ERROR (-1) is NsdServiceError.create's default code.
 */
package com.ralmefen.bonjurbrowser.rx

const val NO_ERROR = -1
const val INTERNAL_ERROR = 0
const val FAILURE_ALREADY_ACTIVE = 3
const val FAILURE_MAX_LIMIT = 4
