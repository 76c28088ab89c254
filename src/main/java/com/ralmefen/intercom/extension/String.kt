package com.ralmefen.intercom.extension

private const val EMPTY_STRING = ""
private const val SPACE_STRING = " "
private const val COMMA_STRING = ","
private const val STAR_STRING = "*"

fun String.Companion.empty() = EMPTY_STRING

fun String.Companion.space() = SPACE_STRING

fun String.Companion.comma() = COMMA_STRING

/**
 * One mask character; callers repeat it to hide a password of a given length.
 */
fun String.Companion.star() = STAR_STRING
