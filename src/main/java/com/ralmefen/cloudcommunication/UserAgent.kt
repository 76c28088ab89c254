package com.ralmefen.cloudcommunication

import com.ralmefen.cloudcommunication.internal.empty

import java.io.Serializable

/**
 * Information identifying the client application and the Android version it runs on.
 * It is sent in the User-Agent header as follows:
 *
 * type versionName versionCode flavor | Build: buildType | Android SDK: sdk
 *
 * @property type client application type
 * @property versionName client version name
 * @property versionCode client version code
 * @property flavor client application flavor
 * @property buildType client application buildType
 * @property sdk Android SDK version
 */
data class UserAgent(
    private val type: String = String.empty(),
    private val versionName: String = String.empty(),
    private val versionCode: Int = 0,
    private val flavor: String = String.empty(),
    private val buildType: String = String.empty(),
    private val sdk: Int = 0
) : Serializable {

    /**
     * Builds User-Agent header value.
     *
     * @return String - User-Agent header value
     */
    fun buildHeader(): String =
        "$type $versionName $versionCode $flavor | Build: $buildType | Android SDK: $sdk"
}
