package com.ralmefen.intercom.di.application;
import android.content.Context;
import android.graphics.Typeface;
import com.ralmefen.cloudcommunication.OAuthService;
import com.ralmefen.ralmefen_id.ralmefen_id_password.RalmefenIdPasswordFragment;
import com.ralmefen.ralmefen_id.ralmefen_id_password.RalmefenIdPasswordFragment_MembersInjector;
import com.ralmefen.ralmefen_id.ralmefen_id_password.RalmefenIdPasswordModel;
import com.ralmefen.ralmefen_id.ralmefen_id_password.RalmefenIdPasswordPresenter;
import com.ralmefen.ralmefen_id.flow.RalmefenIdFlowModel;
import com.ralmefen.ralmefen_id.mvp.RalmefenIdFragment_MembersInjector;
import com.ralmefen.ralmefen_id.user_doc.learn_more.LearnMoreFragment;
import com.ralmefen.ralmefen_id.user_doc.learn_more.LearnMoreFragment_MembersInjector;
import com.ralmefen.ralmefen_id.user_doc.learn_more.LearnMoreModel;
import com.ralmefen.ralmefen_id.user_doc.learn_more.LearnMorePresenter;
import com.ralmefen.intercom.analytics.AnalyticData;
import com.ralmefen.intercom.cache.CacheService;
import com.ralmefen.intercom.connection.ConnectionManager;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindApplicationLogOutDialogFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindDashboardFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindRalmefenIdAgreementFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindRalmefenIdPasswordFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindGroupListFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindLearnMoreFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindLocalAccessFragment$app_productionRelease;
import com.ralmefen.intercom.image.ImageLoader;
import com.ralmefen.intercom.manage.UserHelper;
import com.ralmefen.intercom.manage.group.GroupManager;
import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.intercom.storage.dao.LogsStatusDao;
import com.ralmefen.intercom.ui.base.ApplicationWizardFragment_MembersInjector;
import com.ralmefen.intercom.ui.dashboard.DashboardConfigChangeAnalyticsCase;
import com.ralmefen.intercom.ui.dashboard.DashboardFragment;
import com.ralmefen.intercom.ui.dashboard.DashboardFragment_MembersInjector;
import com.ralmefen.intercom.ui.dashboard.DashboardModel;
import com.ralmefen.intercom.ui.dashboard.DashboardPresenter;
import com.ralmefen.intercom.ui.dialog.ApplicationLogOutDialogFragment;
import com.ralmefen.intercom.ui.group_list.GroupListFragment;
import com.ralmefen.intercom.ui.group_list.GroupListFragment_MembersInjector;
import com.ralmefen.intercom.ui.group_list.GroupListModel;
import com.ralmefen.intercom.ui.group_list.GroupListPresenter;
import com.ralmefen.intercom.ui.local_access.LocalAccessFragment;
import com.ralmefen.intercom.ui.local_access.LocalAccessFragment_MembersInjector;
import com.ralmefen.intercom.ui.local_access.LocalAccessModel;
import com.ralmefen.intercom.ui.local_access.LocalAccessPresenter;
import com.ralmefen.intercom.watchdog.AgreementWatchdog;
import com.ralmefen.intercom.watchdog.ConnectionStatusWatchdog;
import com.ralmefen.intercom.watchdog.LocalConnectionWatchdog;
import com.ralmefen.intercom.watchdog.SipConnectionWatchdog;
import com.ralmefen.restapi.GwApi;
import com.ralmefen.restapi.RaApi;
import com.ralmefen.rpc.api.websocket.BaseWebSocketRpcClient_MembersInjector;
import com.ralmefen.rpc.api.websocket.WebSocketRpcApi;
import com.ralmefen.rpc.api.websocket.WebSocketRpcApi_Factory;
import com.ralmefen.ui.component.input.InputFieldHelper;
import com.ralmefen.websocket.RxWebSocket;
import com.ralmefen.websocket.RxWebSocket_Factory;
import com.ralmefen.websocket.RxWebSocket_MembersInjector;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import kotlin.Unit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * This is the application-wide component. Each Provider field below hands out its dependency on
 * every get(). Whether that is a new or a shared object is decided by the binding behind it, not
 * by this class. The nested builder and implementation pairs create one subcomponent per fragment
 * type.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideContextProvider;

  private Provider<Typeface> provideRobotoLightProvider;

  private Provider<Subject<AnalyticData>> provideAnalyticSubjectProvider;

  private Provider<LogsStatusDao> logsStatusDaoProvider;

  private Provider<Subject<Unit>> provideDashboardFirstEnteredSubjectProvider;

  private Provider<Request.Builder> provideRequestBuilderProvider;

  private Provider<OkHttpClient> provideWebSocketProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<InputFieldHelper> provideInputFieldHelperProvider;

  private Provider<OAuthService> provideOAuthServiceProvider;

  private Provider<GwApi> provideGwApiProvider;

  private Provider<Scheduler> provideApplicationSchedulerCachedProvider;

  private Provider<Scheduler> provideApplicationSchedulerMainProvider;

  private Provider<CacheService> cacheServiceProvider;

  private Provider<RalmefenIdFlowModel> ralmefenIdFlowModelProvider;

  private Provider<DashboardConfigChangeAnalyticsCase> dashboardConfigChangeAnalyticsCaseProvider;

  private Provider<GroupDao> groupDaoProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<ConnectionManager> connectionManagerProvider;

  private Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider;

  private Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider;

  private Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider;

  private Provider<AgreementWatchdog> agreementWatchdogProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<UserHelper> userHelperProvider;

  private Provider<GroupManager> groupManagerProvider;

  private Provider<RaApi> provideRaApiProvider;

  private Provider<String> provideCurrentLanguageCodeProvider;

  /**
   * This builder creates the local access subcomponent. seedInstance() must be called with a
   * non-null fragment before build().
   */
  private final class LocalAccessFragmentSubcomponentBuilder extends FragmentBindingModule_BindLocalAccessFragment$app_productionRelease.LocalAccessFragmentSubcomponent.Builder {
    private LocalAccessFragment seedInstance;

    @Override
    public FragmentBindingModule_BindLocalAccessFragment$app_productionRelease.LocalAccessFragmentSubcomponent build() {
      // build() fails fast with IllegalStateException when seedInstance() was never called. A
      // subcomponent is never created without the fragment it was requested for.
      if (seedInstance == null) {
        throw new IllegalStateException(LocalAccessFragment.class.getCanonicalName() + " must be set");
      }
      return new LocalAccessFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LocalAccessFragment instance) {
      // A null fragment is rejected here with NullPointerException, instead of surfacing later as
      // the "must be set" error in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LocalAccessFragmentSubcomponentImpl implements FragmentBindingModule_BindLocalAccessFragment$app_productionRelease.LocalAccessFragmentSubcomponent {
    /**
     * The constructor reads nothing from the builder. The fragment to fill in arrives later
     * through inject().
     */
    private LocalAccessFragmentSubcomponentImpl(LocalAccessFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(LocalAccessFragment localAccessFragment) {
      injectLocalAccessFragment(localAccessFragment);
    }

    private RxWebSocket injectRxWebSocket(RxWebSocket instance) {
      // The request builder and client are set on the socket before injectWebSocketRpcApi hands it
      // to the RPC client. The RPC client never receives a socket without these two fields.
      RxWebSocket_MembersInjector.injectRequestBuilder(instance, provideRequestBuilderProvider.get());
      RxWebSocket_MembersInjector.injectClient(instance, provideWebSocketProvider.get());
      return instance;
    }

    private RxWebSocket getRxWebSocket() {
      // Every call builds a new socket. Each WebSocketRpcApi, and so each LocalAccessFragment
      // injection, owns its own RxWebSocket rather than sharing one.
      return injectRxWebSocket(RxWebSocket_Factory.newRxWebSocket(  ));
    }

    private WebSocketRpcApi injectWebSocketRpcApi(WebSocketRpcApi instance) {
      // getRxWebSocket() is called inside this method, so the RPC client and its socket are
      // created together and neither is reused across calls.
      BaseWebSocketRpcClient_MembersInjector.injectWebSocket(instance, getRxWebSocket());
      BaseWebSocketRpcClient_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }

    private WebSocketRpcApi getWebSocketRpcApi() {
      return injectWebSocketRpcApi(WebSocketRpcApi_Factory.newWebSocketRpcApi(  ));
    }

    private LocalAccessModel getLocalAccessModel() {
      // A fresh RPC client is built for every model. The DAO, user manager and cache service come
      // from their providers, which decide whether those objects are shared.
      return new LocalAccessModel(groupDaoProvider.get(), userManagerProvider.get(), getWebSocketRpcApi(), cacheServiceProvider.get());
    }

    private LocalAccessPresenter getLocalAccessPresenter() {
      return new LocalAccessPresenter(getLocalAccessModel());
    }

    /**
     * Each injection creates a new presenter and model, so two LocalAccessFragment instances never
     * share presenter state.
     */
    private LocalAccessFragment injectLocalAccessFragment(LocalAccessFragment instance) {
      // The font field belongs to the base fragment class and is set first. The subclass fields
      // follow, matching the order in which supertype members are injected.
      ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
      LocalAccessFragment_MembersInjector.injectPresenter(instance, getLocalAccessPresenter());
      LocalAccessFragment_MembersInjector.injectFieldHelper(instance, provideInputFieldHelperProvider.get());
      return instance;
    }
  }

  /**
   * This builder creates the log-out dialog subcomponent. As with the other builders, a non-null
   * fragment must be seeded before build().
   */
  private final class ApplicationLogOutDialogFragmentSubcomponentBuilder extends FragmentBindingModule_BindApplicationLogOutDialogFragment$app_productionRelease.ApplicationLogOutDialogFragmentSubcomponent.Builder {
    private ApplicationLogOutDialogFragment seedInstance;

    @Override
    public FragmentBindingModule_BindApplicationLogOutDialogFragment$app_productionRelease.ApplicationLogOutDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ApplicationLogOutDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new ApplicationLogOutDialogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ApplicationLogOutDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class DashboardFragmentSubcomponentBuilder extends FragmentBindingModule_BindDashboardFragment$app_productionRelease.DashboardFragmentSubcomponent.Builder {
    private DashboardFragment seedInstance;

    @Override
    public FragmentBindingModule_BindDashboardFragment$app_productionRelease.DashboardFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DashboardFragment.class.getCanonicalName() + " must be set");
      }
      return new DashboardFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DashboardFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This fills a DashboardFragment with a new presenter. The image loader and the first-entered
   * subject come straight from the application-level providers.
   */
  private final class DashboardFragmentSubcomponentImpl implements FragmentBindingModule_BindDashboardFragment$app_productionRelease.DashboardFragmentSubcomponent {
    private DashboardFragmentSubcomponentImpl(DashboardFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(DashboardFragment dashboardFragment) {
      injectDashboardFragment(dashboardFragment);
    }

    private DashboardModel getDashboardModel() {
      // GwApi is wrapped in a Lazy, so its provider is first asked only when the model first calls
      // get() on it. Later calls on that same Lazy return the same instance. The other eight
      // arguments are resolved right here, while the fragment is being injected.
      return new DashboardModel(DoubleCheck.lazy(provideGwApiProvider), groupDaoProvider.get(), logsStatusDaoProvider.get(), connectionManagerProvider.get(), userManagerProvider.get(), connectionStatusWatchdogProvider.get(), localConnectionWatchdogProvider.get(), sipConnectionWatchdogProvider.get(), agreementWatchdogProvider.get());
    }

    private DashboardPresenter getDashboardPresenter() {
      // Context, the analytic subject and the config change case are resolved per presenter. The
      // model is built before them because it is the first argument.
      return new DashboardPresenter(getDashboardModel(), provideContextProvider.get(), provideAnalyticSubjectProvider.get(), dashboardConfigChangeAnalyticsCaseProvider.get());
    }

    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      // The presenter is assembled first, which pulls the model and all of its watchdogs. If any
      // of those providers throws, none of the fragment's fields has been set yet.
      DashboardFragment_MembersInjector.injectPresenter(instance, getDashboardPresenter());
      DashboardFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      DashboardFragment_MembersInjector.injectDashboardFirstEnteredSubject(instance, provideDashboardFirstEnteredSubjectProvider.get());
      return instance;
    }
  }

  private final class GroupListFragmentSubcomponentBuilder extends FragmentBindingModule_BindGroupListFragment$app_productionRelease.GroupListFragmentSubcomponent.Builder {
    private GroupListFragment seedInstance;

    @Override
    public FragmentBindingModule_BindGroupListFragment$app_productionRelease.GroupListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GroupListFragment.class.getCanonicalName() + " must be set");
      }
      return new GroupListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GroupListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This fills a GroupListFragment. The font goes to the base class field, and the subclass gets a
   * new presenter backed by the user helper, group manager and connection status watchdog.
   */
  private final class GroupListFragmentSubcomponentImpl implements FragmentBindingModule_BindGroupListFragment$app_productionRelease.GroupListFragmentSubcomponent {
    private GroupListFragmentSubcomponentImpl(GroupListFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(GroupListFragment groupListFragment) {
      injectGroupListFragment(groupListFragment);
    }

    private GroupListModel getGroupListModel() {
      return new GroupListModel(userHelperProvider.get(), groupManagerProvider.get(), connectionStatusWatchdogProvider.get());
    }

    private GroupListPresenter getGroupListPresenter() {
      return new GroupListPresenter(getGroupListModel());
    }

    private GroupListFragment injectGroupListFragment(GroupListFragment instance) {
      ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
      GroupListFragment_MembersInjector.injectPresenter(instance, getGroupListPresenter());
      return instance;
    }
  }

  private final class RalmefenIdPasswordFragmentSubcomponentBuilder extends FragmentBindingModule_BindRalmefenIdPasswordFragment$app_productionRelease.RalmefenIdPasswordFragmentSubcomponent.Builder {
    private RalmefenIdPasswordFragment seedInstance;

    @Override
    public FragmentBindingModule_BindRalmefenIdPasswordFragment$app_productionRelease.RalmefenIdPasswordFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RalmefenIdPasswordFragment.class.getCanonicalName() + " must be set");
      }
      return new RalmefenIdPasswordFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RalmefenIdPasswordFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class RalmefenIdPasswordFragmentSubcomponentImpl implements FragmentBindingModule_BindRalmefenIdPasswordFragment$app_productionRelease.RalmefenIdPasswordFragmentSubcomponent {
    private RalmefenIdPasswordFragmentSubcomponentImpl(RalmefenIdPasswordFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(RalmefenIdPasswordFragment ralmefenIdPasswordFragment) {
      injectRalmefenIdPasswordFragment(ralmefenIdPasswordFragment);
    }

    private RalmefenIdPasswordModel getRalmefenIdPasswordModel() {
      // Both scheduler arguments have the type Scheduler, so swapping the cached and main
      // providers would still compile. The model's constructor order decides which one does the
      // background work and which one delivers results.
      return new RalmefenIdPasswordModel(ralmefenIdFlowModelProvider.get(), provideOAuthServiceProvider.get(), provideGwApiProvider.get(), provideApplicationSchedulerCachedProvider.get(), provideApplicationSchedulerMainProvider.get());
    }

    private RalmefenIdPasswordPresenter getRalmefenIdPasswordPresenter() {
      return new RalmefenIdPasswordPresenter(getRalmefenIdPasswordModel());
    }

    private RalmefenIdPasswordFragment injectRalmefenIdPasswordFragment(RalmefenIdPasswordFragment instance) {
      // Here the font goes through RalmefenIdFragment_MembersInjector rather than the application
      // wizard injector. The base-class field is still set before the subclass fields.
      RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
      RalmefenIdPasswordFragment_MembersInjector.injectPresenter(instance, getRalmefenIdPasswordPresenter());
      RalmefenIdPasswordFragment_MembersInjector.injectFieldHelper(instance, provideInputFieldHelperProvider.get());
      return instance;
    }
  }

  private final class LearnMoreFragmentSubcomponentBuilder extends FragmentBindingModule_BindLearnMoreFragment$app_productionRelease.LearnMoreFragmentSubcomponent.Builder {
    private LearnMoreFragment seedInstance;

    @Override
    public FragmentBindingModule_BindLearnMoreFragment$app_productionRelease.LearnMoreFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LearnMoreFragment.class.getCanonicalName() + " must be set");
      }
      return new LearnMoreFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LearnMoreFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LearnMoreFragmentSubcomponentImpl implements FragmentBindingModule_BindLearnMoreFragment$app_productionRelease.LearnMoreFragmentSubcomponent {
    private LearnMoreFragmentSubcomponentImpl(LearnMoreFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(LearnMoreFragment learnMoreFragment) {
      injectLearnMoreFragment(learnMoreFragment);
    }

    /**
     * A new model is built per injection, so each LearnMoreFragment gets its own model and
     * presenter.
     */
    private LearnMoreModel getLearnMoreModel() {
      // The same ordering rule applies as in the password model: the cached scheduler comes before
      // the main one. The language code is read once here, so each model holds the code that was
      // current when its fragment was injected.
      return new LearnMoreModel(provideRaApiProvider.get(), provideCurrentLanguageCodeProvider.get(), provideApplicationSchedulerCachedProvider.get(), provideApplicationSchedulerMainProvider.get());
    }

    private LearnMorePresenter getLearnMorePresenter() {
      return new LearnMorePresenter(getLearnMoreModel());
    }

    private LearnMoreFragment injectLearnMoreFragment(LearnMoreFragment instance) {
      // As with the password fragment, the font is injected through
      // RalmefenIdFragment_MembersInjector before the presenter.
      RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
      LearnMoreFragment_MembersInjector.injectPresenter(instance, getLearnMorePresenter());
      return instance;
    }
  }

  private final class RalmefenIdAgreementFragmentSubcomponentImpl implements FragmentBindingModule_BindRalmefenIdAgreementFragment$app_productionRelease.RalmefenIdAgreementFragmentSubcomponent {
    private RalmefenIdAgreementFragmentSubcomponentImpl(RalmefenIdAgreementFragmentSubcomponentBuilder builder) {
    }
  }
}
