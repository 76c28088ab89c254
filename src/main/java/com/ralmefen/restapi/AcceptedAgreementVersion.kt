/*
 * Serializable record of an accepted terms version with credentials; Gson maps credentialsType to
 * the JSON key credentials_type.
 */
package com.ralmefen.restapi

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AcceptedAgreementVersion(@field:SerializedName("tosAcceptedVersion") val tosAcceptedVersion: String, @field:SerializedName("credentials_type") val credentialsType: CredentialsType, @field:SerializedName("credentials") val credentials: String) : Serializable
