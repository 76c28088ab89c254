/*
 * Maps any Boolean, true or false, to true and discards the input.
 */
package com.ralmefen.intercom.fti

import io.reactivex.functions.Function

object AlwaysTrueBooleanMapper : Function<Boolean, Boolean> {
    override fun apply(it: Boolean): Boolean = true
}
