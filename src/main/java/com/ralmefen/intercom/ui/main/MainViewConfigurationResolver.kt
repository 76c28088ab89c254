/*
 * Maps a fragment class to the MainViewConfiguration the main screen uses while that fragment is
 * shown. canResolve returns false for a Glide helper fragment, two application dialogs and the
 * navigation header. resolve does not consult that excluded set, so an excluded class passed
 * straight to resolve gets defaultViewConfiguration. Both methods compare classes by equality, so
 * a subclass of a listed fragment is not matched and falls through to the default. The resolver
 * keeps no state of its own, and one singleton instance serves every lookup.
 */
package com.ralmefen.intercom.ui.main

import android.support.v4.app.Fragment
import com.bumptech.glide.manager.SupportRequestManagerFragment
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
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass

@Singleton
class MainViewConfigurationResolver @Inject constructor() {

    /**
     * A private companion holds the set that every call shares. Membership uses KClass equality,
     * so only these exact classes are excluded.
     */
    private companion object Const {
        val excluded: Set<KClass<out Fragment>> = setOf(
            SupportRequestManagerFragment::class,
            ApplicationLogOutDialogFragment::class,
            ApplicationLoginErrorDialogFragment::class,
            NavigationHeaderFragment::class
        )
    }

    /**
     * Returns false only for the four excluded classes. For example,
     * NavigationHeaderFragment::class gives false, while GroupListFragment::class gives true, and
     * so does any unlisted class that resolve would map to the default.
     */
    fun canResolve(
        fragmentClass: KClass<out Fragment>
    ): Boolean {
        return !excluded.contains(fragmentClass)
    }

    /**
     * Branches are tried from top to bottom and the first match wins. Each branch is an exact
     * class comparison, so their order does not change the result. A new screen needs its own
     * branch here, or it receives defaultViewConfiguration.
     */
    fun resolve(
        className: KClass<out Fragment>
    ) = when {
        // Among the Ralmefen ID screens, only the login screen has its own configuration.
        className == RalmefenIdLoginFragment::class -> ralmefenIdLoginViewConfiguration
        // The password, account-creation, user-document and agreement screens all share one
        // configuration.
        className == RalmefenIdPasswordFragment::class -> ralmefenIdViewConfiguration
        className == NewRalmefenIdFragment::class -> ralmefenIdViewConfiguration
        className == PrivacyPolicyFragment::class -> ralmefenIdViewConfiguration
        className == TermsFragment::class -> ralmefenIdViewConfiguration
        className == LearnMoreFragment::class -> ralmefenIdViewConfiguration
        className == RalmefenIdAgreementFragment::class -> ralmefenIdViewConfiguration
        // The ui.fti screens from here through SummaryFragment reuse the Ralmefen ID configuration.
        className == BluetoothFragment::class -> ralmefenIdViewConfiguration
        className == UserProfileFragment::class -> ralmefenIdViewConfiguration
        className == GroupNameFragment::class -> ralmefenIdViewConfiguration
        className == DeviceListFragment::class -> ralmefenIdViewConfiguration
        className == ConnectionTypeFragment::class -> ralmefenIdViewConfiguration
        className == WiFiListFragment::class -> ralmefenIdViewConfiguration
        className == WiFiPasswordFragment::class -> ralmefenIdViewConfiguration
        className == WiFiManualFragment::class -> ralmefenIdViewConfiguration
        className == EthernetManualFragment::class -> ralmefenIdViewConfiguration
        className == PinFragment::class -> ralmefenIdViewConfiguration
        className == LocalPasswordFragment::class -> ralmefenIdViewConfiguration
        className == SummaryFragment::class -> ralmefenIdViewConfiguration
        // VerificationCodeFragment comes after the ui.fti block but still gets the Ralmefen ID
        // configuration.
        className == VerificationCodeFragment::class -> ralmefenIdViewConfiguration
        // The group list and local access screens share applicationViewConfiguration.
        className == GroupListFragment::class -> applicationViewConfiguration
        className == LocalAccessFragment::class -> applicationViewConfiguration
        // The support log settings screen and the dashboard each get a configuration of their own.
        className == SupportLogSettingsFragment::class -> applicationCloudLogSettingsViewConfiguration
        className == DashboardFragment::class -> applicationDashboardViewConfiguration
        else -> defaultViewConfiguration
    }
}
