/*
 * Hands out a new VerificationCodePresenter on each get call, built on the VerificationCodeModel
 * the model provider returns at that call. The create method just wraps the provider for later
 * use.
 */
package com.ralmefen.ralmefen_id.verification_code;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationCodePresenter_Factory implements Factory<VerificationCodePresenter>
{
    private final Provider<VerificationCodeModel> modelProvider;

    public VerificationCodePresenter_Factory(Provider<VerificationCodeModel> modelProvider)
    {
        this.modelProvider = modelProvider;
    }

    @Override
    public VerificationCodePresenter get()
    {
        // The presenter and its model are both new on each call unless the model provider is
        // scoped.
        return new VerificationCodePresenter(modelProvider.get());
    }

    public static VerificationCodePresenter_Factory create(
            Provider<VerificationCodeModel> modelProvider)
    {
        return new VerificationCodePresenter_Factory(modelProvider);
    }
}
