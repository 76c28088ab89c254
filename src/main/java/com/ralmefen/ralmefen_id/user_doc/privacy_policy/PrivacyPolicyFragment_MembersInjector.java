/*
 * Fills the injectable fields of a PrivacyPolicyFragment for Dagger. The light typeface is set
 * through the shared RalmefenIdFragment injector, and the presenter is written straight into the
 * fragment's presenter field. Each injectMembers call asks both providers for new values, so
 * whether fragments share a presenter depends on how those providers are scoped.
 */
package com.ralmefen.ralmefen_id.user_doc.privacy_policy;

import android.graphics.Typeface;

import com.ralmefen.ralmefen_id.mvp.RalmefenIdFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyPolicyFragment_MembersInjector
        implements MembersInjector<PrivacyPolicyFragment>
{
    private final Provider<Typeface> robotoLightProvider;
    private final Provider<PrivacyPolicyPresenter> presenterProvider;

    public PrivacyPolicyFragment_MembersInjector(
            Provider<Typeface> robotoLightProvider,
            Provider<PrivacyPolicyPresenter> presenterProvider)
    {
        this.robotoLightProvider = robotoLightProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PrivacyPolicyFragment> create(
            Provider<Typeface> robotoLightProvider, Provider<PrivacyPolicyPresenter> presenterProvider)
    {
        return new PrivacyPolicyFragment_MembersInjector(robotoLightProvider, presenterProvider);
    }

    @Override
    public void injectMembers(PrivacyPolicyFragment instance)
    {
        // The typeface is set first through the shared RalmefenIdFragment injector, then the
        // presenter through this class's own static setter.
        RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            PrivacyPolicyFragment instance, PrivacyPolicyPresenter presenter)
    {
        // This is a direct field write, so PrivacyPolicyFragment.presenter must be visible to this
        // package.
        instance.presenter = presenter;
    }
}
