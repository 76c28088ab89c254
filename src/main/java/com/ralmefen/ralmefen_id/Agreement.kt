/*
 * Helpers for terms-agreement versions: check whether the current version is the newest one
 * accepted, and build the acceptance payload. That payload sends the refresh token as credentials
 * when one is present, otherwise the password.
 */
package com.ralmefen.ralmefen_id

import com.ralmefen.cloudcommunication.internal.api.OAuthToken
import com.ralmefen.cloudcommunication.internal.empty
import com.ralmefen.ralmefen_id.util.asObservable
import com.ralmefen.restapi.AcceptedAgreementVersion
import com.ralmefen.restapi.AgreementVersion
import com.ralmefen.restapi.CredentialsType
import com.ralmefen.restapi.User

import io.reactivex.Observable

class Agreement {

	companion object Util {
		const val DEFAULT_VERSION = "v0"
		val DEFAULT_USER: Observable<User> = User(String.empty(), true, false, "en", listOf()).asObservable()

		/**
		 * True only when the current version equals the highest accepted one, e.g. "v2" against
		 * ["v1","v3"] compares 2 with 3 and fails; an empty list gives null, so it is false.
		 */
		fun isCurrentVersionAccepted(currentVersion: String, acceptedVersions: List<String>) =
			versionToInt(currentVersion) == acceptedVersions.asSequence().map { versionToInt(it) }.maxOrNull()

		// Turns a version like "v2" into 2; unparsable versions count as 0.
		private fun versionToInt(version: String) = version.replace("v", String.empty()).toIntOrNull() ?: 0

		fun buildAcceptedAgreementVersion(version: AgreementVersion, oAuthToken: OAuthToken, password: String) =
				AcceptedAgreementVersion(
						version.currentVersion,
						if (oAuthToken.refreshToken.isNotEmpty()) CredentialsType.REFRESH_TOKEN else CredentialsType.PASSWORD,
						if (oAuthToken.refreshToken.isNotEmpty()) oAuthToken.refreshToken else password
				)
	}
}
