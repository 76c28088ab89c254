/*
 * One callback that receives a state as a plain Int.
 */
package com.ralmefen.stomp

interface StompNetworkListener {
	fun onState(state: Int)
}
