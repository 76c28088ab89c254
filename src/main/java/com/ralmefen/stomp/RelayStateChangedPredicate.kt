/*
 * Keeps only RelayStateChanged events whose relay equals the constructor value, so relay 2 passes
 * events with relay == 2.
 */
package com.ralmefen.stomp

import com.ralmefen.rpc.api.RelayStateChanged
import io.reactivex.functions.Predicate

class RelayStateChangedPredicate(private val relay:Int) : Predicate<RelayStateChanged>{
	@Throws(Exception::class)
	override fun test(it: RelayStateChanged): Boolean {
		return it.relay == relay
	}
}
