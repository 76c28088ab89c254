/*
 * Builds the app's single OkHttp client for WebSocket traffic and a shared request builder, for
 * Dagger to inject by name. The client's TLS trust comes from one of two branches chosen by the
 * wsAcceptAllCertificates flag, and the certificate asset is opened in both branches. Hostname
 * verification, redirect and retry settings and the logging interceptor are applied to the builder
 * after either branch runs.
 */
package com.ralmefen.websocket.di

import android.content.res.AssetManager
import dagger.Module
import dagger.Provides
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.inject.Named
import javax.inject.Singleton
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

@Module
internal class WebSocketModule {

    @Provides
    @Named("webSocketClient")
    @Singleton
    fun provideWebSocket(
        assets: AssetManager,
        @Named("certificateLocationInAssets") certificateLocationInAssets: String,
        @Named("wsAcceptAllCertificates") wsAcceptAllCertificates: Boolean,
        httpLoggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // The asset is opened even when every certificate is accepted, so a missing file at
            // certificateLocationInAssets throws an IOException in both modes.
            assets.open(certificateLocationInAssets).buffered().use { certificateInputStream ->
                if (wsAcceptAllCertificates) {
                    // Trusts every server certificate without any validation
                    val trustManager = object : X509TrustManager {
                        override fun checkClientTrusted(
                            chain: Array<X509Certificate?>?,
                            authType: String?
                        ) = Unit

                        override fun checkServerTrusted(
                            chain: Array<X509Certificate?>?,
                            authType: String?
                        ) = Unit

                        override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
                    }
                    val sslContext = SSLContext.getInstance("TLS").apply {
                        // Passing null key managers means the client presents no certificate of
                        // its own.
                        init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                    }.socketFactory
                    // OkHttp takes the socket factory together with the same trust manager that
                    // the factory was built from.
                    sslSocketFactory(sslContext, trustManager)
                } else {
                    // Only the certificate bundled in the assets is trusted
                    val keyStoreType = KeyStore.getDefaultType()
                    val keyStore = KeyStore.getInstance(keyStoreType)
                    // Loading with null arguments creates an empty key store that holds only the
                    // entry added next.
                    keyStore.load(null, null)
                    // The stream is parsed as one X.509 certificate and stored under the alias
                    // "ca".
                    keyStore.setCertificateEntry(
                        "ca",
                        CertificateFactory.getInstance("X.509")
                            .generateCertificate(certificateInputStream),
                    )
                    val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
                    val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(
                        tmfAlgorithm,
                    )
                    trustManagerFactory.init(keyStore)
                    SSLContext.getInstance("TLS").apply {
                        init(null, trustManagerFactory.trustManagers, SecureRandom())
                        // Inside apply, this.socketFactory belongs to the SSLContext, while
                        // sslSocketFactory is the outer OkHttpClient.Builder call. The first trust
                        // manager is cast to X509TrustManager, and the cast throws if it has
                        // another type.
                        trustManagerFactory.trustManagers[0]
                            ?.let { sslSocketFactory(this.socketFactory, it as X509TrustManager) }
                    }
                }
            }
            // Host names are not checked against the certificate
            hostnameVerifier(object : HostnameVerifier {
                override fun verify(hostname: String?, session: SSLSession?): Boolean {
                    return true
                }
            })
            retryOnConnectionFailure(true)
            // This allows redirects that switch between HTTP and HTTPS.
            followSslRedirects(true)
            followRedirects(true)
            // As an application interceptor, it logs each call once, before redirects and retries
            // are handled.
            addInterceptor(httpLoggingInterceptor)
        }.build()
    }

    /**
     * With singleton scope, every injection point gets the same mutable Request.Builder instance.
     */
    @Provides
    @Singleton
    fun provideRequestBuilder(): Request.Builder = Request.Builder()
}
