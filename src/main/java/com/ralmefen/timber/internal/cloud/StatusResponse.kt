/*
 * Gson model of the service's root status reply: the node and cluster names, the cluster id, the
 * version fields and the tagline.
 */
package com.ralmefen.timber.internal.cloud

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StatusResponse(
        @SerializedName("name") val name: String,
        @SerializedName("cluster_name") val clusterName: String,
        @SerializedName("cluster_uuid") val clusterUuid: String,
        @SerializedName("version") val version: Map<String, String>,
        @SerializedName("tagline") val tagLine: String
) : Serializable
