/*
 * Holds the video settings that SetVideoOptionsRequest sends as its params, each mapped by Gson to
 * its JSON key.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SetVideoOptions(
    @SerializedName("hdr") val hdr: Boolean,
    @SerializedName("dewarping") val dewarping: Boolean,
    @SerializedName("framerate") val framerate: Int,
    @SerializedName("token") val token: String
) : Serializable
