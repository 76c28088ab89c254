package com.ralmefen.rpc.core

import java.io.Serializable

/**
 * Response always return ID and value or error.
 *
 * @param T type of response
 * @property id change everytime you call
 * @property version rpc version
 */
interface IResult<out T : Serializable> : Serializable {
    /**
     * Request and Response serialize this under the "jsonrpc" key, defaulting to "2.0".
     */
    val version: String
    val id: Int
    val value: T

}
