/*
 * Injects a VerificationCodeFragment: the light typeface is set through the shared
 * RalmefenIdFragment injector, and the presenter by a direct field write in this class. Both
 * providers are queried again on every injectMembers call, so whether fragments share a presenter
 * depends on that provider's scoping.
 */
package com.ralmefen.ralmefen_id.verification_code;

import android.graphics.Typeface;

import com.ralmefen.ralmefen_id.mvp.RalmefenIdFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationCodeFragment_MembersInjector
        implements MembersInjector<VerificationCodeFragment>
{
    private final Provider<Typeface> robotoLightProvider;
    private final Provider<VerificationCodePresenter> presenterProvider;

    public VerificationCodeFragment_MembersInjector(
            Provider<Typeface> robotoLightProvider,
            Provider<VerificationCodePresenter> presenterProvider)
    {
        this.robotoLightProvider = robotoLightProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VerificationCodeFragment> create(
            Provider<Typeface> robotoLightProvider,
            Provider<VerificationCodePresenter> presenterProvider)
    {
        return new VerificationCodeFragment_MembersInjector(robotoLightProvider, presenterProvider);
    }

    @Override
    public void injectMembers(VerificationCodeFragment instance)
    {
        // The typeface is set first, then the presenter; the two steps write separate fields.
        RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            VerificationCodeFragment instance, VerificationCodePresenter presenter)
    {
        // The presenter field must be visible to this package for this direct write. Because the
        // setter is static, it can be called with a presenter that is already built.
        instance.presenter = presenter;
    }
}
