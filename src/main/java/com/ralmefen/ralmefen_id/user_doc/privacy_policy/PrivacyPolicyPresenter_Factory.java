/*
 * Supplies a new PrivacyPolicyPresenter on each get call, built around whatever PrivacyPolicyModel
 * the model provider returns at that moment. The create method only stores the provider.
 */
package com.ralmefen.ralmefen_id.user_doc.privacy_policy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyPolicyPresenter_Factory implements Factory<PrivacyPolicyPresenter>
{
    private final Provider<PrivacyPolicyModel> modelProvider;

    public PrivacyPolicyPresenter_Factory(Provider<PrivacyPolicyModel> modelProvider)
    {
        this.modelProvider = modelProvider;
    }

    @Override
    public PrivacyPolicyPresenter get()
    {
        // Unless the model provider is scoped, each presenter also gets its own new model.
        return new PrivacyPolicyPresenter(modelProvider.get());
    }

    public static PrivacyPolicyPresenter_Factory create(Provider<PrivacyPolicyModel> modelProvider)
    {
        return new PrivacyPolicyPresenter_Factory(modelProvider);
    }
}
