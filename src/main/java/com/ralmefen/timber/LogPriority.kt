/*
 * Pairs each log level with its numeric priority, 2 to 7, and a one-letter code, keeping
 * serialized names equal to the constant names.
 */
package com.ralmefen.timber

import com.google.gson.annotations.SerializedName

enum class LogPriority(val priority: Int, val description: String) {
    @SerializedName("VERBOSE")
    VERBOSE(2, "V"),
    @SerializedName("DEBUG")
    DEBUG(3, "D"),
    @SerializedName("INFO")
    INFO(4, "I"),
    @SerializedName("WARN")
    WARN(5, "W"),
    @SerializedName("ERROR")
    ERROR(6, "E"),
    @SerializedName("ASSERT")
    ASSERT(7, "A");

    companion object Util {
        fun getDescription(priority: Int): String {
            return valueOfPriority(priority).description
        }

        // Unknown priorities fall back to ERROR.
        fun valueOfPriority(priority: Int): LogPriority {
            // A priority matching no constant, such as 1, leaves the filtered list empty
            // (lastIndex -1), so ERROR is returned.
            return values().filter {
                priority == it.priority
            }.let {
                if (it.lastIndex >= 0) {
                    it[0]
                } else {
                    ERROR
                }
            }
        }
    }
}
