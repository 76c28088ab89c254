package com.ralmefen.intercom.fti

import io.reactivex.functions.Function

private object CreateGroupResultFilter : Function<Unit, Boolean> {

    override fun apply(it: Unit): Boolean {
        // Always true, because a Unit result holds nothing to check.
        return true
    }

}
