/*
 * Rx predicate that keeps only SipEvent values whose type is INITIALIZED and drops all other event
 * types.
 */
package com.ralmefen.intercom.ui.call_preview

import com.ralmefen.sipintegration.model.SipEvent
import io.reactivex.functions.Predicate

internal object InitViewInitializedEventFilter : Predicate<SipEvent> {
    override fun test(it: SipEvent): Boolean {
        return it.type == SipEvent.Type.INITIALIZED
    }

}
