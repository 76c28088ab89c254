package com.ralmefen.intercom.util

import com.ralmefen.intercom.BuildConfig

/**
 * Access to [BuildConfig] values
 */
object BuildConfigUtil
{
    /**
     * Returns BuildConfig.FORCE_DEBUG
     */
    fun isDebug(): Boolean {
        // Reports FORCE_DEBUG, not BuildConfig.DEBUG; the value is fixed at build time.
        return BuildConfig.FORCE_DEBUG
    }
}
