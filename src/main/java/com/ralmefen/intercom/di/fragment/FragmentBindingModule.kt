/*
 * Registers each listed screen and dialog fragment with Dagger's Android injection so that it can
 * receive its dependencies when injected. Every abstract method under @ContributesAndroidInjector
 * makes Dagger generate a subcomponent and an injector factory for the method's return type, keyed
 * by that fragment class. The nested empty modules are each installed into exactly one of those
 * subcomponents, so a binding added to one is visible only while injecting that fragment. The
 * component that installs FragmentBindingModule is the parent of every generated subcomponent, so
 * anything it provides can be injected into these fragments.
 */
package com.ralmefen.intercom.di.fragment

import com.ralmefen.ralmefen_id.ralmefen_id_agreement.RalmefenIdAgreementFragment
import com.ralmefen.ralmefen_id.ralmefen_id_login.RalmefenIdLoginFragment
import com.ralmefen.ralmefen_id.ralmefen_id_password.RalmefenIdPasswordFragment
import com.ralmefen.ralmefen_id.new_ralmefen_id.NewRalmefenIdFragment
import com.ralmefen.ralmefen_id.user_doc.learn_more.LearnMoreFragment
import com.ralmefen.ralmefen_id.user_doc.privacy_policy.PrivacyPolicyFragment
import com.ralmefen.ralmefen_id.user_doc.terms.TermsFragment
import com.ralmefen.ralmefen_id.verification_code.VerificationCodeFragment
import com.ralmefen.intercom.ui.dashboard.DashboardFragment
import com.ralmefen.intercom.ui.dialog.ApplicationLogOutDialogFragment
import com.ralmefen.intercom.ui.dialog.ApplicationLoginErrorDialogFragment
import com.ralmefen.intercom.ui.fti.bluetooth.BluetoothFragment
import com.ralmefen.intercom.ui.fti.connection_type.ConnectionTypeFragment
import com.ralmefen.intercom.ui.fti.device_list.DeviceListFragment
import com.ralmefen.intercom.ui.fti.ethernet_manual.EthernetManualFragment
import com.ralmefen.intercom.ui.fti.group_name.GroupNameFragment
import com.ralmefen.intercom.ui.fti.local_password.LocalPasswordFragment
import com.ralmefen.intercom.ui.fti.pin.PinFragment
import com.ralmefen.intercom.ui.fti.summary.SummaryFragment
import com.ralmefen.intercom.ui.fti.user_profile.UserProfileFragment
import com.ralmefen.intercom.ui.fti.wifi_list.WiFiListFragment
import com.ralmefen.intercom.ui.fti.wifi_manual.WiFiManualFragment
import com.ralmefen.intercom.ui.fti.wifi_password.WiFiPasswordFragment
import com.ralmefen.intercom.ui.group_list.GroupListFragment
import com.ralmefen.intercom.ui.local_access.LocalAccessFragment
import com.ralmefen.intercom.ui.navigation_header.NavigationHeaderFragment
import com.ralmefen.intercom.ui.support_log_settings.SupportLogSettingsFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract because Dagger only reads the annotated signatures and never instantiates this class.
 * Declaring the same fragment type in two methods gives a duplicate map key error when the graph
 * is built, so each fragment appears here once.
 */
@Module
internal abstract class FragmentBindingModule {

    /**
     * The return type is the key Dagger uses. The method name is only read by Dagger, so renaming
     * it changes nothing at runtime, but the method must stay parameterless and return a concrete
     * fragment class.
     */
    @ContributesAndroidInjector(modules = [RalmefenIdLoginFragmentModule::class])
    internal abstract fun bindRalmefenIdLoginFragment(): RalmefenIdLoginFragment

    /**
     * The modules array lists what is installed in this fragment's subcomponent in addition to
     * whatever the parent component already provides.
     */
    @ContributesAndroidInjector(modules = [NewRalmefenIdFragmentModule::class])
    internal abstract fun bindNewRalmefenIdFragment(): NewRalmefenIdFragment

    @ContributesAndroidInjector(modules = [PrivacyPolicyFragmentModule::class])
    internal abstract fun bindPrivacyPolicyFragment(): PrivacyPolicyFragment

    @ContributesAndroidInjector(modules = [TermsFragmentModule::class])
    internal abstract fun bindTermsFragment(): TermsFragment

    @ContributesAndroidInjector(modules = [VerificationCodeFragmentModule::class])
    internal abstract fun bindVerificationCodeFragment(): VerificationCodeFragment

    @ContributesAndroidInjector(modules = [RalmefenIdAgreementFragmentModule::class])
    internal abstract fun bindRalmefenIdAgreementFragment(): RalmefenIdAgreementFragment

    @ContributesAndroidInjector(modules = [LearnMoreFragmentModule::class])
    internal abstract fun bindLearnMoreFragment(): LearnMoreFragment

    @ContributesAndroidInjector(modules = [RalmefenIdPasswordFragmentModule::class])
    internal abstract fun bindRalmefenIdPasswordFragment(): RalmefenIdPasswordFragment

    /**
     * Every binding has the same shape: a fragment type plus its own module. To add a screen, add
     * another method like this one and a matching nested module.
     */
    @ContributesAndroidInjector(modules = [GroupListFragmentModule::class])
    internal abstract fun bindGroupListFragment(): GroupListFragment

    @ContributesAndroidInjector(modules = [DashboardFragmentModule::class])
    internal abstract fun bindDashboardFragment(): DashboardFragment

    @ContributesAndroidInjector(modules = [LocalAccessFragmentModule::class])
    internal abstract fun bindLocalAccessFragment(): LocalAccessFragment

    /**
     * Dialog fragments are injected through the same mechanism as ordinary fragments, because the
     * binding is keyed only by class.
     */
    @ContributesAndroidInjector(modules = [ApplicationLogOutDialogFragmentModule::class])
    internal abstract fun bindApplicationLogOutDialogFragment(): ApplicationLogOutDialogFragment

    @ContributesAndroidInjector(modules = [ApplicationLoginErrorDialogFragmentModule::class])
    internal abstract fun bindApplicationLoginErrorDialogFragment(): ApplicationLoginErrorDialogFragment

    @ContributesAndroidInjector(modules = [NavigationHeaderFragmentModule::class])
    internal abstract fun bindNavigationHeaderFragment(): NavigationHeaderFragment

    /**
     * The injector is keyed by SupportLogSettingsFragment, the return type. The differing method
     * and module names have no effect on which fragment gets injected.
     */
    @ContributesAndroidInjector(modules = [CloudLogSettingsFragmentModule::class])
    internal abstract fun bindCloudLogSettingsFragment(): SupportLogSettingsFragment

    @ContributesAndroidInjector(modules = [BluetoothFragmentModule::class])
    internal abstract fun bindBluetoothFragment(): BluetoothFragment

    @ContributesAndroidInjector(modules = [UserProfileFragmentModule::class])
    internal abstract fun bindUserProfileFragment(): UserProfileFragment

    @ContributesAndroidInjector(modules = [GroupNameFragmentModule::class])
    internal abstract fun bindGroupNameFragment(): GroupNameFragment

    @ContributesAndroidInjector(modules = [DeviceListFragmentModule::class])
    internal abstract fun bindDeviceListFragment(): DeviceListFragment

    @ContributesAndroidInjector(modules = [ConnectionTypeFragmentModule::class])
    internal abstract fun bindConnectionTypeFragment(): ConnectionTypeFragment

    /**
     * The fti screens (Bluetooth, profile, group, device list, connection type, network and pin
     * steps) are all bound separately. The order of the methods does not affect injection.
     */
    @ContributesAndroidInjector(modules = [WiFiListFragmentModule::class])
    internal abstract fun bindWiFiListFragment(): WiFiListFragment

    @ContributesAndroidInjector(modules = [EthernetManualFragmentModule::class])
    internal abstract fun bindEthernetManualFragment(): EthernetManualFragment

    @ContributesAndroidInjector(modules = [WiFiPasswordFragmentModule::class])
    internal abstract fun bindWiFiPasswordFragment(): WiFiPasswordFragment

    @ContributesAndroidInjector(modules = [WiFiManualFragmentModule::class])
    internal abstract fun bindWiFiManualFragment(): WiFiManualFragment

    @ContributesAndroidInjector(modules = [PinFragmentModule::class])
    internal abstract fun bindPinFragment(): PinFragment

    @ContributesAndroidInjector(modules = [LocalPasswordFragmentModule::class])
    internal abstract fun bindLocalPasswordFragment(): LocalPasswordFragment

    /**
     * This is the last fragment binding. Any fragment type not listed in this class has no
     * injector from this module.
     */
    @ContributesAndroidInjector(modules = [SummaryFragmentModule::class])
    internal abstract fun bindSummaryFragment(): SummaryFragment

    /**
     * Each nested module is currently empty. Its fragment therefore gets only the bindings the
     * parent graph already supplies, until provides or binds methods are added here.
     */
    @Module
    abstract class RalmefenIdLoginFragmentModule {}

    @Module
    abstract class NewRalmefenIdFragmentModule {}

    @Module
    abstract class PrivacyPolicyFragmentModule {}

    @Module
    abstract class TermsFragmentModule {}

    @Module
    abstract class VerificationCodeFragmentModule {}

    @Module
    abstract class RalmefenIdAgreementFragmentModule {}

    @Module
    abstract class LearnMoreFragmentModule {}

    @Module
    abstract class RalmefenIdPasswordFragmentModule {}

    @Module
    abstract class GroupListFragmentModule {}

    @Module
    abstract class DashboardFragmentModule {}

    @Module
    abstract class LocalAccessFragmentModule {}

    @Module
    abstract class ApplicationLogOutDialogFragmentModule {}

    @Module
    abstract class NavigationHeaderFragmentModule {}

    /**
     * This module is used only by the binding for SupportLogSettingsFragment, despite its name.
     */
    @Module
    abstract class CloudLogSettingsFragmentModule {}

    @Module
    abstract class BluetoothFragmentModule {}

    @Module
    abstract class UserProfileFragmentModule {}

    @Module
    abstract class GroupNameFragmentModule {}

    @Module
    abstract class DeviceListFragmentModule {}

    @Module
    abstract class ConnectionTypeFragmentModule {}

    @Module
    abstract class WiFiListFragmentModule {}

    @Module
    abstract class EthernetManualFragmentModule {}

    @Module
    abstract class WiFiPasswordFragmentModule {}

    @Module
    abstract class WiFiManualFragmentModule {}

    @Module
    abstract class PinFragmentModule {}

    @Module
    abstract class LocalPasswordFragmentModule {}

    @Module
    abstract class SummaryFragmentModule {}

    /**
     * It is declared last but serves the login error dialog binding. A module's position within
     * the class is irrelevant to Dagger.
     */
    @Module
    abstract class ApplicationLoginErrorDialogFragmentModule {}
}
