/*
 * Maps every Int to true, the Boolean input the response functions take.
 */
package com.ralmefen.stomp

import io.reactivex.functions.Function

object RpcResponseAlwaysTrue : Function<Int, Boolean> {
	@Throws(Exception::class)
	override fun apply(it: Int): Boolean = true
}
