/*
 * Exception that carries a status code through to TranslatedException.
 */
package com.ralmefen.translation.http

import com.ralmefen.translation.TranslatedException

@Suppress("unused")
open class HttpTranslatedException(code: Int, override val message: String?, override val cause: Throwable?) : TranslatedException(code, message, cause) {

    /**
     * Defaults: code 1, no message, no cause.
     */
    constructor() : this(HttpStatus.APPLICATION_ERROR, null, null)
}
