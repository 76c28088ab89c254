/*
 * Screenshot session id paired with an integer ttl.
 */
package com.ralmefen.restapi

import java.io.Serializable

data class ScreenshotSession(val id: String, val ttl: Int): Serializable
