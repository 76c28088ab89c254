/*
 * Shared token defaults: a zero expiration time, and a token built from String.empty() with that
 * time.
 */
@file:JvmName("UserKt")

package com.ralmefen.intercom.model

import com.ralmefen.intercom.extension.empty
import com.ralmefen.rpc.api.Token

const val DEFAULT_EXPIRATION_TIME: Int = 0

val DEFAULT_TOKEN = Token(String.empty(), DEFAULT_EXPIRATION_TIME)

const val EXPIRATION_TIME_INVALID: Int = 0
