/*
 * Serializable single-string wrapper whose data class equality compares only its content.
 */
package com.ralmefen.restapi

import java.io.Serializable

data class UserDoc(val content: String) : Serializable
