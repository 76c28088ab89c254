package com.ralmefen.translation.http

/**
 * Integer constants for HTTP status codes, grouped 1xx to 5xx, plus APPLICATION_ERROR. They are
 * plain Ints, not an enum, so a code read from a response can be compared with them or used as a
 * map key directly. Codes with no constant here, such as 418, 425, 430 or 509, need no conversion
 * step, but they get no entry in the resolver and fall back to APPLICATION_ERROR. A code added
 * here has no translation until the resolver map and its configuration get a matching pair.
 */
class HttpStatus {
    /**
     * The constants live in the companion object, so they are read as HttpStatus.HTTP_OK without
     * an instance. Each const val is a compile-time constant inlined at every use site, so it is
     * valid in when branches and annotation arguments, and changing a value needs its callers
     * recompiled. APPLICATION_ERROR is 1, outside the three-digit range of HTTP status codes (100
     * to 599), so it never collides with a code a server returns. It is the fallback key in
     * HttpCodeTranslationResolver and the default code of HttpTranslatedException.
     */
    companion object {
        /**
         * Status code (100) indicating the client can continue.
         */
        const val HTTP_CONTINUE = 100

        /**
         * Status code (101) indicating the server has switched protocols.
         */
        const val HTTP_SWITCHING_PROTOCOLS = 101

        /**
         * Status code (102) indicating the server has received and is processing
         * the request, but no response is available yet.
         */
        const val HTTP_PROCESSING = 102

        /**
         * Status code (200) indicating the request succeeded normally.
         */
        const val HTTP_OK = 200

        /**
         * Status code (201) indicating the request succeeded and created a new
         * resource on the server.
         */
        const val HTTP_CREATED = 201

        /**
         * Status code (202) indicating that a request was accepted for processing,
         * but was not completed.
         */
        const val HTTP_ACCEPTED = 202

        /**
         * Status code (203) indicating that the meta information presented by the
         * client did not originate from the server.
         */
        const val HTTP_NOT_AUTHORITATIVE = 203

        /**
         * Status code (204) indicating that the request succeeded but that no new
         * information is to be returned.
         */
        const val HTTP_NO_CONTENT = 204

        /**
         * Status code (205) indicating that the agent *SHOULD* reset the document
         * view which caused the request to be sent.
         */
        const val HTTP_RESET = 205

        /**
         * Status code (206) indicating that the server has fulfilled the partial
         * GET request for the resource.
         */
        const val HTTP_PARTIAL = 206

        /**
         * Status code (207) indicating that the response uses multiple WebDAV status codes, and has multiple codes
         * inside the multistatus XML body.
         */
        const val HTTP_MULTI_STATUS = 207

        /**
         * Status code (208) indicating the members of a DAV binding have been already enumerated in a preceding
         * part of the (multistatus) response, and are no longer included.
         */
        const val HTTP_ALREADY_REPORTED = 208

        /**
         * Status code (226) indicating that the response is a result of a delta encoding.
         */
        const val HTTP_IM_USED = 226

        // --- 3xx Relocation/Redirect ---
        /**
         * Status code (300) indicating that the requested resource
         * corresponds to any one of a set of representations, each with its own
         * specific location.
         */
        const val HTTP_MULT_CHOICE = 300

        /**
         * Status code (301) indicating that the resource requested has been
         * assigned a new permanent URI and any future references to this resource
         * ought to use one of the enclosed URIs.
         */
        const val HTTP_MOVED_PERM = 301

        /**
         * Status code (302) indicating that the resource requested has been
         * assigned a new temporary URI.
         */
        const val HTTP_MOVED_TEMP = 302

        /**
         * Status code (303) indicating that the response to the request can
         * be found under a different URI.
         */
        const val HTTP_SEE_OTHER = 303

        /**
         * Status code (304) indicating that the requested resource has not
         * been modified, and should be retrieved from the local cache.
         */
        const val HTTP_NOT_MODIFIED = 304

        /**
         * Status code (305) indicating that the requested resource must
         * be retrieved through the proxy given by the Location field.
         */
        const val HTTP_USE_PROXY = 305

        /**
         * Status code (306) indicating that the Requested proxy must be
         * switched.
         */
        const val HTTP_SWITCH_PROXY = 306

        /**
         * Status code (307) indicating that the requested resource is
         * temporarily available under a different URI.
         */
        const val HTTP_TEMPORARY_REDIRECT = 307

        /**
         * Status code (308) indicating that the requested resource is
         * permanently available under a different URI.
         */
        const val HTTP_PERMANENT_REDIRECT = 308

        // --- 4xx Client Error ---
        /**
         * Status code (400) indicating the request sent by the client was
         * syntactically incorrect.
         */
        const val HTTP_BAD_REQUEST = 400

        /**
         * Status code (401) indicating that the request requires HTTP
         * authentication.
         */
        const val HTTP_UNAUTHORIZED = 401

        /**
         * Status code (402) reserved for future use.
         */
        const val HTTP_PAYMENT_REQUIRED = 402

        /**
         * Status code (403) indicating the server understood the request
         * but refused to fulfill it.
         */
        const val HTTP_FORBIDDEN = 403

        /**
         * Status code (404) indicating that the requested resource is not
         * available.
         */
        const val HTTP_NOT_FOUND = 404

        /**
         * Status code (405) indicating that the method specified in the
         * Request-Line is not allowed for the resource identified by the
         * Request-URI.
         */
        const val HTTP_BAD_METHOD = 405

        /**
         * Status code (406) indicating that the resource identified by the
         * request is only capable of generating response entities which have
         * content characteristics not acceptable according to the accept
         * headers sent in the request.
         */
        const val HTTP_NOT_ACCEPTABLE = 406

        /**
         * Status code (407) indicating that the client must first
         * authenticate itself with the proxy.
         */
        const val HTTP_PROXY_AUTH = 407

        /**
         * Status code (408) indicating that the client
         * did not produce a request within the time that the server was
         * prepared to wait.
         */
        const val HTTP_CLIENT_TIMEOUT = 408

        /**
         * Status code (409) indicating that the request
         * could not be completed due to a conflict with the current state of
         * the resource.
         */
        const val HTTP_CONFLICT = 409

        /**
         * Status code (410) indicating that the
         * requested resource is no longer available at the server and no
         * forwarding address is known.
         */
        const val HTTP_GONE = 410

        /**
         * Status code (411) indicating that the
         * request cannot be handled without a defined Content-Length.
         */
        const val HTTP_LENGTH_REQUIRED = 411

        /**
         * Status code (412) indicating that the precondition
         * given in one or more of the request-header fields evaluated to false
         * when it was tested on the server.
         */
        const val HTTP_PRECON_FAILED = 412

        /**
         * Status code (413) indicating that the server is refusing to process
         * the request because the request entity is larger than the server is
         * willing or able to process.
         */
        const val HTTP_ENTITY_TOO_LARGE = 413

        /**
         * Status code (414) indicating that the server is
         * refusing to service the request because the Request-URI is longer
         * than the server is willing to interpret.
         */
        const val HTTP_REQ_TOO_LONG = 414

        /**
         * Status code (415) indicating that the server is
         * refusing to service the request because the entity of the request is
         * in a format not supported by the requested resource for the requested
         * method.
         */
        const val HTTP_UNSUPPORTED_TYPE = 415

        /**
         * Status code (416) indicating that the server can't
         * satisfy the request because the byte range sent as part of a Range
         * header did not overlap the actual data range.
         */
        const val HTTP_RANGE_NOT_SATISFIABLE = 416

        /**
         * Status code (417) indicating that an expectation
         * given in an Expect header could not be met by this server.
         */
        const val HTTP_EXPECTATION_FAILED = 417

        /**
         * Status code (421) indicating that the request was directed at a server that is not able
         * to produce a response.
         */
        const val HTTP_MISDIRECTED_REQUEST = 421

        /**
         * Status code (422) indicating that the server understands the content type of the request
         * entity but was unable to process the contained instructions.
         */
        const val HTTP_UNPROCESSABLE_ENTITY = 422

        /**
         * Status code (423) indicating that the source or destination resource of a method
         * is locked.
         */
        const val HTTP_LOCKED = 423

        /**
         * Status code (424) indicating that the method could not be performed on the resource
         * because the requested action depended on another action and that action failed.
         */
        const val HTTP_FAILED_DEPENDENCY = 424

        /**
         * Status code (426) indicating that the client should switch to a different protocol such
         * as TLS/1.0.
         */
        const val HTTP_UPGRADE_REQUIRED = 426

        /**
         * Status code (428) indicating the server requires the request to be conditional.
         */
        const val HTTP_PRECONDITION_REQUIRED = 428

        /**
         * Status code (429) indicating the user has sent too many requests in a given amount of time
         * ("rate limiting").
         */
        const val HTTP_TOO_MANY_REQUESTS = 429

        /**
         * Status code (431) indicating that the server is unwilling to process the request because its
         * header fields are too large.
         */
        const val HTTP_REQUEST_HEADER_FIELDS_TOO_LARGE = 431

        /**
         * Status code (451) indicating that the resource is unavailable for legal reasons.
         */
        const val HTTP_UNAVAILABLE_FOR_LEGAL_REASONS = 451

        // --- 5xx Server Error ---
        /**
         * Status code (500) indicating an error inside the HTTP server
         * which prevented it from fulfilling the request.
         */
        const val HTTP_INTERNAL_ERROR = 500

        /**
         * Status code (501) indicating the HTTP server does not support
         * the functionality needed to fulfill the request.
         */
        const val HTTP_NOT_IMPLEMENTED = 501

        /**
         * Status code (502) indicating that the HTTP server was
         * acting as a gateway or proxy and received an invalid response from
         * the upstream server.
         */
        const val HTTP_BAD_GATEWAY = 502

        /**
         * Status code (503) indicating that the HTTP server is
         * temporarily overloaded, and unable to handle the request.
         */
        const val HTTP_UNAVAILABLE = 503

        /**
         * Status code (504) indicating that the server was
         * acting as a gateway or proxy and did not receive a timely response
         * from the upstream server.
         */
        const val HTTP_GATEWAY_TIMEOUT = 504

        /**
         * Status code (505) indicating that the server does not support
         * or refuses to support the HTTP protocol version that was used in
         * the request message.
         */
        const val HTTP_VERSION = 505

        /**
         * Status code (506) indicating that the server has an internal configuration error as the
         * chosen variant resource is configured to engage in transparent content negotiation itself,
         * and is therefore not a proper end point in the negotiation process.
         */
        const val HTTP_VARIANT_ALSO_NEGOTIATES = 506

        /**
         * Status code (507) indicating that the method could not be performed on the resource because
         * the server is unable to store the representation needed to successfully complete the request.
         */
        const val HTTP_INSUFFICIENT_STORAGE = 507

        /**
         * Status code (508) indicating the server terminated an operation because it encountered an
         * infinite loop while processing a WebDAV request with "Depth: infinity". This status indicates
         * that the entire operation failed.
         */
        const val HTTP_LOOP_DETECTED = 508

        /**
         * Status code (510) indicating that the policy for accessing the resource has not been met in the
         * request. The server should send back all the information necessary for the client to issue an extended
         * request.
         */
        const val HTTP_NOT_EXTENDED = 510

        /**
         * Status code (511) indicating that the client needs to authenticate to gain network access.
         * Intended for use by intercepting proxies used to control access to the network.
         */
        const val HTTP_NETWORK_AUTHENTICATION_REQUIRED = 511

        /**
         * Non-HTTP code for errors raised inside the application.
         */
        const val APPLICATION_ERROR = 1
    }
}
