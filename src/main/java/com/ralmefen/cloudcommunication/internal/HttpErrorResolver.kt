package com.ralmefen.cloudcommunication.internal

import com.ralmefen.translation.TranslatedException

/**
 * Helper class containing methods designed to examine HTTP errors by code & message.
 */
class HttpErrorResolver {

    /**
     * Each check needs code 401 and does a case-insensitive substring match on the message; a null
     * message gives false. Checks can overlap, e.g. "UNAUTHORIZED: TOS" passes both isToS and
     * isUnauthorized, so the order in which callers test them decides the outcome.
     */
    companion object Util {
        const val UNAUTHORIZED_CODE = 401
        const val INVALID_TOKEN = "INVALID_TOKEN"
        const val TOS = "TOS"
        const val UNAUTHORIZED = "UNAUTHORIZED"

        /**
         * Checks if error is unauthorized and its message mentions the terms of service.
         *
         * @param exception TranslatedException
         * @return true if error is unauthorized because of the terms of service
         */
        fun isToS(exception: TranslatedException) =
            exception.code == UNAUTHORIZED_CODE &&
                    exception.message?.contains(TOS, true) == true

        /**
         * Checks if error refers to an invalid access token.
         *
         * @param exception TranslatedException
         * @return true if error is unauthorized and the access token is invalid
         */
        fun isInvalidToken(exception: TranslatedException) =
            exception.code == UNAUTHORIZED_CODE &&
                    exception.message?.contains(INVALID_TOKEN, true) == true

        /**
         * Checks if error is unauthorized.
         *
         * @param exception TranslatedException
         * @return true if error is unauthorized
         */
        fun isUnauthorized(exception: TranslatedException) =
            exception.code == UNAUTHORIZED_CODE &&
                    exception.message?.contains(UNAUTHORIZED, true) == true
    }
}
