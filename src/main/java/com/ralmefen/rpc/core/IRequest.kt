package com.ralmefen.rpc.core

import java.io.Serializable

/**
 * Request need value, it might be any [Serializable] object
 *
 * @param T type of required value
 * @property method used by the client
 * @property version rpc version
 */
interface IRequest<T : Serializable> : Serializable {
    /**
     * Links a request to its response; RpcClient.nextId() supplies new values.
     */
    val id: Int
    val value: T
    val method: String
    val version: String

}
