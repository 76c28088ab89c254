/*
 * Creates a TermsModel for Dagger from an RaApi client, a locale string and two RxJava schedulers,
 * each read from its provider when get is called. No instance is kept, so every get yields a new
 * model. The create method only stores the providers without calling them.
 */
package com.ralmefen.ralmefen_id.user_doc.terms;

import com.ralmefen.restapi.RaApi;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TermsModel_Factory implements Factory<TermsModel>
{
    private final Provider<RaApi> raApiProvider;
    private final Provider<String> localeProvider;
    private final Provider<Scheduler> cachedSchedulerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;

    public TermsModel_Factory(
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
    public TermsModel get()
    {
        // The order follows TermsModel's constructor. The cached and main schedulers share the
        // Scheduler type, so a swap here or in create would compile silently.
        return new TermsModel(
                raApiProvider.get(),
                localeProvider.get(),
                cachedSchedulerProvider.get(),
                mainSchedulerProvider.get());
    }

    public static TermsModel_Factory create(
            Provider<RaApi> raApiProvider,
            Provider<String> localeProvider,
            Provider<Scheduler> cachedSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider)
    {
        return new TermsModel_Factory(
                raApiProvider, localeProvider, cachedSchedulerProvider, mainSchedulerProvider);
    }
}
