/*
 * Serializable value that holds an email address with a first and last name.
 */
package com.ralmefen.restapi

import java.io.Serializable

data class GroupInviter(
    val email: String,
    val firstName: String,
    val lastName: String
) : Serializable
