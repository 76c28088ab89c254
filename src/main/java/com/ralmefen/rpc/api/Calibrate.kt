/*
 * Carries one integer calibration value, which Gson maps to and from the JSON key "calib".
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Calibrate(
    @SerializedName("calib")
    val value: Int
) : Serializable
