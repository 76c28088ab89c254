/*
 * Marks Int values limited to the landscape or portrait Configuration orientation constants.
 */
package com.ralmefen.intercom.extension

import android.content.res.Configuration
import android.support.annotation.IntDef

import kotlin.annotation.AnnotationRetention

@IntDef(Configuration.ORIENTATION_LANDSCAPE, Configuration.ORIENTATION_PORTRAIT)
@Retention(AnnotationRetention.SOURCE)
annotation class OrientationType
