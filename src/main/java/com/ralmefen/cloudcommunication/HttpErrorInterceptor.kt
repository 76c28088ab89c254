/*
 * Inspects 401 responses and signals through subjects: a body mentioning TOS asks for agreement,
 * and one mentioning INVALID_TOKEN or UNAUTHORIZED asks for re-authentication. The response is
 * returned unchanged in every case, so these signals run alongside normal error handling.
 */
package com.ralmefen.cloudcommunication

import io.reactivex.subjects.Subject

import okhttp3.Interceptor
import okhttp3.Response

class HttpErrorInterceptor : Interceptor {

    companion object Factory {

        fun create(agreementRequestSubject: Subject<Unit>, authenticateRequestSubject: Subject<Unit>)
                = HttpErrorInterceptor(agreementRequestSubject, authenticateRequestSubject)
    }

    private val agreementRequestSubject: Subject<Unit>
    private val authenticateRequestSubject: Subject<Unit>

    private constructor(agreementRequestSubject: Subject<Unit>, authenticateRequestSubject: Subject<Unit>) {
        this.agreementRequestSubject = agreementRequestSubject
        this.authenticateRequestSubject = authenticateRequestSubject
    }

    override fun intercept(chain: Interceptor.Chain?): Response? {
        // A null chain gives a null response, which skips the checks and is returned as it is.
        val response = chain?.proceed(chain.request())
        if (response != null && 401 == response.code()) {
            // The body can be consumed only once, so a peeked copy is read and the caller still gets
            // the body itself
            val body = response.body()?.let { response.peekBody(Long.MAX_VALUE).string() }

            // Matching ignores case and TOS is checked first, so a body holding both TOS and
            // INVALID_TOKEN emits only the agreement signal.
            if (body?.contains("TOS", true) == true) {
                agreementRequestSubject.onNext(Unit)
                return response
            }

            if (body?.contains("INVALID_TOKEN", true) == true
                    || body?.contains("UNAUTHORIZED", true) == true) {
                authenticateRequestSubject.onNext(Unit)
                return response
            }
        }

        return response
    }
}
