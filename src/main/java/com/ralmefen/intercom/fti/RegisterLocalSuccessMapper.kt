/*
 * Treats a response value of zero as success, so 0 gives true and 1 or -1 give false.
 */
package com.ralmefen.intercom.fti

import com.ralmefen.rpc.core.SimpleResponse
import io.reactivex.functions.Function

object RegisterLocalSuccessMapper : Function<SimpleResponse, Boolean> {
    override fun apply(it: SimpleResponse): Boolean {
        return it.value.toInt() == 0
    }
}
