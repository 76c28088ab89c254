/*
 * Treats a response value of zero as success, so 0 gives true and anything else gives false.
 */
package com.ralmefen.intercom.fti

import com.ralmefen.rpc.core.SimpleResponse
import io.reactivex.functions.Function

object SetNameSuccessMapper : Function<SimpleResponse, Boolean> {
    override fun apply(it: SimpleResponse): Boolean {
        return it.value.toInt() == 0
    }
}
