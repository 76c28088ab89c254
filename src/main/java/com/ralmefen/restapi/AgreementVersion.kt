/*
 * Serializable agreement version info; the next version may be null.
 */
package com.ralmefen.restapi

import java.io.Serializable

data class AgreementVersion(val currentRequired: Boolean = false, val currentVersion: String, val nextVersion: String? = null) : Serializable
