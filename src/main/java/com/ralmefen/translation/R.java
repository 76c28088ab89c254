package com.ralmefen.translation;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int http_continue_100 = 2131886289;
        public static final int http_switching_protocols_101 = 2131886330;
        public static final int http_processing_102 = 2131886322;
        public static final int http_ok_200 = 2131886316;
        public static final int http_created_201 = 2131886290;
        public static final int http_accepted_202 = 2131886282;
        public static final int http_not_authoritative_203 = 2131886311;
        public static final int http_no_content_204 = 2131886309;
        public static final int http_reset_205 = 2131886327;
        public static final int http_partial_206 = 2131886317;
        public static final int http_multi_status_207 = 2131886307;
        public static final int http_already_reported_208 = 2131886283;
        public static final int http_im_used_226 = 2131886297;
        public static final int http_mult_choice_300 = 2131886306;
        public static final int http_moved_perm_301 = 2131886304;
        public static final int http_moved_temp_302 = 2131886305;
        public static final int http_see_other_303 = 2131886328;
        public static final int http_not_modified_304 = 2131886315;
        public static final int http_use_proxy_305 = 2131886339;
        public static final int http_switch_proxy_306 = 2131886329;
        public static final int http_temporary_redirect_307 = 2131886331;
        public static final int http_permanent_redirect_308 = 2131886319;
        public static final int http_bad_request_400 = 2131886286;
        public static final int http_unauthorized_401 = 2131886333;
        public static final int http_payment_required_402 = 2131886318;
        public static final int http_forbidden_403 = 2131886294;
        public static final int http_not_found_404 = 2131886313;
        public static final int http_bad_method_405 = 2131886285;
        public static final int http_not_acceptable_406 = 2131886310;
        public static final int http_proxy_auth_407 = 2131886323;
        public static final int http_client_timeout_408 = 2131886287;
        public static final int http_conflict_409 = 2131886288;
        public static final int http_gone_410 = 2131886296;
        public static final int http_length_required_411 = 2131886300;
        public static final int http_precon_failed_412 = 2131886320;
        public static final int http_entity_too_large_413 = 2131886291;
        public static final int http_req_too_long_414 = 2131886325;
        public static final int http_unsupported_type_415 = 2131886337;
        public static final int http_range_not_satisfiable_416 = 2131886324;
        public static final int http_expectation_failed_417 = 2131886292;
        public static final int http_misdirected_request_421 = 2131886303;
        public static final int http_unprocessable_entity_422 = 2131886336;
        public static final int http_locked_423 = 2131886301;
        public static final int http_failed_dependency_424 = 2131886293;
        public static final int http_upgrade_required_426 = 2131886338;
        public static final int http_precondition_required_428 = 2131886321;
        public static final int http_too_many_requests_429 = 2131886332;
        public static final int http_request_header_fields_too_large_431 = 2131886326;
        public static final int http_unavailable_for_legal_reasons_451 = 2131886335;
        public static final int http_internal_error_500 = 2131886299;
        public static final int http_not_implemented_501 = 2131886314;
        public static final int http_bad_gateway_502 = 2131886284;
        public static final int http_unavailable_503 = 2131886334;
        public static final int http_gateway_timeout_504 = 2131886295;
        public static final int http_version_505 = 2131886341;
        public static final int http_variant_also_negotiates_506 = 2131886340;
        public static final int http_insufficient_storage_507 = 2131886298;
        public static final int http_loop_detected_508 = 2131886302;
        public static final int http_not_extended_510 = 2131886312;
        public static final int http_network_authentication_required_511 = 2131886308;
        public static final int application_error_001 = 2131886123;

        private string() {
        }
    }
}
