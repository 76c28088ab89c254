/*
 * Dagger factory for FtiService that holds seven providers. On each get(), it resolves all of them
 * and passes the results to the FtiService constructor in its parameter order. Nothing is resolved
 * when the factory is built, so creating it through create() has no effect on the dependencies.
 */
package com.ralmefen.intercom.fti;

import com.ralmefen.cloudcommunication.internal.OAuthRepository;
import com.ralmefen.intercom.analytics.AnalyticData;
import com.ralmefen.intercom.fti.devices.BluetoothDevicesService;
import com.ralmefen.intercom.manage.UserHelper;
import com.ralmefen.restapi.GwApi;
import com.ralmefen.stomp.RxStomp;
import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class FtiService_Factory implements Factory<FtiService> {
  private final Provider<BluetoothDevicesService> devicesServiceProvider;

  private final Provider<OAuthRepository> repositoryProvider;

  private final Provider<UserHelper> userHelperProvider;

  private final Provider<RxStomp> stompProvider;

  private final Provider<GwApi> gwApiProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * This is typed as an RxJava Subject, which is both an Observer and an Observable. The service
   * therefore receives an object it can push AnalyticData into as well as subscribe to.
   */
  private final Provider<Subject<AnalyticData>> analyticSubjectProvider;

  public FtiService_Factory(Provider<BluetoothDevicesService> devicesServiceProvider,
      Provider<OAuthRepository> repositoryProvider, Provider<UserHelper> userHelperProvider,
      Provider<RxStomp> stompProvider, Provider<GwApi> gwApiProvider, Provider<Gson> gsonProvider,
      Provider<Subject<AnalyticData>> analyticSubjectProvider) {
    this.devicesServiceProvider = devicesServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.userHelperProvider = userHelperProvider;
    this.stompProvider = stompProvider;
    this.gwApiProvider = gwApiProvider;
    this.gsonProvider = gsonProvider;
    this.analyticSubjectProvider = analyticSubjectProvider;
  }

  @Override
  public FtiService get() {
    // The argument order must match the FtiService constructor. Each call constructs a new service
    // and calls every provider again.
    return new FtiService(devicesServiceProvider.get(), repositoryProvider.get(), userHelperProvider.get(), stompProvider.get(), gwApiProvider.get(), gsonProvider.get(), analyticSubjectProvider.get());
  }

  /**
   * Only wraps the providers; call get() to obtain a service.
   */
  public static FtiService_Factory create(Provider<BluetoothDevicesService> devicesServiceProvider,
      Provider<OAuthRepository> repositoryProvider, Provider<UserHelper> userHelperProvider,
      Provider<RxStomp> stompProvider, Provider<GwApi> gwApiProvider, Provider<Gson> gsonProvider,
      Provider<Subject<AnalyticData>> analyticSubjectProvider) {
    return new FtiService_Factory(devicesServiceProvider, repositoryProvider, userHelperProvider, stompProvider, gwApiProvider, gsonProvider, analyticSubjectProvider);
  }
}
