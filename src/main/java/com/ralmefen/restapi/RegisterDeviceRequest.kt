/*
 * Request body holding only the id of the device to register.
 */
package com.ralmefen.restapi

import java.io.Serializable

data class RegisterDeviceRequest(
    val deviceId: String): Serializable
