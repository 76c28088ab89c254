/*
 * Switches a component of the calling app on or off at runtime, resolving it from a Kotlin class
 * within the context's package.
 */
package com.ralmefen.intercom.util

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

import kotlin.reflect.KClass

import timber.log.Timber

fun updateComponentState(context: Context, kClass: KClass<*>, enabled: Boolean) {
    val componentName = ComponentName(context, kClass.java.name)
    val newState = if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
    // DONT_KILL_APP keeps the app process running after the state change.
    context.packageManager.setComponentEnabledSetting(componentName, newState, PackageManager.DONT_KILL_APP)
    Timber.d("Component state updated: $kClass, enabled: $enabled")
}
