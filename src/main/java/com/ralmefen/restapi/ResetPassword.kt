/*
 * Password reset request body holding only the account email.
 */
package com.ralmefen.restapi

import java.io.Serializable

data class ResetPassword( val email: String) : Serializable
