/*
 * Pairs each ScreenShot with the constructor's subscription id, giving (subscriptionId,
 * screenshot).
 */
package com.ralmefen.stomp

import io.reactivex.functions.Function

class ScreenshotPairMapper(private val subscriptionId: Int) : Function<ScreenShot, Pair<Int, ScreenShot>> {
	@Throws(Exception::class)
	override fun apply(it: ScreenShot): Pair<Int, ScreenShot> = Pair(subscriptionId, it)
}
