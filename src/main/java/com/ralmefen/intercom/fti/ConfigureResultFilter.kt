package com.ralmefen.intercom.fti

import io.reactivex.functions.Function

private object ConfigureResultFilter : Function<Unit, Boolean> {

    override fun apply(it: Unit): Boolean {
        // Always true, because a Unit result carries no status to check.
        return true
    }

}
