/*
 * Carries a user name and password as one kind of LogAuthentication.
 */
package com.ralmefen.timber

data class BaseLogAuthentication(
    val userName: String,
    val password: String
) : LogAuthentication()
