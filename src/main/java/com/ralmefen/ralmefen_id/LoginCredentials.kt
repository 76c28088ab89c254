/*
 * Mutable login and password pair, both defaulting to String.empty(), kept Serializable.
 */
package com.ralmefen.ralmefen_id

import com.ralmefen.cloudcommunication.internal.empty

import java.io.Serializable

data class LoginCredentials(
		var login: String = String.empty(),
		var password: String = String.empty()
) : Serializable
