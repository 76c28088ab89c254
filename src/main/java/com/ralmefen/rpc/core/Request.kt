package com.ralmefen.rpc.core

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every requests are compatible with this abstract class
 *
 * @property method method, which is using to connect
 * @property version rpc version
 * @constructor use method name, it can be override
 */
abstract class Request<T : Serializable> constructor(
        @SerializedName("method") override val method: String,
        @SerializedName("jsonrpc") override val version: String = "2.0"
) : IRequest<T>
