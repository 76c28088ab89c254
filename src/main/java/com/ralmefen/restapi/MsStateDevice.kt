/*
 * Pairs a device name with an active flag, as listed in a state report.
 */
package com.ralmefen.restapi

import java.io.Serializable

data class MsStateDevice(
        val name: String,
        val active: Boolean
)  : Serializable
