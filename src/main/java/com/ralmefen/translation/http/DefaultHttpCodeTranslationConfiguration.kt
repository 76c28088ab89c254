/*
 * Maps each status code the interface asks for to a string resource id from this module's R class,
 * one fixed id per method, with no state or branching. The resource names end in the code they
 * stand for, and one extra entry, application_error_001, covers failures that are not HTTP
 * responses. Only ids come back; turning them into text needs a Context, as TranslatedException
 * does with getString. The class is final, so different wording means writing another
 * implementation and binding it under a different name.
 */
package com.ralmefen.translation.http

import com.ralmefen.translation.R

/**
 * Default configuration for the [HttpCodeTranslationConfiguration].
 */
class DefaultHttpCodeTranslationConfiguration : HttpCodeTranslationConfiguration {
    /**
     * Suffix 001 is not an HTTP status; it stands apart from the three-digit response codes below.
     */
    override fun provideApplicationError(): Int = R.string.application_error_001

    /**
     * Informational range covered here: 100 to 102.
     */
    override fun provideHttpContinue(): Int = R.string.http_continue_100

    override fun provideHttpSwitchingProtocols(): Int = R.string.http_switching_protocols_101

    override fun provideHttpProcessing(): Int = R.string.http_processing_102

    /**
     * Success range: 200 through 208, then 226.
     */
    override fun provideHttpOk(): Int = R.string.http_ok_200

    override fun provideHttpCreated(): Int = R.string.http_created_201

    override fun provideHttpAccepted(): Int = R.string.http_accepted_202

    override fun provideHttpNotAuthoritative(): Int = R.string.http_not_authoritative_203

    override fun provideHttpNoContent(): Int = R.string.http_no_content_204

    override fun provideHttpReset(): Int = R.string.http_reset_205

    override fun provideHttpPartial(): Int = R.string.http_partial_206

    /**
     * These three method names have no Http prefix, matching how the interface declares them.
     */
    override fun provideMultiStatus(): Int = R.string.http_multi_status_207

    override fun provideAlreadyReported(): Int = R.string.http_already_reported_208

    override fun provideIMUsed(): Int = R.string.http_im_used_226

    /**
     * Redirection range: 300 through 308.
     */
    override fun provideHttpMultChoice(): Int = R.string.http_mult_choice_300

    override fun provideHttpMovedPerm(): Int = R.string.http_moved_perm_301

    override fun provideHttpMovedTemp(): Int = R.string.http_moved_temp_302

    override fun provideHttpSeeOther(): Int = R.string.http_see_other_303

    override fun provideHttpNotModified(): Int = R.string.http_not_modified_304

    override fun provideHttpUseProxy(): Int = R.string.http_use_proxy_305

    override fun provideHttpSwitchProxy(): Int = R.string.http_switch_proxy_306

    override fun provideHttpTemporaryRedirect(): Int = R.string.http_temporary_redirect_307

    override fun provideHttpPermanentRedirect(): Int = R.string.http_permanent_redirect_308

    /**
     * Client errors: 400 through 417, then 421 to 424, 426, 428, 429, 431 and 451; codes in
     * between have no getter.
     */
    override fun provideHttpBadRequest(): Int = R.string.http_bad_request_400

    override fun provideHttpUnauthorized(): Int = R.string.http_unauthorized_401

    override fun provideHttpPaymentRequired(): Int = R.string.http_payment_required_402

    override fun provideHttpForbidden(): Int = R.string.http_forbidden_403

    /**
     * Each getter is an expression body, so it reads the generated R field on every call and keeps
     * no copy.
     */
    override fun provideHttpNotFound(): Int = R.string.http_not_found_404

    override fun provideHttpBadMethod(): Int = R.string.http_bad_method_405

    override fun provideHttpNotAcceptable(): Int = R.string.http_not_acceptable_406

    override fun provideHttpProxyAuth(): Int = R.string.http_proxy_auth_407

    override fun provideHttpClientTimeout(): Int = R.string.http_client_timeout_408

    override fun provideHttpConflict(): Int = R.string.http_conflict_409

    override fun provideHttpGone(): Int = R.string.http_gone_410

    override fun provideHttpLengthRequired(): Int = R.string.http_length_required_411

    override fun provideHttpPreconFailed(): Int = R.string.http_precon_failed_412

    override fun provideHttpEntityTooLarge(): Int = R.string.http_entity_too_large_413

    override fun provideHttpReqTooLong(): Int = R.string.http_req_too_long_414

    override fun provideHttpUnsupportedType(): Int = R.string.http_unsupported_type_415

    override fun provideHttpRangeNotSatisfiable(): Int = R.string.http_range_not_satisfiable_416

    override fun provideHttpExpectationFailed(): Int = R.string.http_expectation_failed_417

    override fun provideHttpMisdirectedRequest(): Int = R.string.http_misdirected_request_421

    override fun provideHttpUnprocessableEntity(): Int = R.string.http_unprocessable_entity_422

    override fun provideHttpLocked(): Int = R.string.http_locked_423

    override fun provideHttpFailedDependency(): Int = R.string.http_failed_dependency_424

    override fun provideHttpUpgradeRequired(): Int = R.string.http_upgrade_required_426

    override fun provideHttpPreconditionRequired(): Int = R.string.http_precondition_required_428

    override fun provideHttpTooManyRequests(): Int = R.string.http_too_many_requests_429

    override fun provideHttpRequestHeaderFieldsTooLarge(): Int = R.string.http_request_header_fields_too_large_431

    override fun provideHttpUnavailableForLegalReasons(): Int = R.string.http_unavailable_for_legal_reasons_451

    /**
     * Server errors: 500 through 508, then 510 and 511.
     */
    override fun provideHttpInternalError(): Int = R.string.http_internal_error_500

    override fun provideHttpNotImplemented(): Int = R.string.http_not_implemented_501

    override fun provideHttpBadGateway(): Int = R.string.http_bad_gateway_502

    override fun provideHttpUnavailable(): Int = R.string.http_unavailable_503

    override fun provideHttpGatewayTimeout(): Int = R.string.http_gateway_timeout_504

    override fun provideHttpVersion(): Int = R.string.http_version_505

    override fun provideHttpVariantAlsoNegotiates(): Int = R.string.http_variant_also_negotiates_506

    override fun provideHttpInsufficientStorage(): Int = R.string.http_insufficient_storage_507

    /**
     * The method name differs from its resource name, http_loop_detected_508; callers must use the
     * name as the interface spells it.
     */
    override fun provideHttpLoopDetectede(): Int = R.string.http_loop_detected_508

    override fun provideHttpNotExtended(): Int = R.string.http_not_extended_510

    /**
     * Last entry; adding a code means a new interface method, an override here, and a matching
     * string resource with the code as suffix.
     */
    override fun provideHttpNetworkAuthenticationRequired(): Int = R.string.http_network_authentication_required_511

}
