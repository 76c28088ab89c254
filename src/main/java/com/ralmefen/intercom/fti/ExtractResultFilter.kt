package com.ralmefen.intercom.fti

import com.ralmefen.rpc.core.SimpleResponse
import io.reactivex.functions.Function

private object ExtractResultFilter : Function<SimpleResponse, Boolean> {

    override fun apply(it: SimpleResponse): Boolean {
        // Same rule as AddToAddressBookResultFilter: a value of zero means success, and anything
        // else gives false.
        val result = it.value.toInt() == 0
        return result
    }

}
