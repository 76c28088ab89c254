package com.ralmefen.intercom.fti

import io.reactivex.functions.Function
import java.io.Serializable

private object GetStateAndDisconnectTrueFilter : Function<Serializable, Boolean> {

    override fun apply(it: Serializable): Boolean {
        // Maps the output of either branch, whether a state or a response, to true.
        return true
    }

}
