/*
 * Creates Stomp objects for the dependency graph. It builds a Stomp with the no-argument
 * constructor, then sets its four fields from providers through the static setters of
 * Stomp_MembersInjector. The providers are stored when the factory is built, and each one is asked
 * for a value again on every get call.
 */
package com.ralmefen.stomp;

import android.content.res.AssetManager;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class Stomp_Factory implements Factory<Stomp> {
  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<String> certificateLocationProvider;

  private final Provider<Boolean> acceptAllCertificatesProvider;

  private final Provider<Subject<Boolean>> remoteConnectionErrorSubjectProvider;

  public Stomp_Factory(
      Provider<AssetManager> assetManagerProvider,
      Provider<String> certificateLocationProvider,
      Provider<Boolean> acceptAllCertificatesProvider,
      Provider<Subject<Boolean>> remoteConnectionErrorSubjectProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.certificateLocationProvider = certificateLocationProvider;
    this.acceptAllCertificatesProvider = acceptAllCertificatesProvider;
    this.remoteConnectionErrorSubjectProvider = remoteConnectionErrorSubjectProvider;
  }

  @Override
  public Stomp get() {
    // Fields are set only after construction, so Stomp's constructor cannot rely on the asset
    // manager, certificate location, certificate flag or error subject being set yet.
    Stomp instance = new Stomp();
    Stomp_MembersInjector.injectAssetManager(instance, assetManagerProvider.get());
    Stomp_MembersInjector.injectCertificateLocation(instance, certificateLocationProvider.get());
    // The provider's Boolean is unboxed into a primitive parameter, so a null value throws
    // NullPointerException after the first two fields are already set.
    Stomp_MembersInjector.injectAcceptAllCertificates(instance, acceptAllCertificatesProvider.get());
    Stomp_MembersInjector.injectRemoteConnectionErrorSubject(instance, remoteConnectionErrorSubjectProvider.get());
    return instance;
  }

  public static Stomp_Factory create(
      Provider<AssetManager> assetManagerProvider,
      Provider<String> certificateLocationProvider,
      Provider<Boolean> acceptAllCertificatesProvider,
      Provider<Subject<Boolean>> remoteConnectionErrorSubjectProvider) {
    return new Stomp_Factory(assetManagerProvider, certificateLocationProvider, acceptAllCertificatesProvider, remoteConnectionErrorSubjectProvider);
  }

  /**
   * Returns a Stomp with none of the four fields set, so the caller must inject them itself.
   */
  public static Stomp newStomp() {
    return new Stomp();
  }
}
