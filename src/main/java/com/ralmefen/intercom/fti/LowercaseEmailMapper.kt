/*
 * Lowercases the given string and returns the result, and the input is not trimmed.
 */
package com.ralmefen.intercom.fti

import io.reactivex.functions.Function

object LowercaseEmailMapper : Function<String, String> {
    override fun apply(it: String): String {
        return it.toLowerCase()
    }
}
