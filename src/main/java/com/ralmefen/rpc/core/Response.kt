package com.ralmefen.rpc.core

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every normal response inherit from this class
 *
 * @param T type of response
 * @property version rpc version
 * @constructor Create empty Response
 */
abstract class Response<out T : Serializable>(
        @SerializedName("jsonrpc") override val version: String = "2.0"
) : IResult<T>
