/*
 * Builds the Dagger graph for cloud calls. It creates one singleton OkHttp client with a fixed
 * interceptor chain, and a shared Retrofit builder that adds that client, RxJava2 call adapters
 * and Gson conversion. From that builder it makes one API per named endpoint, with the services on
 * top. The graph must also supply the UserAgent, the current language code, a
 * CloudSecretGenerator, a logging interceptor, Gson, both endpoints, the repositories and an
 * Environment.
 */
package com.ralmefen.cloudcommunication.di

import com.ralmefen.cloudcommunication.BaseInterceptor
import com.ralmefen.cloudcommunication.BasicAuthorizationInterceptor
import com.ralmefen.cloudcommunication.CloudSecretGenerator
import com.ralmefen.cloudcommunication.EntryPointService
import com.ralmefen.cloudcommunication.HttpTranslationErrorInterceptor
import com.ralmefen.cloudcommunication.OAuthService
import com.ralmefen.cloudcommunication.UserAgent
import com.ralmefen.cloudcommunication.internal.EntryPointRepository
import com.ralmefen.cloudcommunication.internal.OAuthRepository
import com.ralmefen.cloudcommunication.internal.api.EntryPointApi
import com.ralmefen.cloudcommunication.internal.api.Environment
import com.ralmefen.cloudcommunication.internal.api.OAuthApi
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class CloudCommunicationModule {

    @Provides
    @Singleton
    @Named("cloudCommunicationOkHttpClient")
    fun provideOkHttpClient(
        userAgent: UserAgent,
        @Named("currentLanguageCode") languageCode: String,
        generator: CloudSecretGenerator,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ) = OkHttpClient.Builder().apply {
        retryOnConnectionFailure(true)
        // Interceptors run in the order added for requests and in reverse for responses. So
        // logging, added last, sees each request after the three before it have run and sees each
        // response before they do.
        addInterceptor(BaseInterceptor.create(userAgent, languageCode))
        addInterceptor(BasicAuthorizationInterceptor.create(generator))
        addInterceptor(HttpTranslationErrorInterceptor.create())
        addInterceptor(httpLoggingInterceptor)
    }.build()

    /**
     * Hands out the builder rather than a built Retrofit, so each API provider below pairs it with
     * its own named endpoint.
     */
    @Provides
    @Singleton
    @Named("cloudCommunicationRetrofitBuilder")
    fun provideRetrofitBuilder(
        @Named("cloudCommunicationOkHttpClient") okHttpClient: OkHttpClient,
        gson: Gson
    ) = Retrofit.Builder()
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))

    @Provides
    @Singleton
    fun provideEntryPointApi(
        @Named("cloudCommunicationRetrofitBuilder") builder: Retrofit.Builder,
        @Named("entryPointApiEndpoint") endpoint: String
    ) = EntryPointApi.create(builder, endpoint)

    @Provides
    @Singleton
    fun provideOAuthApi(
        @Named("cloudCommunicationRetrofitBuilder") builder: Retrofit.Builder,
        @Named("idApiEndpoint") endpoint: String
    ) = OAuthApi.create(builder, endpoint)

    @Provides
    @Singleton
    fun provideEntryPointService(
        api: EntryPointApi,
        repository: EntryPointRepository,
        environment: Environment
    ): EntryPointService = EntryPointService.create(api, repository, environment)

    /**
     * Takes EntryPointService as a dependency, so Dagger creates that singleton before this one.
     */
    @Provides
    @Singleton
    fun provideOAuthService(
        api: OAuthApi,
        repository: OAuthRepository,
        service: EntryPointService
    ): OAuthService = OAuthService.create(api, repository, service)
}
