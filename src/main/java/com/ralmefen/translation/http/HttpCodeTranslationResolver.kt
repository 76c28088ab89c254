/*
 * Turns an integer status code into an Android string resource ID by looking it up in a table
 * built once from a HttpCodeTranslationConfiguration. The constructor is private, so instances
 * come from the companion factory, which passes the configuration to init. init calls every
 * provider method and stores the results, so later lookups never touch the configuration again.
 * resolveTranslation answers a single code, falling back to the entry for the non-HTTP code 1, and
 * translationMapping exposes the whole table.
 */
package com.ralmefen.translation.http

import android.support.annotation.StringRes
import com.ralmefen.translation.TranslationResolver

@Suppress("unused")
class HttpCodeTranslationResolver private constructor(configuration: HttpCodeTranslationConfiguration)
    : TranslationResolver<Int, Int> {
    /**
     * Read-only table from status code to resource ID, filled only in init and never reassigned.
     * It holds informational, success and redirect codes as well as errors, plus the key
     * HttpStatus.APPLICATION_ERROR (1). That key must stay present: resolveTranslation reads it
     * with getValue, which throws NoSuchElementException when the key is absent, so removing that
     * pair would make every lookup fail.
     */
    private val errorTranslationMapping: Map<Int, Int>

    /**
     * Each provider is called exactly once, in the order listed, while the instance is built; if
     * one throws, construction fails and create passes the exception on. The configuration is a
     * plain constructor parameter, not a property, so the resolver keeps only the returned IDs.
     * Worked case: if provideHttpNotFound() returns some ID R, resolveTranslation(404) returns R,
     * and it keeps returning R even if the configuration would later answer differently.
     */
    init {
        // mapOf keeps insertion order, so translationMapping iterates in the order listed. If
        // two pairs share a key, the later one silently wins, so each HttpStatus constant should
        // appear once. A code with no pair, such as 418, resolves to the application error
        // translation. That default is looked up on every call, even for codes that are present.
        errorTranslationMapping = mapOf(
                Pair(HttpStatus.APPLICATION_ERROR, configuration.provideApplicationError()),
                Pair(HttpStatus.HTTP_CONTINUE, configuration.provideHttpContinue()),
                Pair(HttpStatus.HTTP_SWITCHING_PROTOCOLS, configuration.provideHttpSwitchingProtocols()),
                Pair(HttpStatus.HTTP_PROCESSING, configuration.provideHttpProcessing()),
                Pair(HttpStatus.HTTP_OK, configuration.provideHttpOk()),
                Pair(HttpStatus.HTTP_CREATED, configuration.provideHttpCreated()),
                Pair(HttpStatus.HTTP_ACCEPTED, configuration.provideHttpAccepted()),
                Pair(HttpStatus.HTTP_NOT_AUTHORITATIVE, configuration.provideHttpNotAuthoritative()),
                Pair(HttpStatus.HTTP_NO_CONTENT, configuration.provideHttpNoContent()),
                Pair(HttpStatus.HTTP_RESET, configuration.provideHttpReset()),
                Pair(HttpStatus.HTTP_PARTIAL, configuration.provideHttpPartial()),
                Pair(HttpStatus.HTTP_MULTI_STATUS, configuration.provideMultiStatus()),
                Pair(HttpStatus.HTTP_ALREADY_REPORTED, configuration.provideAlreadyReported()),
                Pair(HttpStatus.HTTP_IM_USED, configuration.provideIMUsed()),
                Pair(HttpStatus.HTTP_MULT_CHOICE, configuration.provideHttpMultChoice()),
                Pair(HttpStatus.HTTP_MOVED_PERM, configuration.provideHttpMovedPerm()),
                Pair(HttpStatus.HTTP_MOVED_TEMP, configuration.provideHttpMovedTemp()),
                Pair(HttpStatus.HTTP_SEE_OTHER, configuration.provideHttpSeeOther()),
                Pair(HttpStatus.HTTP_NOT_MODIFIED, configuration.provideHttpNotModified()),
                Pair(HttpStatus.HTTP_USE_PROXY, configuration.provideHttpUseProxy()),
                Pair(HttpStatus.HTTP_SWITCH_PROXY, configuration.provideHttpSwitchProxy()),
                Pair(HttpStatus.HTTP_TEMPORARY_REDIRECT, configuration.provideHttpTemporaryRedirect()),
                Pair(HttpStatus.HTTP_PERMANENT_REDIRECT, configuration.provideHttpPermanentRedirect()),
                Pair(HttpStatus.HTTP_BAD_REQUEST, configuration.provideHttpBadRequest()),
                Pair(HttpStatus.HTTP_UNAUTHORIZED, configuration.provideHttpUnauthorized()),
                Pair(HttpStatus.HTTP_PAYMENT_REQUIRED, configuration.provideHttpPaymentRequired()),
                Pair(HttpStatus.HTTP_FORBIDDEN, configuration.provideHttpForbidden()),
                Pair(HttpStatus.HTTP_NOT_FOUND, configuration.provideHttpNotFound()),
                Pair(HttpStatus.HTTP_BAD_METHOD, configuration.provideHttpBadMethod()),
                Pair(HttpStatus.HTTP_NOT_ACCEPTABLE, configuration.provideHttpNotAcceptable()),
                Pair(HttpStatus.HTTP_PROXY_AUTH, configuration.provideHttpProxyAuth()),
                Pair(HttpStatus.HTTP_CLIENT_TIMEOUT, configuration.provideHttpClientTimeout()),
                Pair(HttpStatus.HTTP_CONFLICT, configuration.provideHttpConflict()),
                Pair(HttpStatus.HTTP_GONE, configuration.provideHttpGone()),
                Pair(HttpStatus.HTTP_LENGTH_REQUIRED, configuration.provideHttpLengthRequired()),
                Pair(HttpStatus.HTTP_PRECON_FAILED, configuration.provideHttpPreconFailed()),
                Pair(HttpStatus.HTTP_ENTITY_TOO_LARGE, configuration.provideHttpEntityTooLarge()),
                Pair(HttpStatus.HTTP_REQ_TOO_LONG, configuration.provideHttpReqTooLong()),
                Pair(HttpStatus.HTTP_UNSUPPORTED_TYPE, configuration.provideHttpUnsupportedType()),
                Pair(HttpStatus.HTTP_RANGE_NOT_SATISFIABLE, configuration.provideHttpRangeNotSatisfiable()),
                Pair(HttpStatus.HTTP_EXPECTATION_FAILED, configuration.provideHttpExpectationFailed()),
                Pair(HttpStatus.HTTP_MISDIRECTED_REQUEST, configuration.provideHttpMisdirectedRequest()),
                Pair(HttpStatus.HTTP_UNPROCESSABLE_ENTITY, configuration.provideHttpUnprocessableEntity()),
                Pair(HttpStatus.HTTP_LOCKED, configuration.provideHttpLocked()),
                Pair(HttpStatus.HTTP_FAILED_DEPENDENCY, configuration.provideHttpFailedDependency()),
                Pair(HttpStatus.HTTP_UPGRADE_REQUIRED, configuration.provideHttpUpgradeRequired()),
                Pair(HttpStatus.HTTP_PRECONDITION_REQUIRED, configuration.provideHttpPreconditionRequired()),
                Pair(HttpStatus.HTTP_TOO_MANY_REQUESTS, configuration.provideHttpTooManyRequests()),
                Pair(HttpStatus.HTTP_REQUEST_HEADER_FIELDS_TOO_LARGE, configuration.provideHttpRequestHeaderFieldsTooLarge()),
                Pair(HttpStatus.HTTP_UNAVAILABLE_FOR_LEGAL_REASONS, configuration.provideHttpUnavailableForLegalReasons()),
                Pair(HttpStatus.HTTP_INTERNAL_ERROR, configuration.provideHttpInternalError()),
                Pair(HttpStatus.HTTP_NOT_IMPLEMENTED, configuration.provideHttpNotImplemented()),
                Pair(HttpStatus.HTTP_BAD_GATEWAY, configuration.provideHttpBadGateway()),
                Pair(HttpStatus.HTTP_UNAVAILABLE, configuration.provideHttpUnavailable()),
                Pair(HttpStatus.HTTP_GATEWAY_TIMEOUT, configuration.provideHttpGatewayTimeout()),
                Pair(HttpStatus.HTTP_VERSION, configuration.provideHttpVersion()),
                Pair(HttpStatus.HTTP_VARIANT_ALSO_NEGOTIATES, configuration.provideHttpVariantAlsoNegotiates()),
                Pair(HttpStatus.HTTP_INSUFFICIENT_STORAGE, configuration.provideHttpInsufficientStorage()),
                Pair(HttpStatus.HTTP_LOOP_DETECTED, configuration.provideHttpLoopDetectede()),
                Pair(HttpStatus.HTTP_NOT_EXTENDED, configuration.provideHttpNotExtended()),
                Pair(HttpStatus.HTTP_NETWORK_AUTHENTICATION_REQUIRED, configuration.provideHttpNetworkAuthenticationRequired())
        )
    }

    // Unknown codes fall back to the application error translation
    @StringRes
    override fun resolveTranslation(item: Int): Int = errorTranslationMapping.getOrDefault(item, errorTranslationMapping.getValue(HttpStatus.APPLICATION_ERROR))

    /**
     * Returns the same map instance on every access rather than a copy, and its Map type offers no
     * mutators. Iteration starts with key 1 for the application error, so callers listing HTTP
     * codes from it see that non-HTTP key too.
     */
    override val translationMapping: Map<Int, Int> get() = errorTranslationMapping

    companion object {
        /**
         * The only way to obtain an instance from outside, since the constructor is private. Each
         * call builds a fresh table and calls every provider on the configuration again.
         */
        fun create(configuration: HttpCodeTranslationConfiguration): HttpCodeTranslationResolver = HttpCodeTranslationResolver(configuration)
    }

}
