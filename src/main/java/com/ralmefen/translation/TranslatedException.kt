package com.ralmefen.translation

import android.content.Context
import android.support.annotation.StringRes
import com.ralmefen.translation.http.HttpCodeTranslationResolver

/**
 * Exception that has error code which can be easily translated to message.
 */
open class TranslatedException(
        val code: Int,
        override val message: String?,
        override val cause: Throwable?
) : Throwable(message, cause) {

    /**
     * Method resolves string translation of the error code.
     * @param context context used to obtain strings from [Context].
     * @param resolver [HttpCodeTranslationResolver] used for resolving string.
     * @return resolved message resource string.
     */
    fun resolveCodeTranslation(context: Context, resolver: HttpCodeTranslationResolver): String = context.getString(resolver.resolveTranslation(code))

    /**
     * Method resolves string translation of the error code.
     * @param resolver [HttpCodeTranslationResolver] used for resolving string.
     * @return resolved message resource string id reference.
     */
    @StringRes
    fun resolveCodeTranslation(resolver: HttpCodeTranslationResolver): Int = resolver.resolveTranslation(code)


    /**
     * Replaces Throwable's default, which shows only the class name and message, so logs also show
     * the error code and the cause.
     */
    override fun toString(): String {
        return "TranslatedException(code=$code, message=$message, cause=$cause)"
    }

}
