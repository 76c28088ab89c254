/*
 * Carries an error's name and extended code, read from the JSON field code_ext.
 */
package com.ralmefen.rpc.core

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ErrorData(
        @SerializedName("name") val name: String,
        @SerializedName("code_ext") val code: Int
) : Serializable {

}
