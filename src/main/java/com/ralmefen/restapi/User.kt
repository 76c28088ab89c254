/*
 * Serializable data class whose equality, hashing and copy cover all five fields.
 */
package com.ralmefen.restapi

import java.io.Serializable

data class User(val id: String, val active: Boolean, val verified: Boolean, val locale: String, val tosAccepted: List<String>) : Serializable
