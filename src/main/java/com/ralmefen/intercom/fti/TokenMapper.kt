/*
 * Unwraps a login response into the Token held in its value field.
 */
package com.ralmefen.intercom.fti

import com.ralmefen.rpc.api.LoginResponse
import com.ralmefen.rpc.api.Token
import io.reactivex.functions.Function

object TokenMapper : Function<LoginResponse, Token> {
    override fun apply(it: LoginResponse): Token {
        return it.value
    }
}
