/*
 * Rx predicate that passes only true values downstream and drops every false one.
 */
package com.ralmefen.intercom.ui.call_preview

import io.reactivex.functions.Predicate

internal object InitViewBooleanFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }

}
