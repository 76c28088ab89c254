/*
 * Fills a NewRalmefenIdFragment's fields from two providers: the Typeface through the base
 * fragment injector's static helper, then the presenter through this class's own helper. Each
 * injectMembers call asks both providers again, so whether two fragments share a presenter depends
 * on that provider's scope.
 */
package com.ralmefen.ralmefen_id.new_ralmefen_id;

import android.graphics.Typeface;

import com.ralmefen.ralmefen_id.mvp.RalmefenIdFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects NewRalmefenIdFragment: the inherited robotoLight first, then its own presenter.
 */
public final class NewRalmefenIdFragment_MembersInjector implements MembersInjector<NewRalmefenIdFragment> {
  private final Provider<Typeface> robotoLightProvider;

  private final Provider<NewRalmefenIdPresenter> presenterProvider;

  public NewRalmefenIdFragment_MembersInjector(
      Provider<Typeface> robotoLightProvider,
      Provider<NewRalmefenIdPresenter> presenterProvider) {
    this.robotoLightProvider = robotoLightProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewRalmefenIdFragment> create(
      Provider<Typeface> robotoLightProvider,
      Provider<NewRalmefenIdPresenter> presenterProvider) {
    return new NewRalmefenIdFragment_MembersInjector(robotoLightProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NewRalmefenIdFragment instance) {
    // The base field is set first by delegating, so the assignment for robotoLight stays in one
    // place for every fragment injector.
    RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      NewRalmefenIdFragment instance, NewRalmefenIdPresenter presenter) {
    instance.presenter = presenter;
  }
}
