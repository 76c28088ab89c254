/*
 * Adds String.empty(), used for default string values in UserAgent and DEFAULT_OAUTH_DATA.
 */
@file:JvmName("StringKt")

package com.ralmefen.cloudcommunication.internal

private const val EMPTY_STRING = ""

internal fun String.Companion.empty() = EMPTY_STRING
