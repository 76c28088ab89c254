/*
 * Builds an access string and a secret string, each from two build-time character arrays. Every
 * character is shifted by a fixed offset through Operator, and the two parts are joined in order.
 */
package com.ralmefen.intercom.logger

import com.ralmefen.intercom.BuildConfig

/**
 * The private constructor means instances come only from Factory.create().
 */
internal class TreeCloudGenerator private constructor() {
    private val operator = Operator()

    fun provideAccess(): String {
        return calculation(BuildConfig.CLOUD_TREE_ACCESS_KEY_1, -2) +
                calculation(BuildConfig.CLOUD_TREE_ACCESS_KEY_2, -6)
    }

    fun provideSecret(): String {
        return calculation(BuildConfig.CLOUD_TREE_SECRET_KEY_1, 3) +
                calculation(BuildConfig.CLOUD_TREE_SECRET_KEY_2, -5)
    }

    // Shifts every character of the stored key part by the given offset.
    private fun calculation(data: CharArray, offset: Int): String {
        // The output has the same length as data, and each character code becomes code plus
        // offset.
        return String(CharArray(data.size) { operator.mixing(data[it].toInt(), offset).toChar() })
    }

    internal companion object Factory {
        fun create() = TreeCloudGenerator()
    }
}
