package com.ralmefen.intercom.di.application;

import android.graphics.Typeface;
import com.ralmefen.cloudcommunication.OAuthService;
import com.ralmefen.cloudcommunication.internal.OAuthRepository;
import com.ralmefen.commons.validators.PasswordValidator;
import com.ralmefen.ralmefen_id.IAgreementVersionRepository;
import com.ralmefen.ralmefen_id.ralmefen_id_agreement.RalmefenIdAgreementFragment;
import com.ralmefen.ralmefen_id.ralmefen_id_agreement.RalmefenIdAgreementFragment_MembersInjector;
import com.ralmefen.ralmefen_id.ralmefen_id_agreement.RalmefenIdAgreementModel;
import com.ralmefen.ralmefen_id.ralmefen_id_agreement.RalmefenIdAgreementPresenter;
import com.ralmefen.ralmefen_id.ralmefen_id_login.RalmefenIdLoginFragment;
import com.ralmefen.ralmefen_id.ralmefen_id_login.RalmefenIdLoginFragment_MembersInjector;
import com.ralmefen.ralmefen_id.ralmefen_id_login.RalmefenIdLoginModel;
import com.ralmefen.ralmefen_id.ralmefen_id_login.RalmefenIdLoginPresenter;
import com.ralmefen.ralmefen_id.ralmefen_id_login.RalmefenIdLoginPresenter_Factory;
import com.ralmefen.ralmefen_id.ralmefen_id_login.RalmefenIdLoginPresenter_MembersInjector;
import com.ralmefen.ralmefen_id.flow.RalmefenIdFlowModel;
import com.ralmefen.ralmefen_id.mvp.RalmefenIdFragment_MembersInjector;
import com.ralmefen.ralmefen_id.new_ralmefen_id.NewRalmefenIdFragment;
import com.ralmefen.ralmefen_id.new_ralmefen_id.NewRalmefenIdFragment_MembersInjector;
import com.ralmefen.ralmefen_id.new_ralmefen_id.NewRalmefenIdModel;
import com.ralmefen.ralmefen_id.new_ralmefen_id.NewRalmefenIdPresenter;
import com.ralmefen.ralmefen_id.user_doc.privacy_policy.PrivacyPolicyFragment;
import com.ralmefen.ralmefen_id.user_doc.privacy_policy.PrivacyPolicyFragment_MembersInjector;
import com.ralmefen.ralmefen_id.user_doc.privacy_policy.PrivacyPolicyModel;
import com.ralmefen.ralmefen_id.user_doc.privacy_policy.PrivacyPolicyPresenter;
import com.ralmefen.ralmefen_id.user_doc.terms.TermsFragment;
import com.ralmefen.ralmefen_id.user_doc.terms.TermsFragment_MembersInjector;
import com.ralmefen.ralmefen_id.user_doc.terms.TermsModel;
import com.ralmefen.ralmefen_id.user_doc.terms.TermsPresenter;
import com.ralmefen.ralmefen_id.verification_code.VerificationCodeFragment;
import com.ralmefen.ralmefen_id.verification_code.VerificationCodeFragment_MembersInjector;
import com.ralmefen.ralmefen_id.verification_code.VerificationCodeModel;
import com.ralmefen.ralmefen_id.verification_code.VerificationCodePresenter;
import com.ralmefen.intercom.di.activity.ActivityBindingModule_BindCallPreviewActivity$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindRalmefenIdAgreementFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindRalmefenIdLoginFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindNewRalmefenIdFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindPrivacyPolicyFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindTermsFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindVerificationCodeFragment$app_productionRelease;
import com.ralmefen.restapi.GwApi;
import com.ralmefen.restapi.RaApi;
import com.ralmefen.ui.component.input.InputFieldHelper;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;
import kotlin.jvm.functions.Function0;

/**
 * Root of the object graph for the sign-in and legal-document screens. Each nested subcomponent
 * reads the provider fields of this instance, so every one of those fields must be assigned before
 * any fragment is injected. Otherwise the first get() call throws NullPointerException.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Read directly by the login subcomponent for the debug flag rather than through a provider,
     * so it must be non-null before a login fragment is injected.
     */
    private ApplicationModule applicationModule;

    private Provider<Typeface> provideRobotoLightProvider;

    private Provider<RalmefenIdFlowModel> ralmefenIdFlowModelProvider;

    private Provider<GwApi> provideGwApiProvider;

    private Provider<IAgreementVersionRepository> provideAgreementVersionRepositoryProvider;

    private Provider<OAuthService> provideOAuthServiceProvider;

    private Provider<OAuthRepository> provideOAuthRepositoryProvider;

    private Provider<PasswordValidator> providePasswordValidatorProvider;

    private Provider<String> provideCurrentLanguageCodeProvider;

    private Provider<Scheduler> provideApplicationSchedulerCachedProvider;

    private Provider<Scheduler> provideApplicationSchedulerMainProvider;

    private Provider<Function0<Boolean>> provideNetworkConnectionStateProvider;

    private Provider<InputFieldHelper> provideInputFieldHelperProvider;

    private Provider<RaApi> provideRaApiProvider;

    /**
     * Its constructor takes the builder but stores nothing and has no inject methods, so it
     * supplies no members.
     */
    private final class CallPreviewActivitySubcomponentImpl implements ActivityBindingModule_BindCallPreviewActivity$app_productionRelease.CallPreviewActivitySubcomponent {
        private CallPreviewActivitySubcomponentImpl(CallPreviewActivitySubcomponentBuilder builder) {
        }
    }

    /**
     * Injects one agreement fragment. A fresh model and presenter are built on every inject call,
     * while shared collaborators come from the outer providers.
     */
    private final class RalmefenIdAgreementFragmentSubcomponentImpl implements FragmentBindingModule_BindRalmefenIdAgreementFragment$app_productionRelease.RalmefenIdAgreementFragmentSubcomponent {
        private RalmefenIdAgreementFragmentSubcomponentImpl(RalmefenIdAgreementFragmentSubcomponentBuilder builder) {
        }

        /**
         * Arguments are positional and must follow the constructor order of
         * RalmefenIdAgreementModel. Both Scheduler values share one type, so swapping the cached and
         * main providers compiles but runs work on the wrong scheduler.
         */
        private RalmefenIdAgreementModel getRalmefenIdAgreementModel() {
            return new RalmefenIdAgreementModel(ralmefenIdFlowModelProvider.get(), provideGwApiProvider.get(), provideAgreementVersionRepositoryProvider.get(), provideOAuthServiceProvider.get(), provideOAuthRepositoryProvider.get(), provideCurrentLanguageCodeProvider.get(), provideApplicationSchedulerCachedProvider.get(), provideApplicationSchedulerMainProvider.get(), provideNetworkConnectionStateProvider.get());
        }

        /**
         * Creates a new model per presenter, so nothing here is shared between two injections of
         * the same fragment.
         */
        private RalmefenIdAgreementPresenter getRalmefenIdAgreementPresenter() {
            return new RalmefenIdAgreementPresenter(getRalmefenIdAgreementModel());
        }

        @Override
        public void inject(RalmefenIdAgreementFragment fragment) {
            injectRalmefenIdAgreementFragment(fragment);
        }

        /**
         * The base-class font is set first, then the subclass members. The presenter is created
         * only at this point, so its model's dependencies are resolved when the fragment is
         * injected, not when the component is built.
         */
        private RalmefenIdAgreementFragment injectRalmefenIdAgreementFragment(RalmefenIdAgreementFragment instance) {
            RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            RalmefenIdAgreementFragment_MembersInjector.injectPresenter(instance, getRalmefenIdAgreementPresenter());
            RalmefenIdAgreementFragment_MembersInjector.injectFieldHelper(instance, provideInputFieldHelperProvider.get());
            return instance;
        }
    }

    private final class VerificationCodeFragmentSubcomponentImpl implements FragmentBindingModule_BindVerificationCodeFragment$app_productionRelease.VerificationCodeFragmentSubcomponent {
        private VerificationCodeFragmentSubcomponentImpl(VerificationCodeFragmentSubcomponentBuilder builder) {
        }

        /**
         * Takes the same shared flow model as the agreement and login screens, so state written by
         * one screen is seen by the next only if that provider hands back one instance.
         */
        private VerificationCodeModel getVerificationCodeModel() {
            return new VerificationCodeModel(ralmefenIdFlowModelProvider.get(), provideGwApiProvider.get(), provideApplicationSchedulerCachedProvider.get(), provideApplicationSchedulerMainProvider.get());
        }

        private VerificationCodePresenter getVerificationCodePresenter() {
            return new VerificationCodePresenter(getVerificationCodeModel());
        }

        @Override
        public void inject(VerificationCodeFragment fragment) {
            injectVerificationCodeFragment(fragment);
        }

        /**
         * Only the font and the presenter are injected here. This fragment gets no
         * InputFieldHelper, unlike the agreement and login fragments.
         */
        private VerificationCodeFragment injectVerificationCodeFragment(VerificationCodeFragment instance) {
            RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            VerificationCodeFragment_MembersInjector.injectPresenter(instance, getVerificationCodePresenter());
            return instance;
        }
    }

    /**
     * The Terms and PrivacyPolicy screens have the same shape. Both use RaApi and the language
     * code instead of GwApi and the flow model.
     */
    private final class TermsFragmentSubcomponentImpl implements FragmentBindingModule_BindTermsFragment$app_productionRelease.TermsFragmentSubcomponent {
        private TermsFragmentSubcomponentImpl(TermsFragmentSubcomponentBuilder builder) {
        }

        /**
         * The language code is read once, when the model is created. A language change afterwards
         * reaches this model only on the next injection.
         */
        private TermsModel getTermsModel() {
            return new TermsModel(provideRaApiProvider.get(), provideCurrentLanguageCodeProvider.get(), provideApplicationSchedulerCachedProvider.get(), provideApplicationSchedulerMainProvider.get());
        }

        private TermsPresenter getTermsPresenter() {
            return new TermsPresenter(getTermsModel());
        }

        @Override
        public void inject(TermsFragment fragment) {
            injectTermsFragment(fragment);
        }

        private TermsFragment injectTermsFragment(TermsFragment instance) {
            RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            TermsFragment_MembersInjector.injectPresenter(instance, getTermsPresenter());
            return instance;
        }
    }

    private final class PrivacyPolicyFragmentSubcomponentImpl implements FragmentBindingModule_BindPrivacyPolicyFragment$app_productionRelease.PrivacyPolicyFragmentSubcomponent {
        private PrivacyPolicyFragmentSubcomponentImpl(PrivacyPolicyFragmentSubcomponentBuilder builder) {
        }

        private PrivacyPolicyModel getPrivacyPolicyModel() {
            return new PrivacyPolicyModel(provideRaApiProvider.get(), provideCurrentLanguageCodeProvider.get(), provideApplicationSchedulerCachedProvider.get(), provideApplicationSchedulerMainProvider.get());
        }

        private PrivacyPolicyPresenter getPrivacyPolicyPresenter() {
            return new PrivacyPolicyPresenter(getPrivacyPolicyModel());
        }

        @Override
        public void inject(PrivacyPolicyFragment fragment) {
            injectPrivacyPolicyFragment(fragment);
        }

        private PrivacyPolicyFragment injectPrivacyPolicyFragment(PrivacyPolicyFragment instance) {
            RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            PrivacyPolicyFragment_MembersInjector.injectPresenter(instance, getPrivacyPolicyPresenter());
            return instance;
        }
    }

    private final class NewRalmefenIdFragmentSubcomponentImpl implements FragmentBindingModule_BindNewRalmefenIdFragment$app_productionRelease.NewRalmefenIdFragmentSubcomponent {
        private NewRalmefenIdFragmentSubcomponentImpl(NewRalmefenIdFragmentSubcomponentBuilder builder) {
        }

        /**
         * Needs only the flow model and the password validator. No API or schedulers are passed,
         * so this model does no network work through injected collaborators.
         */
        private NewRalmefenIdModel getNewRalmefenIdModel() {
            return new NewRalmefenIdModel(ralmefenIdFlowModelProvider.get(), providePasswordValidatorProvider.get());
        }

        private NewRalmefenIdPresenter getNewRalmefenIdPresenter() {
            return new NewRalmefenIdPresenter(getNewRalmefenIdModel());
        }

        @Override
        public void inject(NewRalmefenIdFragment fragment) {
            injectNewRalmefenIdFragment(fragment);
        }

        private NewRalmefenIdFragment injectNewRalmefenIdFragment(NewRalmefenIdFragment instance) {
            RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            NewRalmefenIdFragment_MembersInjector.injectPresenter(instance, getNewRalmefenIdPresenter());
            return instance;
        }
    }

    private final class RalmefenIdLoginFragmentSubcomponentImpl implements FragmentBindingModule_BindRalmefenIdLoginFragment$app_productionRelease.RalmefenIdLoginFragmentSubcomponent {
        private RalmefenIdLoginFragmentSubcomponentImpl(RalmefenIdLoginFragmentSubcomponentBuilder builder) {
        }

        /**
         * Argument order differs from the other models: the API and OAuth service come first, and
         * the flow model comes after the schedulers. The debug flag is read from the module on
         * every call rather than cached.
         */
        private RalmefenIdLoginModel getRalmefenIdLoginModel() {
            return new RalmefenIdLoginModel(provideGwApiProvider.get(), provideOAuthServiceProvider.get(), provideApplicationSchedulerCachedProvider.get(), provideApplicationSchedulerMainProvider.get(), ralmefenIdFlowModelProvider.get(), applicationModule.provideDebug());
        }

        /**
         * Unlike the other presenters, this one is built without arguments and receives its model
         * afterwards by member injection. Its constructor therefore must not touch the model,
         * because the model is still unset at that point.
         */
        private RalmefenIdLoginPresenter getRalmefenIdLoginPresenter() {
            return injectRalmefenIdLoginPresenter(RalmefenIdLoginPresenter_Factory.newRalmefenIdLoginPresenter());
        }

        @Override
        public void inject(RalmefenIdLoginFragment fragment) {
            injectRalmefenIdLoginFragment(fragment);
        }

        /**
         * Returns the same instance so that it can be chained from the factory call above.
         */
        private RalmefenIdLoginPresenter injectRalmefenIdLoginPresenter(RalmefenIdLoginPresenter instance) {
            RalmefenIdLoginPresenter_MembersInjector.injectModel(instance, getRalmefenIdLoginModel());
            return instance;
        }

        /**
         * The presenter is fully populated, model included, before it is handed to the fragment.
         * Reordering these lines does not change that, because getRalmefenIdLoginPresenter()
         * completes model injection first.
         */
        private RalmefenIdLoginFragment injectRalmefenIdLoginFragment(RalmefenIdLoginFragment instance) {
            RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            RalmefenIdLoginFragment_MembersInjector.injectPresenter(instance, getRalmefenIdLoginPresenter());
            RalmefenIdLoginFragment_MembersInjector.injectFieldHelper(instance, provideInputFieldHelperProvider.get());
            return instance;
        }
    }

    /**
     * Builder for one agreement subcomponent. The fragment must be seeded before build() is
     * called. The five builders below follow the same rules.
     */
    private final class RalmefenIdAgreementFragmentSubcomponentBuilder extends FragmentBindingModule_BindRalmefenIdAgreementFragment$app_productionRelease.RalmefenIdAgreementFragmentSubcomponent.Builder {
        private RalmefenIdAgreementFragment seedInstance;

        @Override
        public FragmentBindingModule_BindRalmefenIdAgreementFragment$app_productionRelease.RalmefenIdAgreementFragmentSubcomponent build() {
            // Calling build() before seedInstance() fails here with IllegalStateException, and the
            // message names the fragment class.
            if(seedInstance == null) {
                throw new IllegalStateException(RalmefenIdAgreementFragment.class.getCanonicalName() + " must be set");
            }
            return new RalmefenIdAgreementFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RalmefenIdAgreementFragment instance) {
            // A null fragment is rejected at once, so the only way seedInstance stays null is when
            // this method is never called.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same contract as the agreement builder: seed first, and neither null nor a missing seed is
     * accepted.
     */
    private final class VerificationCodeFragmentSubcomponentBuilder extends FragmentBindingModule_BindVerificationCodeFragment$app_productionRelease.VerificationCodeFragmentSubcomponent.Builder {
        private VerificationCodeFragment seedInstance;

        @Override
        public FragmentBindingModule_BindVerificationCodeFragment$app_productionRelease.VerificationCodeFragmentSubcomponent build() {
            if(seedInstance == null) {
                throw new IllegalStateException(VerificationCodeFragment.class.getCanonicalName() + " must be set");
            }
            return new VerificationCodeFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(VerificationCodeFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class TermsFragmentSubcomponentBuilder extends FragmentBindingModule_BindTermsFragment$app_productionRelease.TermsFragmentSubcomponent.Builder {
        private TermsFragment seedInstance;

        @Override
        public FragmentBindingModule_BindTermsFragment$app_productionRelease.TermsFragmentSubcomponent build() {
            if(seedInstance == null) {
                throw new IllegalStateException(TermsFragment.class.getCanonicalName() + " must be set");
            }
            return new TermsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(TermsFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class PrivacyPolicyFragmentSubcomponentBuilder extends FragmentBindingModule_BindPrivacyPolicyFragment$app_productionRelease.PrivacyPolicyFragmentSubcomponent.Builder {
        private PrivacyPolicyFragment seedInstance;

        @Override
        public FragmentBindingModule_BindPrivacyPolicyFragment$app_productionRelease.PrivacyPolicyFragmentSubcomponent build() {
            if(seedInstance == null) {
                throw new IllegalStateException(PrivacyPolicyFragment.class.getCanonicalName() + " must be set");
            }
            return new PrivacyPolicyFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PrivacyPolicyFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class NewRalmefenIdFragmentSubcomponentBuilder extends FragmentBindingModule_BindNewRalmefenIdFragment$app_productionRelease.NewRalmefenIdFragmentSubcomponent.Builder {
        private NewRalmefenIdFragment seedInstance;

        @Override
        public FragmentBindingModule_BindNewRalmefenIdFragment$app_productionRelease.NewRalmefenIdFragmentSubcomponent build() {
            if(seedInstance == null) {
                throw new IllegalStateException(NewRalmefenIdFragment.class.getCanonicalName() + " must be set");
            }
            return new NewRalmefenIdFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NewRalmefenIdFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same contract. The subcomponent this builds also needs applicationModule to be set, because
     * login injection reads the debug flag from it.
     */
    private final class RalmefenIdLoginFragmentSubcomponentBuilder extends FragmentBindingModule_BindRalmefenIdLoginFragment$app_productionRelease.RalmefenIdLoginFragmentSubcomponent.Builder {
        private RalmefenIdLoginFragment seedInstance;

        @Override
        public FragmentBindingModule_BindRalmefenIdLoginFragment$app_productionRelease.RalmefenIdLoginFragmentSubcomponent build() {
            if(seedInstance == null) {
                throw new IllegalStateException(RalmefenIdLoginFragment.class.getCanonicalName() + " must be set");
            }
            return new RalmefenIdLoginFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RalmefenIdLoginFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }
}
