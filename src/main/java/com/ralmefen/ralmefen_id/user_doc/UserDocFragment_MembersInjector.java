/*
 * Injects a UserDocFragment, which has no injected fields of its own, by handing the inherited
 * robotoLight assignment to the base fragment injector's static helper and reading the Typeface
 * provider anew on each call.
 */
package com.ralmefen.ralmefen_id.user_doc;

import android.graphics.Typeface;

import com.ralmefen.ralmefen_id.mvp.RalmefenIdFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDocFragment_MembersInjector implements MembersInjector<UserDocFragment> {
  private final Provider<Typeface> robotoLightProvider;

  public UserDocFragment_MembersInjector(Provider<Typeface> robotoLightProvider) {
    this.robotoLightProvider = robotoLightProvider;
  }

  public static MembersInjector<UserDocFragment> create(Provider<Typeface> robotoLightProvider) {
    return new UserDocFragment_MembersInjector(robotoLightProvider);
  }

  @Override
  public void injectMembers(UserDocFragment instance) {
    RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
  }
}
