/*
 * Reduces three Boolean values to true only when every one of them is true.
 */
package com.ralmefen.intercom.fti

import io.reactivex.functions.Function3

object AllTrueCombiner : Function3<Boolean, Boolean, Boolean, Boolean> {
    override fun apply(first: Boolean, second: Boolean, third: Boolean): Boolean {
        return first && second && third
    }
}
