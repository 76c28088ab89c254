/*
 * Converts the response value to Int and counts only zero as success, so 2 gives false.
 */
package com.ralmefen.intercom.fti

import com.ralmefen.rpc.core.SimpleResponse
import io.reactivex.functions.Function

object SetRingPositionSuccessMapper : Function<SimpleResponse, Boolean> {
    override fun apply(it: SimpleResponse): Boolean {
        return it.value.toInt() == 0
    }
}
