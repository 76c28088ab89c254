/*
 * Returns the primary locale of a configuration, choosing the platform API by SDK level.
 */
package com.ralmefen.intercom.util

import android.content.res.Configuration
import android.os.Build

import java.util.Locale

/**
 * Util perform operations on locales
 */
class LocaleUtil
{
    companion object
    {
        /**
         * @see [Configuration.getLocales]
         */
        fun currentLocale(configuration: Configuration): Locale
        {
            // From API 24 the first entry of the locale list is used; older versions offer only
            // the single locale field.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                configuration.locales.get(0)
            }
            else
            {
                @Suppress("DEPRECATION") //only invoked below Android sdk 24
                configuration.locale
            }
        }
    }
}
