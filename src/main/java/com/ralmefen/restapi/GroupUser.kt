/*
 * Serializable membership record holding a user id, the time it was added and its UserRole.
 */
package com.ralmefen.restapi

import java.io.Serializable
import java.util.Date

data class GroupUser(
    val id: String,
    val added: Date,
    val role: UserRole
) : Serializable
