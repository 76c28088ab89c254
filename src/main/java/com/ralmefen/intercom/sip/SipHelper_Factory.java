/*
 * Creates SipHelper instances from a ConnectionManager and three SipUserDataResolver providers
 * named cloud, remote and local. All three resolvers share one type, so only their position tells
 * them apart. The constructor receives cloud, then remote, then local, and each get call resolves
 * every provider once.
 */
package com.ralmefen.intercom.sip;

import com.ralmefen.intercom.connection.ConnectionManager;
import com.ralmefen.intercom.sip.resolver.SipUserDataResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SipHelper_Factory implements Factory<SipHelper> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  /**
   * This field and the next two hold the same type, so swapping two of them at a call site still
   * compiles. The order of the constructor and create parameters must therefore match the meaning
   * of each provider.
   */
  private final Provider<SipUserDataResolver> cloudResolverProvider;

  private final Provider<SipUserDataResolver> remoteResolverProvider;

  private final Provider<SipUserDataResolver> localResolverProvider;

  public SipHelper_Factory(Provider<ConnectionManager> connectionManagerProvider,
      Provider<SipUserDataResolver> cloudResolverProvider,
      Provider<SipUserDataResolver> remoteResolverProvider,
      Provider<SipUserDataResolver> localResolverProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.cloudResolverProvider = cloudResolverProvider;
    this.remoteResolverProvider = remoteResolverProvider;
    this.localResolverProvider = localResolverProvider;
  }

  @Override
  public SipHelper get() {
    // Providers are queried in the order shown, so a failure in an earlier one prevents the later
    // resolvers from being fetched.
    return new SipHelper(
        connectionManagerProvider.get(),
        cloudResolverProvider.get(),
        remoteResolverProvider.get(),
        localResolverProvider.get());
  }

  /**
   * Static creator that keeps the same cloud, remote, local order and calls no provider.
   */
  public static SipHelper_Factory create(Provider<ConnectionManager> connectionManagerProvider,
      Provider<SipUserDataResolver> cloudResolverProvider,
      Provider<SipUserDataResolver> remoteResolverProvider,
      Provider<SipUserDataResolver> localResolverProvider) {
    return new SipHelper_Factory(connectionManagerProvider, cloudResolverProvider, remoteResolverProvider, localResolverProvider);
  }
}
