/*
 * Rx predicate that passes only true values, identical in behaviour to InitViewBooleanFilter.
 */
package com.ralmefen.intercom.ui.call_preview

import io.reactivex.functions.Predicate

internal object InitViewBooleanFilterTwo : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }

}
