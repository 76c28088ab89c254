/*
 * Serializable request payload naming a new group for one device.
 */
package com.ralmefen.restapi

import java.io.Serializable

data class CreateGroupRequest(val deviceId: String, val name: String) : Serializable
