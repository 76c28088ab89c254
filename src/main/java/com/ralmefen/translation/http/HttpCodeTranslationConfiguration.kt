/*
 * Declares the contract a status-code resolver is configured with: one getter per supported
 * response code plus one for an application error, each returning a string resource id. It extends
 * the empty TranslationConfiguration marker, so it can be passed wherever that type is expected.
 * No method has a default body, so each concrete implementation must supply all of them, and
 * adding a method forces every implementer to add an override.
 */
package com.ralmefen.translation.http

import android.support.annotation.StringRes
import com.ralmefen.translation.TranslationConfiguration

/**
 * Used to express all available configurations for resolving Http responses.
 */
interface HttpCodeTranslationConfiguration : TranslationConfiguration {

    /**
     * Method provides [R.string.application_error_001]
     * @return resolved [StringRes].
     */
    @StringRes
    fun provideApplicationError(): Int

    /**
     * Method provides any http response code [R.string.http_*_???]. The names of the
     * methods follow the string resource names.
     * @return resolved [StringRes].
     */
    @StringRes
    fun provideHttpContinue(): Int

    @StringRes
    fun provideHttpSwitchingProtocols(): Int

    @StringRes
    fun provideHttpProcessing(): Int

    @StringRes
    fun provideHttpOk(): Int

    @StringRes
    fun provideHttpCreated(): Int

    @StringRes
    fun provideHttpAccepted(): Int

    @StringRes
    fun provideHttpNotAuthoritative(): Int

    @StringRes
    fun provideHttpNoContent(): Int

    @StringRes
    fun provideHttpReset(): Int

    @StringRes
    fun provideHttpPartial(): Int

    /**
     * These three names lack the Http prefix that the rest use; implementations must match them
     * exactly.
     */
    @StringRes
    fun provideMultiStatus(): Int

    @StringRes
    fun provideAlreadyReported(): Int

    @StringRes
    fun provideIMUsed(): Int

    @StringRes
    fun provideHttpMultChoice(): Int

    @StringRes
    fun provideHttpMovedPerm(): Int

    @StringRes
    fun provideHttpMovedTemp(): Int

    @StringRes
    fun provideHttpSeeOther(): Int

    @StringRes
    fun provideHttpNotModified(): Int

    @StringRes
    fun provideHttpUseProxy(): Int

    @StringRes
    fun provideHttpSwitchProxy(): Int

    @StringRes
    fun provideHttpTemporaryRedirect(): Int

    @StringRes
    fun provideHttpPermanentRedirect(): Int

    /**
     * Client-error getters begin here; their order in this interface means nothing to the compiler
     * and only groups them by code range.
     */
    @StringRes
    fun provideHttpBadRequest(): Int

    @StringRes
    fun provideHttpUnauthorized(): Int

    @StringRes
    fun provideHttpPaymentRequired(): Int

    @StringRes
    fun provideHttpForbidden(): Int

    @StringRes
    fun provideHttpNotFound(): Int

    @StringRes
    fun provideHttpBadMethod(): Int

    @StringRes
    fun provideHttpNotAcceptable(): Int

    @StringRes
    fun provideHttpProxyAuth(): Int

    @StringRes
    fun provideHttpClientTimeout(): Int

    @StringRes
    fun provideHttpConflict(): Int

    @StringRes
    fun provideHttpGone(): Int

    @StringRes
    fun provideHttpLengthRequired(): Int

    @StringRes
    fun provideHttpPreconFailed(): Int

    @StringRes
    fun provideHttpEntityTooLarge(): Int

    @StringRes
    fun provideHttpReqTooLong(): Int

    @StringRes
    fun provideHttpUnsupportedType(): Int

    @StringRes
    fun provideHttpRangeNotSatisfiable(): Int

    @StringRes
    fun provideHttpExpectationFailed(): Int

    @StringRes
    fun provideHttpMisdirectedRequest(): Int

    @StringRes
    fun provideHttpUnprocessableEntity(): Int

    @StringRes
    fun provideHttpLocked(): Int

    @StringRes
    fun provideHttpFailedDependency(): Int

    @StringRes
    fun provideHttpUpgradeRequired(): Int

    @StringRes
    fun provideHttpPreconditionRequired(): Int

    @StringRes
    fun provideHttpTooManyRequests(): Int

    @StringRes
    fun provideHttpRequestHeaderFieldsTooLarge(): Int

    @StringRes
    fun provideHttpUnavailableForLegalReasons(): Int

    /**
     * Server-error getters begin here.
     */
    @StringRes
    fun provideHttpInternalError(): Int

    @StringRes
    fun provideHttpNotImplemented(): Int

    @StringRes
    fun provideHttpBadGateway(): Int

    @StringRes
    fun provideHttpUnavailable(): Int

    @StringRes
    fun provideHttpGatewayTimeout(): Int

    @StringRes
    fun provideHttpVersion(): Int

    @StringRes
    fun provideHttpVariantAlsoNegotiates(): Int

    @StringRes
    fun provideHttpInsufficientStorage(): Int

    /**
     * Spelled as shown; renaming it changes the contract for every implementation and caller.
     */
    @StringRes
    fun provideHttpLoopDetectede(): Int

    @StringRes
    fun provideHttpNotExtended(): Int

    @StringRes
    fun provideHttpNetworkAuthenticationRequired(): Int

}
