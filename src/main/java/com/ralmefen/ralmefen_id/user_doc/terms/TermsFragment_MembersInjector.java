/*
 * Sets the typeface and presenter on a TermsFragment when Dagger injects it, asking each provider
 * for a value on every injectMembers call.
 */
package com.ralmefen.ralmefen_id.user_doc.terms;

import android.graphics.Typeface;

import com.ralmefen.ralmefen_id.mvp.RalmefenIdFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsFragment_MembersInjector implements MembersInjector<TermsFragment>
{
    private final Provider<Typeface> robotoLightProvider;
    private final Provider<TermsPresenter> presenterProvider;

    public TermsFragment_MembersInjector(
            Provider<Typeface> robotoLightProvider, Provider<TermsPresenter> presenterProvider)
    {
        this.robotoLightProvider = robotoLightProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TermsFragment> create(
            Provider<Typeface> robotoLightProvider, Provider<TermsPresenter> presenterProvider)
    {
        return new TermsFragment_MembersInjector(robotoLightProvider, presenterProvider);
    }

    @Override
    public void injectMembers(TermsFragment instance)
    {
        // The typeface goes through the shared RalmefenIdFragment injector and the presenter
        // through this class's static setter, in that order.
        RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(TermsFragment instance, TermsPresenter presenter)
    {
        // A direct field write, so TermsFragment.presenter must be visible to this package.
        // Because the setter is static, a caller that already holds a presenter can set it without
        // a provider.
        instance.presenter = presenter;
    }
}
