/*
 * Base for responses that carry an error value rather than a result.
 */
package com.ralmefen.rpc.core

import java.io.Serializable

abstract class FailureResponse<T : Serializable> : Response<T>()
