package com.ralmefen.restapi.di;

import com.ralmefen.cloudcommunication.CloudSecretGenerator;
import com.ralmefen.cloudcommunication.OAuthService;
import com.ralmefen.cloudcommunication.UserAgent;
import com.ralmefen.cloudcommunication.internal.OAuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import kotlin.Unit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The type Api module provide ok http client factory.
 */
public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<UserAgent> userAgentProvider;

  private final Provider<String> languageCodeProvider;

  private final Provider<CloudSecretGenerator> generatorProvider;

  private final Provider<OAuthRepository> repositoryProvider;

  private final Provider<OAuthService> serviceProvider;

  /**
   * Both subject providers share the type Provider<Subject<Unit>>, so only argument position tells
   * the agreement subject from the authenticate subject. Swapping them in the constructor, create
   * or proxy call compiles and crosses the two signals.
   */
  private final Provider<Subject<Unit>> agreementRequestSubjectProvider;

  private final Provider<Subject<Unit>> authenticateRequestSubjectProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * Instantiates a new Api module provide ok http client factory.
   *
   * @param module the module
   * @param userAgentProvider the user agent provider
   * @param languageCodeProvider the language code provider
   * @param generatorProvider the generator provider
   * @param repositoryProvider the repository provider
   * @param serviceProvider the service provider
   * @param agreementRequestSubjectProvider the agreement request subject provider
   * @param authenticateRequestSubjectProvider the authenticate request subject provider
   * @param httpLoggingInterceptorProvider the http logging interceptor provider
   */
  public ApiModule_ProvideOkHttpClientFactory(ApiModule module, Provider<UserAgent> userAgentProvider, Provider<String> languageCodeProvider, Provider<CloudSecretGenerator> generatorProvider, Provider<OAuthRepository> repositoryProvider, Provider<OAuthService> serviceProvider, Provider<Subject<Unit>> agreementRequestSubjectProvider, Provider<Subject<Unit>> authenticateRequestSubjectProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    // Fields are stored without null checks; a missing provider only shows up as a
    // NullPointerException when get() runs.
    this.module = module;
    this.userAgentProvider = userAgentProvider;
    this.languageCodeProvider = languageCodeProvider;
    this.generatorProvider = generatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.agreementRequestSubjectProvider = agreementRequestSubjectProvider;
    this.authenticateRequestSubjectProvider = authenticateRequestSubjectProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All eight providers are resolved on every call, in parameter order. If one throws, the ones
    // after it are not called and no client is built. Whether each call sees the same repository,
    // service or subjects depends on how those providers are scoped, not on this class. A null
    // client from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(userAgentProvider.get(), languageCodeProvider.get(), generatorProvider.get(), repositoryProvider.get(), serviceProvider.get(), agreementRequestSubjectProvider.get(), authenticateRequestSubjectProvider.get(), httpLoggingInterceptorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }


  /**
   * Create api module provide ok http client factory.
   *
   * @param module the module
   * @param userAgentProvider the user agent provider
   * @param languageCodeProvider the language code provider
   * @param generatorProvider the generator provider
   * @param repositoryProvider the repository provider
   * @param serviceProvider the service provider
   * @param agreementRequestSubjectProvider the agreement request subject provider
   * @param authenticateRequestSubjectProvider the authenticate request subject provider
   * @param httpLoggingInterceptorProvider the http logging interceptor provider
   * @return the api module provide ok http client factory
   */
  public static ApiModule_ProvideOkHttpClientFactory create(ApiModule module, Provider<UserAgent> userAgentProvider, Provider<String> languageCodeProvider, Provider<CloudSecretGenerator> generatorProvider, Provider<OAuthRepository> repositoryProvider, Provider<OAuthService> serviceProvider, Provider<Subject<Unit>> agreementRequestSubjectProvider, Provider<Subject<Unit>> authenticateRequestSubjectProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, userAgentProvider, languageCodeProvider, generatorProvider, repositoryProvider, serviceProvider, agreementRequestSubjectProvider, authenticateRequestSubjectProvider, httpLoggingInterceptorProvider);
  }

  /**
   * Proxy provide ok http client ok http client.
   *
   * @param instance the instance
   * @param userAgent the user agent
   * @param languageCode the language code
   * @param generator the generator
   * @param repository the repository
   * @param service the service
   * @param agreementRequestSubject the agreement request subject
   * @param authenticateRequestSubject the authenticate request subject
   * @param httpLoggingInterceptor the http logging interceptor
   * @return the ok http client
   */
  public static OkHttpClient proxyProvideOkHttpClient(ApiModule instance, UserAgent userAgent, String languageCode, CloudSecretGenerator generator, OAuthRepository repository, OAuthService service, Subject<Unit> agreementRequestSubject, Subject<Unit> authenticateRequestSubject, HttpLoggingInterceptor httpLoggingInterceptor) {
    // Bypasses the providers but keeps the parameter order and the null check of get(). The two
    // Subject<Unit> arguments must be passed agreement first, then authenticate.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(userAgent, languageCode, generator, repository, service, agreementRequestSubject, authenticateRequestSubject, httpLoggingInterceptor), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
