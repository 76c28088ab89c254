/*
 * Request body carrying the new name for a device.
 */
package com.ralmefen.restapi

import java.io.Serializable

data class RenameDeviceRequest(
    val name: String): Serializable
