/*
 * Pairs a login outcome with an optional error, and maps numeric login error codes to string
 * resources for display.
 */
package com.ralmefen.intercom.model

import android.support.annotation.IntDef
import android.support.annotation.StringRes

import com.ralmefen.intercom.R
import com.ralmefen.rpc.core.Error

import kotlin.annotation.AnnotationRetention

data class LoginStatus(val status: LoginStatusType, val error: Error?) {

    companion object {

        const val GENERIC_ERROR_CODE = 0

        const val INTERNAL_ERROR_CODE = -1

        const val INVALID_USER_AND_PASSWORD_ERROR_CODE = -14

        const val INVALID_TOKEN_ERROR_CODE = -16

        @StringRes
        fun translate(errorCode: Int?) = translate(errorCode?.toLong() ?: 0L)

        @StringRes
        private fun translate(errorCode: Long) = when(errorCode) {
            GENERIC_ERROR_CODE.toLong() -> R.string.local_access_general_error_code
            INTERNAL_ERROR_CODE.toLong() -> R.string.local_access_invalid_user_error_code
            INVALID_USER_AND_PASSWORD_ERROR_CODE.toLong() -> R.string.local_access_invalid_user_and_password_error_code
            INVALID_TOKEN_ERROR_CODE.toLong() -> R.string.local_access_invalid_password_error_code
            else -> when {
                // Every code not matched above, negative or positive, such as -20 or 5, yields the
                // invalid-password message.
                errorCode < INVALID_TOKEN_ERROR_CODE -> R.string.local_access_invalid_password_error_code
                else -> R.string.local_access_invalid_password_error_code
            }
        }

        /**
         * Source-only IntDef that lets lint restrict an Int to the four codes above.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(
            GENERIC_ERROR_CODE,
            INTERNAL_ERROR_CODE,
            INVALID_USER_AND_PASSWORD_ERROR_CODE,
            INVALID_TOKEN_ERROR_CODE
        )
        annotation class LoginError
    }
}
