/*
 * Serializable value that holds only a group's name.
 */
package com.ralmefen.restapi

import java.io.Serializable

data class GroupInfo(
    val name: String
) : Serializable
