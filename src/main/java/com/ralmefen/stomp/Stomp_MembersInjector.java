/*
 * Fills the four injectable fields of an existing Stomp: the asset manager, the certificate
 * location, the accept-all-certificates flag and the remote connection error subject.
 * injectMembers takes one value from each provider and passes it to the matching static setter.
 * Stomp_Factory calls these same setters directly right after creating an instance. The setters
 * assign Stomp's fields directly, so those fields must be visible inside this package.
 */
package com.ralmefen.stomp;

import android.content.res.AssetManager;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class Stomp_MembersInjector implements MembersInjector<Stomp> {
  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<String> certificateLocationProvider;

  private final Provider<Boolean> acceptAllCertificatesProvider;

  private final Provider<Subject<Boolean>> remoteConnectionErrorSubjectProvider;

  public Stomp_MembersInjector(
      Provider<AssetManager> assetManagerProvider,
      Provider<String> certificateLocationProvider,
      Provider<Boolean> acceptAllCertificatesProvider,
      Provider<Subject<Boolean>> remoteConnectionErrorSubjectProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.certificateLocationProvider = certificateLocationProvider;
    this.acceptAllCertificatesProvider = acceptAllCertificatesProvider;
    this.remoteConnectionErrorSubjectProvider = remoteConnectionErrorSubjectProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface rather than as this class.
   */
  public static MembersInjector<Stomp> create(
      Provider<AssetManager> assetManagerProvider,
      Provider<String> certificateLocationProvider,
      Provider<Boolean> acceptAllCertificatesProvider,
      Provider<Subject<Boolean>> remoteConnectionErrorSubjectProvider) {
    return new Stomp_MembersInjector(
        assetManagerProvider,
        certificateLocationProvider,
        acceptAllCertificatesProvider,
        remoteConnectionErrorSubjectProvider);
  }

  @Override
  public void injectMembers(Stomp instance) {
    // Each provider is called once per injection, in this fixed order.
    injectAssetManager(instance, assetManagerProvider.get());
    injectCertificateLocation(instance, certificateLocationProvider.get());
    injectAcceptAllCertificates(instance, acceptAllCertificatesProvider.get());
    injectRemoteConnectionErrorSubject(instance, remoteConnectionErrorSubjectProvider.get());
  }

  public static void injectAssetManager(Stomp instance, AssetManager assetManager) {
    instance.assetManager = assetManager;
  }

  public static void injectCertificateLocation(Stomp instance, String certificateLocation) {
    instance.certificateLocation = certificateLocation;
  }

  /**
   * The parameter is a primitive boolean, so a null Boolean from the provider fails at the call in
   * injectMembers before this field is assigned.
   */
  public static void injectAcceptAllCertificates(Stomp instance, boolean acceptAllCertificates) {
    instance.acceptAllCertificates = acceptAllCertificates;
  }

  public static void injectRemoteConnectionErrorSubject(
      Stomp instance, Subject<Boolean> remoteConnectionErrorSubject) {
    instance.remoteConnectionErrorSubject = remoteConnectionErrorSubject;
  }
}
