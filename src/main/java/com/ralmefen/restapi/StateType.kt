/*
 * Gson maps the lowercase JSON values slave and master onto these uppercase constants.
 */
package com.ralmefen.restapi

import com.google.gson.annotations.SerializedName

enum class StateType {
    @SerializedName("slave") SLAVE,
    @SerializedName("master") MASTER
}
