/*
 * Maps any non-null value to true and discards the value itself.
 */
package com.ralmefen.intercom.fti

import io.reactivex.functions.Function

object AnyToTrueMapper : Function<Any, Boolean> {
    override fun apply(it: Any): Boolean {
        return true
    }
}
