/*
 * Maps every Int to true, matching the response functions' Boolean input.
 */
package com.ralmefen.stomp

import io.reactivex.functions.Function

object RpcSignalsAlwaysTrue : Function<Int, Boolean> {
	@Throws(Exception::class)
	override fun apply(it: Int): Boolean = true
}
