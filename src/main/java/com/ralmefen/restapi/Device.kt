/*
 * Serializable device record; name may be null, and its type is an OwnerType.
 */
package com.ralmefen.restapi

import java.io.Serializable
import java.util.Date

data class Device(val id: String, val ownerId: String, val status: String, val timeCreated: Date, val name: String?, val type: OwnerType) : Serializable
