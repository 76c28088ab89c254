/*
 * Builds a PrivacyPolicyModel for Dagger from an RaApi client, a locale string and two RxJava
 * schedulers. No instance is kept, so each get call reads every provider and constructs a new
 * model. The static create method only stores the providers and calls none of them until get runs.
 */
package com.ralmefen.ralmefen_id.user_doc.privacy_policy;

import com.ralmefen.restapi.RaApi;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PrivacyPolicyModel_Factory implements Factory<PrivacyPolicyModel>
{
    private final Provider<RaApi> raApiProvider;
    private final Provider<String> localeProvider;
    private final Provider<Scheduler> cachedSchedulerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;

    public PrivacyPolicyModel_Factory(
            Provider<RaApi> raApiProvider,
            Provider<String> localeProvider,
            Provider<Scheduler> cachedSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider)
    {
        this.raApiProvider = raApiProvider;
        this.localeProvider = localeProvider;
        this.cachedSchedulerProvider = cachedSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    @Override
    public PrivacyPolicyModel get()
    {
        // Arguments follow the order of PrivacyPolicyModel's constructor. The cached and main
        // schedulers share the Scheduler type, so swapping them here or in create would still
        // compile and hand the model the wrong schedulers.
        return new PrivacyPolicyModel(
                raApiProvider.get(),
                localeProvider.get(),
                cachedSchedulerProvider.get(),
                mainSchedulerProvider.get());
    }

    public static PrivacyPolicyModel_Factory create(
            Provider<RaApi> raApiProvider,
            Provider<String> localeProvider,
            Provider<Scheduler> cachedSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider)
    {
        return new PrivacyPolicyModel_Factory(
                raApiProvider,
                localeProvider,
                cachedSchedulerProvider,
                mainSchedulerProvider);
    }
}
