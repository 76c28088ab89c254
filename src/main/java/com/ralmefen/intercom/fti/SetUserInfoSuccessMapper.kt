/*
 * Maps a user-creation reply to true only when its value is 0; any other code gives false.
 */
package com.ralmefen.intercom.fti

import com.ralmefen.rpc.core.SimpleResponse
import io.reactivex.functions.Function

internal object SetUserInfoSuccessMapper : Function<SimpleResponse, Boolean> {

    override fun apply(it: SimpleResponse) = it.value.toInt() == 0

}
