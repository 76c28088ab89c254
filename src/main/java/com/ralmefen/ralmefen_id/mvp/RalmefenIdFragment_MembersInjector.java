/*
 * Sets a Typeface on a RalmefenIdFragment and exposes that one assignment as a static helper, so
 * the injectors of subclasses reuse it before setting their own fields.
 */
package com.ralmefen.ralmefen_id.mvp;

import android.graphics.Typeface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the robotoLight field that every RalmefenIdFragment subclass inherits.
 */
public final class RalmefenIdFragment_MembersInjector implements MembersInjector<RalmefenIdFragment> {
  private final Provider<Typeface> robotoLightProvider;

  public RalmefenIdFragment_MembersInjector(Provider<Typeface> robotoLightProvider) {
    this.robotoLightProvider = robotoLightProvider;
  }

  public static MembersInjector<RalmefenIdFragment> create(
      Provider<Typeface> robotoLightProvider) {
    return new RalmefenIdFragment_MembersInjector(robotoLightProvider);
  }

  @Override
  public void injectMembers(RalmefenIdFragment instance) {
    injectRobotoLight(instance, robotoLightProvider.get());
  }

  /**
   * The field is written directly, so robotoLight must not be private; a null argument is stored
   * as given.
   */
  public static void injectRobotoLight(
      RalmefenIdFragment instance, Typeface robotoLight) {
    instance.robotoLight = robotoLight;
  }
}
