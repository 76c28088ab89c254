/*
 * Reads the connection type from the given network settings each time it is applied.
 */
package com.ralmefen.intercom.fti

import io.reactivex.functions.Function
import kotlin.Unit

class ConnectionTypeProvider(private val settings: NetworkSettings) : Function<Unit, ConnectionType> {
    override fun apply(it: Unit): ConnectionType {
        return settings.connectionType
    }
}
