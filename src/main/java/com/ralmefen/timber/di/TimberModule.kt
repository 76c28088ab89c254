/*
 * Assembles the cloud logging stack for Dagger: an OkHttpClient whose authentication follows the
 * LogAuthentication variant, a Gson tuned for log payloads, a Retrofit builder combining both, and
 * the LogApi built from configuration, builder and Gson. Every provider is a singleton, so one
 * client, one Gson and one builder are shared across the graph. It also supplies a named Boolean
 * PublishSubject.
 */
package com.ralmefen.timber.di

import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.AWSCredentialsProvider
import com.ralmefen.core.storage.key_value.type.Converters
import com.ralmefen.timber.BaseLogAuthentication
import com.ralmefen.timber.CloudApiConfiguration
import com.ralmefen.timber.LogAuthentication
import com.ralmefen.timber.SignatureVersion4LogAuthentication
import com.ralmefen.timber.internal.cloud.CloudLogApi
import com.ralmefen.timber.internal.cloud.LogApi
import com.ghedeon.AwsInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class TimberModule {

    @Provides
    @Singleton
    fun provideCloudLogApi(configuration: CloudApiConfiguration,
                           @Named("cloudLoggerRetrofitBuilder")
                           retrofitBuilder: Retrofit.Builder,
                           @Named("cloudLoggerGson")
                           gson: Gson): LogApi {
        // The Retrofit builder arrives without a base URL, since provideRetrofitBuilder sets none;
        // the configuration is passed alongside it.
        return CloudLogApi(configuration, retrofitBuilder, gson)
    }

    @Provides
    @Named("cloudLoggerOkHttpClient")
    @Singleton
    fun provideOkHttpClient(@Named("cloudLoggerAuthentication")
                            authentication: LogAuthentication,
                            httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        val okBuilder = OkHttpClient.Builder()
        // Basic credentials are attached only after the server answers 401, through the
        // Authenticator, while Signature Version 4 signs every request up front through an
        // interceptor; any other subclass leaves the client unauthenticated.
        when (authentication) {
            is BaseLogAuthentication -> okBuilder.authenticator(provideBaseAuthenticator(authentication))
            is SignatureVersion4LogAuthentication -> okBuilder.addInterceptor(provideAwsInterceptor(authentication))
        }
        // Lets OkHttp retry a request silently when the connection fails, e.g. on a stale pooled
        // connection.
        okBuilder.retryOnConnectionFailure(true)
        // Added after the AWS interceptor, so logged requests show the signing headers; as an
        // application interceptor it does not see the retried request the Authenticator builds.
        okBuilder.addInterceptor(httpLoggingInterceptor)
        return okBuilder.build()
    }

    // Adds basic credentials unless the request already carried an Authorization header, in which case it gives up.
    private fun provideBaseAuthenticator(authentication: BaseLogAuthentication) = object : Authenticator {
        override fun authenticate(route: Route?, response: Response): Request? {
            val request: Request
            val credentials = Credentials.basic(authentication.userName, authentication.password)
            // A header already present means credentials were sent and rejected; returning null
            // makes OkHttp hand back the 401 instead of retrying forever.
            val header = response.request().header("Authorization")
            if (null == header) {
                request = response.request().newBuilder().header("Authorization", credentials).build()
            } else {
                return null
            }
            return request
        }
    }

    private fun provideAwsInterceptor(authentication: SignatureVersion4LogAuthentication) = AwsInterceptor(createAwsCredentialsProvider(authentication),
            authentication.serviceName, authentication.region)
    /**
     * Credentials are rebuilt from the same fixed keys on every call, so refresh has nothing to
     * do.
     */
    private fun createAwsCredentialsProvider(authentication: SignatureVersion4LogAuthentication) = object : AWSCredentialsProvider {
        override fun getCredentials(): AWSCredentials {
            return createAwsCredentials(authentication)
        }
        override fun refresh() {}
    }
    private fun createAwsCredentials(authentication: SignatureVersion4LogAuthentication) = object : AWSCredentials {
        override fun getAWSSecretKey(): String = authentication.secretKey

        override fun getAWSAccessKeyId(): String = authentication.accessKey

    }

    @Provides
    @Named("cloudLoggerGson")
    @Singleton
    fun provideGson(): Gson {
        val builder = GsonBuilder()
        // Null fields are written as explicit nulls, characters such as < stay literal instead of
        // being escaped, and malformed JSON is parsed leniently.
        builder.serializeNulls()
        builder.disableHtmlEscaping()
        builder.setLenient()
        // Applies to java.util.Date fields and writes the offset without a colon, such as +0200.
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        builder.enableComplexMapKeySerialization()
        Converters.registerDateTime(builder)
        return builder.create()
    }

    @Provides
    @Named("cloudLoggerRetrofitBuilder")
    @Singleton
    fun provideRetrofitBuilder(@Named("cloudLoggerOkHttpClient")
                               okHttpClient: OkHttpClient,
                               @Named("cloudLoggerGson")
                               gson: Gson): Retrofit.Builder {
        val builder = Retrofit.Builder()
        builder.client(okHttpClient)
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        // Order matters: the scalars converter claims String and primitive bodies first so they go
        // out as plain text; Gson accepts any type and would otherwise JSON-quote them.
        builder.addConverterFactory(ScalarsConverterFactory.create())
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        return builder
    }

    /**
     * Being a PublishSubject, it replays nothing, so subscribers miss values emitted before they
     * subscribe.
     */
    @Provides
    @Named("cloudCachedTreeTurnOnOffSubject")
    @Singleton
    fun provideCloudCachedTreeTurnOnOffSubject(): Subject<Boolean> = PublishSubject.create()
}
