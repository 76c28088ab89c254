/*
 * Open, serializable value holding a discovered service's name, host address and port.
 */
package com.ralmefen.bonjurbrowser

import java.io.Serializable
import java.net.InetAddress

open class FinderIntercom(val name: String, val host: InetAddress, val port: Int) : Serializable {

    override fun toString(): String {
        return "[$name, $host, $port]"
    }

}
