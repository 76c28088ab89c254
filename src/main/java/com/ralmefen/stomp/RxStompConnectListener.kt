package com.ralmefen.stomp

/**
 * Network listener that ignores all state changes.
 */
class RxStompConnectListener : StompNetworkListener {

    /**
     * Every state value, known or not, has no effect, so connection changes go unobserved here.
     */
    override fun onState(state: Int) {

    }
}
