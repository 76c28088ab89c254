/*
 * Lazily created RxJava combiners that reduce several boolean results to one value by requiring
 * every input to be true.
 */
package com.ralmefen.intercom.rx

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

val arrayBooleanZipper: Function<Array<Any>, Boolean> by lazy {
    Function<Array<Any>, Boolean> {
        for (t in it) {
            if (!(t as Boolean)) {
                return@Function false
            }
        }
        // All elements were true, yet an empty array still yields false.
        return@Function it.isNotEmpty()
    }
}

val booleanZipper: BiFunction<Boolean, Boolean, Boolean> by lazy {
    BiFunction<Boolean, Boolean, Boolean> { first: Boolean, second: Boolean -> first && second }
}
