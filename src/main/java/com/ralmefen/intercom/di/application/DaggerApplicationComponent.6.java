package com.ralmefen.intercom.di.application;

import android.graphics.Typeface;

import com.ralmefen.bluetooth.BluetoothClient;
import com.ralmefen.intercom.connection.ConnectionManager;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindApplicationLogOutDialogFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindApplicationLoginErrorDialogFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindBluetoothFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindCloudLogSettingsFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindConnectionTypeFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindDeviceListFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindGroupNameFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindNavigationHeaderFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindUserProfileFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindWiFiListFragment$app_productionRelease;
import com.ralmefen.intercom.fti.FtiService;
import com.ralmefen.intercom.logger.timber.TreeProvider;
import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.intercom.storage.dao.LogsStatusDao;
import com.ralmefen.intercom.ui.base.ApplicationWizardFragment_MembersInjector;
import com.ralmefen.intercom.ui.dialog.ApplicationLogOutDialogFragment;
import com.ralmefen.intercom.ui.dialog.ApplicationLoginErrorDialogFragment;
import com.ralmefen.intercom.ui.fti.FtiFlowModel;
import com.ralmefen.intercom.ui.fti.bluetooth.BluetoothFragment;
import com.ralmefen.intercom.ui.fti.bluetooth.BluetoothFragment_MembersInjector;
import com.ralmefen.intercom.ui.fti.bluetooth.BluetoothModel;
import com.ralmefen.intercom.ui.fti.bluetooth.BluetoothPresenter;
import com.ralmefen.intercom.ui.fti.connection_type.ConnectionTypeFragment;
import com.ralmefen.intercom.ui.fti.connection_type.ConnectionTypeFragment_MembersInjector;
import com.ralmefen.intercom.ui.fti.connection_type.ConnectionTypeModel;
import com.ralmefen.intercom.ui.fti.connection_type.ConnectionTypePresenter;
import com.ralmefen.intercom.ui.fti.device_list.DeviceListFragment;
import com.ralmefen.intercom.ui.fti.device_list.DeviceListFragment_MembersInjector;
import com.ralmefen.intercom.ui.fti.device_list.DeviceListModel;
import com.ralmefen.intercom.ui.fti.device_list.DeviceListPresenter;
import com.ralmefen.intercom.ui.fti.group_name.GroupNameFragment;
import com.ralmefen.intercom.ui.fti.group_name.GroupNameFragment_MembersInjector;
import com.ralmefen.intercom.ui.fti.group_name.GroupNameModel;
import com.ralmefen.intercom.ui.fti.group_name.GroupNamePresenter;
import com.ralmefen.intercom.ui.fti.user_profile.UserProfileFragment;
import com.ralmefen.intercom.ui.fti.user_profile.UserProfileFragment_MembersInjector;
import com.ralmefen.intercom.ui.fti.user_profile.UserProfileModel;
import com.ralmefen.intercom.ui.fti.user_profile.UserProfilePresenter;
import com.ralmefen.intercom.ui.fti.wifi_list.WiFiListFragment;
import com.ralmefen.intercom.ui.navigation_header.NavigationHeaderFragment;
import com.ralmefen.intercom.ui.navigation_header.NavigationHeaderFragment_MembersInjector;
import com.ralmefen.intercom.ui.navigation_header.NavigationHeaderModel;
import com.ralmefen.intercom.ui.navigation_header.NavigationHeaderPresenter;
import com.ralmefen.intercom.ui.support_log_settings.SupportLogSettingsFragment;
import com.ralmefen.intercom.ui.support_log_settings.SupportLogSettingsFragment_MembersInjector;
import com.ralmefen.intercom.ui.support_log_settings.SupportLogSettingsModel;
import com.ralmefen.intercom.ui.support_log_settings.SupportLogSettingsPresenter;
import com.ralmefen.intercom.ui.support_log_settings.SupportLogSettingsPresenter_Factory;
import com.ralmefen.intercom.ui.support_log_settings.SupportLogSettingsPresenter_MembersInjector;
import com.ralmefen.intercom.watchdog.BluetoothWatchdog;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for the application. Each fragment type gets a builder that captures the
 * fragment and an implementation that injects it. Every dependency is read through the Provider
 * fields below on each injection, so whether two screens share an object depends only on how that
 * provider was set up.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<BluetoothWatchdog> bluetoothWatchdogProvider;

    private Provider<ConnectionManager> connectionManagerProvider;

    /**
     * The wizard screens' models all take their FtiFlowModel from this provider, so any state the
     * wizard shares between screens travels through it.
     */
    private Provider<FtiFlowModel> ftiFlowModelProvider;

    private Provider<FtiService> ftiServiceProvider;

    private Provider<GroupDao> groupDaoProvider;

    private Provider<LogsStatusDao> logsStatusDaoProvider;

    private Provider<BluetoothClient> provideBluetoothClientProvider;

    private Provider<Typeface> provideRobotoLightProvider;

    private Provider<TreeProvider> provideTreeProvider;

    private Provider<UserManager> userManagerProvider;

    /**
     * Builder for the WiFi list screen. It follows the same contract as the other builders in this
     * class.
     */
    private final class WiFiListFragmentSubcomponentBuilder extends FragmentBindingModule_BindWiFiListFragment$app_productionRelease.WiFiListFragmentSubcomponent.Builder {
        private WiFiListFragment seedInstance;

        @Override
        public FragmentBindingModule_BindWiFiListFragment$app_productionRelease.WiFiListFragmentSubcomponent build() {
            // build() must come after seedInstance(). A builder that was never seeded fails here
            // with IllegalStateException and never hands out a subcomponent.
            if (seedInstance == null) {
                throw new IllegalStateException(WiFiListFragment.class.getCanonicalName() + " must be set");
            }
            return new WiFiListFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WiFiListFragment instance) {
            // A null fragment is rejected immediately with NullPointerException. The build() check
            // therefore catches only a missing call, never an explicit null.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Wires the connection type screen. The builder is accepted but not read, since the seed was
     * needed only to pass the check in build().
     */
    private final class ConnectionTypeFragmentSubcomponentImpl implements FragmentBindingModule_BindConnectionTypeFragment$app_productionRelease.ConnectionTypeFragmentSubcomponent {
        private ConnectionTypeFragmentSubcomponentImpl(ConnectionTypeFragmentSubcomponentBuilder builder) {
        }

        /**
         * A new model is created on every call. Only the FtiFlowModel it wraps can be shared with
         * other screens.
         */
        private ConnectionTypeModel getConnectionTypeModel() {
            return new ConnectionTypeModel(ftiFlowModelProvider.get());
        }

        /**
         * Each injection gets its own presenter and model, so nothing from an earlier fragment
         * instance is carried over.
         */
        private ConnectionTypePresenter getConnectionTypePresenter() {
            return new ConnectionTypePresenter(getConnectionTypeModel());
        }

        @Override
        public void inject(ConnectionTypeFragment connectionTypeFragment) {
            injectConnectionTypeFragment(connectionTypeFragment);
        }

        /**
         * The base wizard fragment's typeface is set first, then this screen's presenter. The
         * returned instance is the argument itself, and inject() ignores it.
         */
        private ConnectionTypeFragment injectConnectionTypeFragment(
                ConnectionTypeFragment instance) {
            ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            ConnectionTypeFragment_MembersInjector.injectPresenter(instance, getConnectionTypePresenter());
            return instance;
        }
    }

    /**
     * Builder for the connection type screen. The rules are the same as for the other builders:
     * seed once with a non-null fragment, then build.
     */
    private final class ConnectionTypeFragmentSubcomponentBuilder extends FragmentBindingModule_BindConnectionTypeFragment$app_productionRelease.ConnectionTypeFragmentSubcomponent.Builder {
        private ConnectionTypeFragment seedInstance;

        @Override
        public FragmentBindingModule_BindConnectionTypeFragment$app_productionRelease.ConnectionTypeFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ConnectionTypeFragment.class.getCanonicalName() + " must be set");
            }
            return new ConnectionTypeFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ConnectionTypeFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Wires the device list screen. Its model needs both the shared flow model and FtiService.
     */
    private final class DeviceListFragmentSubcomponentImpl implements FragmentBindingModule_BindDeviceListFragment$app_productionRelease.DeviceListFragmentSubcomponent {
        private DeviceListFragmentSubcomponentImpl(DeviceListFragmentSubcomponentBuilder builder) {
        }

        private DeviceListModel getDeviceListModel() {
            // Both providers are read at the moment the model is built, once per injection.
            return new DeviceListModel(ftiFlowModelProvider.get(), ftiServiceProvider.get());
        }

        private DeviceListPresenter getDeviceListPresenter() {
            return new DeviceListPresenter(getDeviceListModel());
        }

        @Override
        public void inject(DeviceListFragment deviceListFragment) {
            injectDeviceListFragment(deviceListFragment);
        }

        /**
         * The typeface goes to the base wizard fragment, then a fresh presenter goes to this
         * screen.
         */
        private DeviceListFragment injectDeviceListFragment(DeviceListFragment instance) {
            ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            DeviceListFragment_MembersInjector.injectPresenter(instance, getDeviceListPresenter());
            return instance;
        }
    }

    /**
     * Builder for the device list screen. build() fails until seedInstance() has been given a
     * fragment.
     */
    private final class DeviceListFragmentSubcomponentBuilder extends FragmentBindingModule_BindDeviceListFragment$app_productionRelease.DeviceListFragmentSubcomponent.Builder {
        private DeviceListFragment seedInstance;

        @Override
        public FragmentBindingModule_BindDeviceListFragment$app_productionRelease.DeviceListFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(DeviceListFragment.class.getCanonicalName() + " must be set");
            }
            return new DeviceListFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DeviceListFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Wires the group name screen. Its model depends only on the shared flow model.
     */
    private final class GroupNameFragmentSubcomponentImpl implements FragmentBindingModule_BindGroupNameFragment$app_productionRelease.GroupNameFragmentSubcomponent {
        private GroupNameFragmentSubcomponentImpl(GroupNameFragmentSubcomponentBuilder builder) {
        }

        private GroupNameModel getGroupNameModel() {
            return new GroupNameModel(ftiFlowModelProvider.get());
        }

        private GroupNamePresenter getGroupNamePresenter() {
            return new GroupNamePresenter(getGroupNameModel());
        }

        @Override
        public void inject(GroupNameFragment groupNameFragment) {
            injectGroupNameFragment(groupNameFragment);
        }

        /**
         * The typeface is injected first, then a newly built presenter.
         */
        private GroupNameFragment injectGroupNameFragment(GroupNameFragment instance) {
            ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            GroupNameFragment_MembersInjector.injectPresenter(instance, getGroupNamePresenter());
            return instance;
        }
    }

    /**
     * Builder for the group name screen. build() fails until seedInstance() has been given a
     * fragment.
     */
    private final class GroupNameFragmentSubcomponentBuilder extends FragmentBindingModule_BindGroupNameFragment$app_productionRelease.GroupNameFragmentSubcomponent.Builder {
        private GroupNameFragment seedInstance;

        @Override
        public FragmentBindingModule_BindGroupNameFragment$app_productionRelease.GroupNameFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(GroupNameFragment.class.getCanonicalName() + " must be set");
            }
            return new GroupNameFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(GroupNameFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Wires the user profile screen. Its model depends only on the shared flow model.
     */
    private final class UserProfileFragmentSubcomponentImpl implements FragmentBindingModule_BindUserProfileFragment$app_productionRelease.UserProfileFragmentSubcomponent {
        private UserProfileFragmentSubcomponentImpl(UserProfileFragmentSubcomponentBuilder builder) {
        }

        private UserProfileModel getUserProfileModel() {
            return new UserProfileModel(ftiFlowModelProvider.get());
        }

        private UserProfilePresenter getUserProfilePresenter() {
            return new UserProfilePresenter(getUserProfileModel());
        }

        @Override
        public void inject(UserProfileFragment userProfileFragment) {
            injectUserProfileFragment(userProfileFragment);
        }

        /**
         * The typeface is injected first, then a newly built presenter.
         */
        private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
            ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            UserProfileFragment_MembersInjector.injectPresenter(instance, getUserProfilePresenter());
            return instance;
        }
    }

    /**
     * Builder for the user profile screen. build() fails until seedInstance() has been given a
     * fragment.
     */
    private final class UserProfileFragmentSubcomponentBuilder extends FragmentBindingModule_BindUserProfileFragment$app_productionRelease.UserProfileFragmentSubcomponent.Builder {
        private UserProfileFragment seedInstance;

        @Override
        public FragmentBindingModule_BindUserProfileFragment$app_productionRelease.UserProfileFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(UserProfileFragment.class.getCanonicalName() + " must be set");
            }
            return new UserProfileFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UserProfileFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Wires the Bluetooth screen. Its model needs the Bluetooth client, the watchdog and the
     * shared flow model.
     */
    private final class BluetoothFragmentSubcomponentImpl implements FragmentBindingModule_BindBluetoothFragment$app_productionRelease.BluetoothFragmentSubcomponent {
        private BluetoothFragmentSubcomponentImpl(BluetoothFragmentSubcomponentBuilder builder) {
        }

        private BluetoothModel getBluetoothModel() {
            // The argument order must match the BluetoothModel constructor: client, then watchdog,
            // then flow model. All three providers are read once per injection.
            return new BluetoothModel(provideBluetoothClientProvider.get(), bluetoothWatchdogProvider.get(), ftiFlowModelProvider.get());
        }

        private BluetoothPresenter getBluetoothPresenter() {
            return new BluetoothPresenter(getBluetoothModel());
        }

        @Override
        public void inject(BluetoothFragment bluetoothFragment) {
            injectBluetoothFragment(bluetoothFragment);
        }

        /**
         * The typeface is injected first, then a fresh presenter with its own model.
         */
        private BluetoothFragment injectBluetoothFragment(BluetoothFragment instance) {
            ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            BluetoothFragment_MembersInjector.injectPresenter(instance, getBluetoothPresenter());
            return instance;
        }
    }

    /**
     * Builder for the Bluetooth screen. build() fails until seedInstance() has been given a
     * fragment.
     */
    private final class BluetoothFragmentSubcomponentBuilder extends FragmentBindingModule_BindBluetoothFragment$app_productionRelease.BluetoothFragmentSubcomponent.Builder {
        private BluetoothFragment seedInstance;

        @Override
        public FragmentBindingModule_BindBluetoothFragment$app_productionRelease.BluetoothFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(BluetoothFragment.class.getCanonicalName() + " must be set");
            }
            return new BluetoothFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BluetoothFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * The logout dialog has nothing to receive, but it still gets a subcomponent so it can call
     * inject() like every other fragment.
     */
    private final class ApplicationLogOutDialogFragmentSubcomponentImpl implements FragmentBindingModule_BindApplicationLogOutDialogFragment$app_productionRelease.ApplicationLogOutDialogFragmentSubcomponent {
        private ApplicationLogOutDialogFragmentSubcomponentImpl(ApplicationLogOutDialogFragmentSubcomponentBuilder builder) {
        }

        /**
         * This is intentionally a no-op. Calling it has no effect on the dialog.
         */
        @Override
        public void inject(ApplicationLogOutDialogFragment instance) {
        }
    }

    /**
     * The login error dialog likewise receives no dependencies.
     */
    private final class ApplicationLoginErrorDialogFragmentSubcomponentImpl implements FragmentBindingModule_BindApplicationLoginErrorDialogFragment$app_productionRelease.ApplicationLoginErrorDialogFragmentSubcomponent {
        private ApplicationLoginErrorDialogFragmentSubcomponentImpl(ApplicationLoginErrorDialogFragmentSubcomponentBuilder builder) {
        }

        /**
         * This is a no-op, so the dialog can call it like any other fragment.
         */
        @Override
        public void inject(ApplicationLoginErrorDialogFragment instance) {
        }
    }

    /**
     * Builder for the login error dialog. It must still be seeded before build(), even though the
     * result injects nothing.
     */
    private final class ApplicationLoginErrorDialogFragmentSubcomponentBuilder extends FragmentBindingModule_BindApplicationLoginErrorDialogFragment$app_productionRelease.ApplicationLoginErrorDialogFragmentSubcomponent.Builder {
        private ApplicationLoginErrorDialogFragment seedInstance;

        @Override
        public FragmentBindingModule_BindApplicationLoginErrorDialogFragment$app_productionRelease.ApplicationLoginErrorDialogFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ApplicationLoginErrorDialogFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new ApplicationLoginErrorDialogFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ApplicationLoginErrorDialogFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Wires the support log settings screen. Unlike the wizard screens, it receives no typeface,
     * and its presenter is built in two stages.
     */
    private final class SupportLogSettingsFragmentSubcomponentImpl implements FragmentBindingModule_BindCloudLogSettingsFragment$app_productionRelease.SupportLogSettingsFragmentSubcomponent {
        private SupportLogSettingsFragmentSubcomponentImpl(SupportLogSettingsFragmentSubcomponentBuilder builder) {
        }

        private SupportLogSettingsModel getSupportLogSettingsModel() {
            return new SupportLogSettingsModel(logsStatusDaoProvider.get());
        }

        /**
         * The presenter is constructed with the TreeProvider first, and its model is injected
         * afterwards. During the presenter's constructor the model is therefore not yet set, so
         * the constructor must not use it.
         */
        private SupportLogSettingsPresenter getSupportLogSettingsPresenter() {
            return injectSupportLogSettingsPresenter(SupportLogSettingsPresenter_Factory.newSupportLogSettingsPresenter(provideTreeProvider.get()));
        }

        @Override
        public void inject(SupportLogSettingsFragment supportLogSettingsFragment) {
            injectSupportLogSettingsFragment(supportLogSettingsFragment);
        }

        /**
         * Member injection of the model happens on the already constructed presenter. A new model,
         * backed by the LogsStatusDao provider, is created on every call.
         */
        private SupportLogSettingsPresenter injectSupportLogSettingsPresenter(
                SupportLogSettingsPresenter instance) {
            SupportLogSettingsPresenter_MembersInjector.injectModel(instance, getSupportLogSettingsModel());
            return instance;
        }

        /**
         * Only the presenter is injected here; no typeface is set on this fragment.
         */
        private SupportLogSettingsFragment injectSupportLogSettingsFragment(
                SupportLogSettingsFragment instance) {
            SupportLogSettingsFragment_MembersInjector.injectPresenter(instance, getSupportLogSettingsPresenter());
            return instance;
        }
    }

    /**
     * Builder for the support log settings screen. build() fails until seedInstance() has been
     * given a fragment.
     */
    private final class SupportLogSettingsFragmentSubcomponentBuilder extends FragmentBindingModule_BindCloudLogSettingsFragment$app_productionRelease.SupportLogSettingsFragmentSubcomponent.Builder {
        private SupportLogSettingsFragment seedInstance;

        @Override
        public FragmentBindingModule_BindCloudLogSettingsFragment$app_productionRelease.SupportLogSettingsFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SupportLogSettingsFragment.class.getCanonicalName() + " must be set");
            }
            return new SupportLogSettingsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SupportLogSettingsFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Wires the navigation header. Its model combines group storage, the connection manager and
     * the user manager.
     */
    private final class NavigationHeaderFragmentSubcomponentImpl implements FragmentBindingModule_BindNavigationHeaderFragment$app_productionRelease.NavigationHeaderFragmentSubcomponent {
        private NavigationHeaderFragmentSubcomponentImpl(NavigationHeaderFragmentSubcomponentBuilder builder) {
        }

        private NavigationHeaderModel getNavigationHeaderModel() {
            // The argument order must match the NavigationHeaderModel constructor: group DAO, then
            // connection manager, then user manager.
            return new NavigationHeaderModel(groupDaoProvider.get(), connectionManagerProvider.get(), userManagerProvider.get());
        }

        private NavigationHeaderPresenter getNavigationHeaderPresenter() {
            return new NavigationHeaderPresenter(getNavigationHeaderModel());
        }

        @Override
        public void inject(NavigationHeaderFragment navigationHeaderFragment) {
            injectNavigationHeaderFragment(navigationHeaderFragment);
        }

        /**
         * Only the presenter is injected; the header receives no typeface.
         */
        private NavigationHeaderFragment injectNavigationHeaderFragment(
                NavigationHeaderFragment instance) {
            NavigationHeaderFragment_MembersInjector.injectPresenter(instance, getNavigationHeaderPresenter());
            return instance;
        }
    }

    /**
     * Builder for the navigation header. build() fails until seedInstance() has been given a
     * fragment.
     */
    private final class NavigationHeaderFragmentSubcomponentBuilder extends FragmentBindingModule_BindNavigationHeaderFragment$app_productionRelease.NavigationHeaderFragmentSubcomponent.Builder {
        private NavigationHeaderFragment seedInstance;

        @Override
        public FragmentBindingModule_BindNavigationHeaderFragment$app_productionRelease.NavigationHeaderFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(NavigationHeaderFragment.class.getCanonicalName() + " must be set");
            }
            return new NavigationHeaderFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NavigationHeaderFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }
}
