/*
 * Shared constants: the authorization header name and the file log directory path.
 */
package com.ralmefen.timber.internal

const val AUTHORIZATION_HEADER = "Authorization"
const val FILE_LOG_DIRECTORY = "/Intercom/log"
