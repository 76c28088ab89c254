/*
 * Reads screen size, orientation and system bar information for fragments, activities and
 * AppCompatActivity. Sizes come from the display's real size, and bar details are looked up by
 * name among the platform's "android" package resources.
 */
package com.ralmefen.intercom.extension

import android.app.Activity
import android.content.res.Resources
import android.graphics.Point
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity

import org.jetbrains.anko.windowManager

/**
 * The platform package, so getIdentifier searches system resources instead of the app's own
 * resources.
 */
private const val RESOURCES_DEFAULT_PACKAGE = "android"
private const val RESOURCES_NAVIGATION_BAR_ID = "config_showNavigationBar"
private const val RESOURCES_STATUS_BAR_HEIGHT_ID = "status_bar_height"
private const val RESOURCES_NAVIGATION_BAR_HEIGHT_ID = "navigation_bar_height"
private const val RESOURCES_TYPE_DIMEN = "dimen"
private const val RESOURCES_TYPE_BOOLEAN = "bool"

val Fragment.displayWidth get() = displaySize.x

/**
 * The fragment version is null-safe. When the fragment has no context, the Point stays at 0 by 0.
 */
val Fragment.displaySize: Point
    get() {
        val point = Point()
        // getRealSize fills the point with the full display size, including areas covered by
        // system decorations.
        context?.windowManager?.defaultDisplay?.getRealSize(point)
        return point
    }

val Fragment.displayHeight get() = displaySize.y

/**
 * Yields the configuration's orientation, such as ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE.
 */
val Fragment.displayOrientation get() = resources.configuration.orientation


val Activity.displayWidth get() = displaySize.x

val Activity.displaySize: Point
    get() {
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        return point
    }

val Activity.displayHeight get() = displaySize.y

val Activity.displayOrientation get() = resources.configuration.orientation

val AppCompatActivity.displayWidth get() = displaySize.x

/**
 * This definition is written out again for AppCompatActivity, so calls on that type resolve here
 * rather than to the Activity version.
 */
val AppCompatActivity.displaySize: Point
    get() {
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        return point
    }

val AppCompatActivity.displayHeight get() = displaySize.y

val AppCompatActivity.displayOrientation get() = resources.configuration.orientation

fun AppCompatActivity.hasNavigationBar() = resources.hasNavigationBar()

private fun Resources.hasNavigationBar(): Boolean {
    // getIdentifier returns 0 when no resource has that name, so a missing flag means no
    // navigation bar.
    val identifier = getIdentifier(RESOURCES_NAVIGATION_BAR_ID, RESOURCES_TYPE_BOOLEAN,
            RESOURCES_DEFAULT_PACKAGE)
    return identifier > 0 && getBoolean(identifier)
}

fun AppCompatActivity.statusBarHeight() = resources.statusBarHeight()

/**
 * This gives the platform's declared status bar dimension, not a measurement of the bar currently
 * shown.
 */
private fun Resources.statusBarHeight(): Int {
    val identifier = getIdentifier(RESOURCES_STATUS_BAR_HEIGHT_ID, RESOURCES_TYPE_DIMEN,
            RESOURCES_DEFAULT_PACKAGE)
    return if (identifier > 0) {
        // The dimension is converted to whole pixels for the current density.
        getDimensionPixelSize(identifier)
    } else {
        0
    }
}

fun AppCompatActivity.navigationBarHeight() = resources.navigationBarHeight()

/**
 * It returns 0 when the resource is absent, even if a navigation bar is shown on screen.
 */
private fun Resources.navigationBarHeight(): Int {
    val identifier = getIdentifier(RESOURCES_NAVIGATION_BAR_HEIGHT_ID, RESOURCES_TYPE_DIMEN,
            RESOURCES_DEFAULT_PACKAGE)
    return if (identifier > 0) {
        getDimensionPixelSize(identifier)
    } else {
        0
    }
}
