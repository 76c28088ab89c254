/*
 * Wraps a signal strength reading whose JSON key rssi maps to value.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Rssi(@SerializedName("rssi") val value: Int) : Serializable
