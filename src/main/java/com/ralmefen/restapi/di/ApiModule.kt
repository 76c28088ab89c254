/*
 * Dagger module that builds the shared HTTP stack as singletons. One OkHttpClient and one Gson
 * feed a single Retrofit.Builder, and each API interface is created from that builder against the
 * endpoint bound under its @Named key. The client's interceptors add headers and credentials, map
 * HTTP error responses, and log the traffic. Its authenticator deals with authentication
 * challenges. Because every API shares the same builder, they all get the same interceptors, Gson
 * settings and Rx call adapter.
 */
package com.ralmefen.restapi.di

import com.ralmefen.cloudcommunication.BaseInterceptor
import com.ralmefen.cloudcommunication.BasicAuthorizationInterceptor
import com.ralmefen.cloudcommunication.CloudSecretGenerator
import com.ralmefen.cloudcommunication.ForceClientAuthorizationInterceptor
import com.ralmefen.cloudcommunication.HttpErrorInterceptor
import com.ralmefen.cloudcommunication.HttpTranslationErrorInterceptor
import com.ralmefen.cloudcommunication.OAuthAuthenticator
import com.ralmefen.cloudcommunication.OAuthAuthorizationInterceptor
import com.ralmefen.cloudcommunication.OAuthService
import com.ralmefen.cloudcommunication.UserAgent
import com.ralmefen.cloudcommunication.internal.OAuthRepository
import com.ralmefen.restapi.GwApi
import com.ralmefen.restapi.MsStateApi
import com.ralmefen.restapi.RaApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.Subject
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiModule {

    /**
     * The two Subjects are handed to the error interceptor, so whoever else injects them can react
     * when it signals agreement or authentication requests.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(userAgent: UserAgent,
                            @Named("currentLanguageCode") languageCode: String,
                            generator: CloudSecretGenerator,
                            repository: OAuthRepository,
                            service: OAuthService,
                            @Named("agreementRequestSubject") agreementRequestSubject: Subject<Unit>,
                            @Named("authenticateRequestSubject") authenticateRequestSubject: Subject<Unit>,
                            httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        // Application interceptors run in the order added on the way out and in reverse on the way
        // back. The logging interceptor, added last, therefore sees the request after every header
        // is set, and sees the response before the error interceptors handle it.
        return OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .addInterceptor(BaseInterceptor.Factory.create(userAgent, languageCode))
                .addInterceptor(BasicAuthorizationInterceptor.Factory.create(generator))
                .addInterceptor(OAuthAuthorizationInterceptor.Factory.create(repository))
                .addInterceptor(ForceClientAuthorizationInterceptor.Factory.create(repository))
                .addInterceptor(HttpErrorInterceptor.Factory.create(agreementRequestSubject, authenticateRequestSubject))
                .addInterceptor(HttpTranslationErrorInterceptor.Factory.create())
                .addInterceptor(httpLoggingInterceptor)
                .authenticator(OAuthAuthenticator.Factory.create(service, repository))
                .build()
    }

    /**
     * serializeNulls writes null fields as explicit nulls instead of dropping them, setLenient
     * relaxes JSON parsing, and the Z pattern reads and writes offsets without a colon, like
     * +0100.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
            .serializeNulls()
            .setLenient()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .create()

    /**
     * Returns the builder rather than a built Retrofit, so each create call can still apply its
     * own endpoint to the same shared instance.
     */
    @Provides
    @Singleton
    fun provideRetrofitBuilder(client: OkHttpClient, gson: Gson): Retrofit.Builder = Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))

    @Provides
    @Singleton
    fun provideRaApi(builder: Retrofit.Builder, @Named("raEndpoint") endpoint: String): RaApi = RaApi.create(builder, endpoint)

    @Provides
    @Singleton
    fun provideGwApi(builder: Retrofit.Builder, @Named("gwEndpoint") endpoint: String): GwApi = GwApi.create(builder, endpoint)

    @Provides
    @Singleton
    fun provideMsStateApi(builder: Retrofit.Builder): MsStateApi = MsStateApi.create(builder, "")
}
