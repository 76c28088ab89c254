/*
 * Base for responses that carry a result value rather than an error.
 */
package com.ralmefen.rpc.core

import java.io.Serializable

abstract class SuccessResponse<T : Serializable> : Response<T>()
