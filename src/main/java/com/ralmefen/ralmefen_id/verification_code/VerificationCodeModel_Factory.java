/*
 * Builds a VerificationCodeModel for Dagger from a RalmefenIdFlowModel, a GwApi client and two
 * RxJava schedulers. Each get call reads all four providers and constructs a new model. No
 * instance is held here, so any sharing comes from how the providers are scoped. The create method
 * only stores the providers.
 */
package com.ralmefen.ralmefen_id.verification_code;

import com.ralmefen.ralmefen_id.flow.RalmefenIdFlowModel;
import com.ralmefen.restapi.GwApi;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VerificationCodeModel_Factory implements Factory<VerificationCodeModel>
{
    private final Provider<RalmefenIdFlowModel> flowModelProvider;
    private final Provider<GwApi> gwApiProvider;
    private final Provider<Scheduler> cachedSchedulerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;

    public VerificationCodeModel_Factory(
            Provider<RalmefenIdFlowModel> flowModelProvider,
            Provider<GwApi> gwApiProvider,
            Provider<Scheduler> cachedSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider)
    {
        this.flowModelProvider = flowModelProvider;
        this.gwApiProvider = gwApiProvider;
        this.cachedSchedulerProvider = cachedSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    @Override
    public VerificationCodeModel get()
    {
        // The argument order mirrors VerificationCodeModel's constructor. The cached and main
        // schedulers have the same type, so swapping them would still compile and give the model
        // the wrong schedulers.
        return new VerificationCodeModel(
                flowModelProvider.get(),
                gwApiProvider.get(),
                cachedSchedulerProvider.get(),
                mainSchedulerProvider.get());
    }

    public static VerificationCodeModel_Factory create(
            Provider<RalmefenIdFlowModel> flowModelProvider,
            Provider<GwApi> gwApiProvider,
            Provider<Scheduler> cachedSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider)
    {
        return new VerificationCodeModel_Factory(
                flowModelProvider, gwApiProvider, cachedSchedulerProvider, mainSchedulerProvider);
    }
}
