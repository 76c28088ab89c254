/*
 * Populates the presenter and imageLoader fields of a CallPreviewActivity after the activity
 * exists, taking each value from its own provider. injectMembers sets the presenter first and the
 * image loader second; the two static setters let either field be assigned alone, for example with
 * an object built by hand.
 */
package com.ralmefen.intercom.ui.call_preview;

import com.ralmefen.intercom.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallPreviewActivity_MembersInjector implements MembersInjector<CallPreviewActivity> {
  private final Provider<CallPreviewPresenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public CallPreviewActivity_MembersInjector(Provider<CallPreviewPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<CallPreviewActivity> create(
      Provider<CallPreviewPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new CallPreviewActivity_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(CallPreviewActivity instance) {
    // Each call draws a value from the provider; CallPreviewPresenter_Factory builds a new
    // presenter on every get(), so when it backs this provider each activity gets its own
    // presenter.
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectPresenter(
      CallPreviewActivity instance, CallPreviewPresenter presenter) {
    // A plain field write, so the field must be visible from this package.
    instance.presenter = presenter;
  }

  public static void injectImageLoader(CallPreviewActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
