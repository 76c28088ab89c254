/*
 * Request body listing the device ids targeted for screenshots.
 */
package com.ralmefen.restapi

import java.io.Serializable

data class ScreenshotDevices(val deviceIds: List<String>): Serializable
