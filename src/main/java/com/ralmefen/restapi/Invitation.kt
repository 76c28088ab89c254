package com.ralmefen.restapi

import java.io.Serializable
import java.util.Date

/**
 * Class represents information about invitation.
 */
data class Invitation(
    val id: String,
    val created: Date,
    val group: GroupInfo,
    val inviter: GroupInviter
) : Serializable
