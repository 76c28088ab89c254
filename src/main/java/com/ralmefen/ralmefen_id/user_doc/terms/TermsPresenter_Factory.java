/*
 * Returns a new TermsPresenter on each get call, wrapping whatever TermsModel the model provider
 * yields at that call. Nothing is cached between calls, and create just stores the provider.
 */
package com.ralmefen.ralmefen_id.user_doc.terms;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsPresenter_Factory implements Factory<TermsPresenter>
{
    private final Provider<TermsModel> modelProvider;

    public TermsPresenter_Factory(Provider<TermsModel> modelProvider)
    {
        this.modelProvider = modelProvider;
    }

    @Override
    public TermsPresenter get()
    {
        return new TermsPresenter(modelProvider.get());
    }

    public static TermsPresenter_Factory create(Provider<TermsModel> modelProvider)
    {
        return new TermsPresenter_Factory(modelProvider);
    }
}
