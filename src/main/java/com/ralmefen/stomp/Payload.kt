/*
 * Declares an empty open Serializable class that other types can extend.
 */
package com.ralmefen.stomp

import java.io.Serializable

open class Payload : Serializable
