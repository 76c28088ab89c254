package com.ralmefen.rpc.core

/**
 * This is an extension function for [String.Companion] which
 * allow to get empty string, instead of using ""
 */
fun String.Companion.empty(): String = ""

/**
 * Empty string constant, instead of using ""
 */
const val EMPTY_STRING: String = ""
