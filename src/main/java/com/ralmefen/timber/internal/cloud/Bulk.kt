package com.ralmefen.timber.internal.cloud

import com.ralmefen.timber.Log
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Bulk {

    /**
     * Builds bulk string for cloud consumption.
     * Every log is preceded by an index command line and
     * every line is terminated with a new line.
     */
    companion object Builder {
        private const val NEW_LINE = "\n"

        /**
         * Each log adds two lines, so two logs give four lines. An empty list gives an empty
         * string.
         */
        fun build(logs: List<Log>, gson: Gson) = StringBuilder().apply {
            logs.forEach { item ->
                append(gson.toJson(Create.Factory.instance))
                append(NEW_LINE)
                append(gson.toJson(item))
                // Every line, including the last, ends with a newline, as the bulk format
                // requires.
                append(NEW_LINE)
            }
        }.toString()

        /**
         * Inner index builder command. Used everytime during bulk building as command
         * to update logs index.
         */
        private data class Create(val index: IndexDefinition = IndexDefinition()) : Serializable {

            /**
             * Factory containing static [Create] instance.
             */
            companion object Factory {
                /**
                 * Shared because the command never varies: every entry uses the same index and
                 * type.
                 */
                val instance = Create()
            }
        }

        /** Index definition. Defines type & name of logger index. */
        private data class IndexDefinition(
                @SerializedName("_index") val index: String = "logger-android",
                @SerializedName("_type") val type: String = "_doc"
        ) : Serializable
    }
}
