package com.ralmefen.intercom.fti

import com.ralmefen.rpc.core.SimpleResponse
import io.reactivex.functions.Function

private object AddToAddressBookResultFilter : Function<SimpleResponse, Boolean> {

    override fun apply(it: SimpleResponse): Boolean {
        // A response value of zero, read as an Int, means success; any other value gives false.
        val result = it.value.toInt() == 0
        return result
    }

}
