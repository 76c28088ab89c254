/*
 * Sealed root of the authentication variants the HTTP client setup switches on.
 */
package com.ralmefen.timber

sealed class LogAuthentication
