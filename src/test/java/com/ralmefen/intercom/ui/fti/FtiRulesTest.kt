package com.ralmefen.intercom.ui.fti

import android.app.Application
import com.ralmefen.intercom.di.application.configuration.ApplicationCommonModule
import com.ralmefen.intercom.ui.fti.ethernet_manual.EthernetManualModel
import com.ralmefen.intercom.ui.fti.local_password.LocalPasswordModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The checks of the installation's screens that the summary's values rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FtiRulesTest {

    /** Ethernet, manual: each static address is a whole IPv4 address; of the DNS list, one valid server is enough. */
    @Test
    fun ethernetManualChecksTheStaticAddresses() {
        val model = EthernetManualModel(FtiFlowModel())
        assertEquals(listOf(true, true, false, false, false, false),
            listOf("192.168.1.20", "255.255.255.0", "192.168.1", "192.168.1.256", "192.168.1.20 ", "").map(model::validate))
        assertEquals(listOf(true, true, false, false),
            listOf("8.8.8.8", " 9.9.9.9 ,dns.example", "dns.example", ",").map(model::validateDns))
    }

    /** Local password: 10 to 30 characters with a capital, a small letter, a digit and a sign; the confirmation must match. */
    @Test
    fun localPasswordRules() {
        val model = LocalPasswordModel(FtiFlowModel(), ApplicationCommonModule().providePasswordValidator())
        fun check(password: String, confirmed: String = password): Pair<Boolean, Boolean> {
            model.password = password
            model.confirmedPassword = confirmed
            return model.isPasswordValid() to model.passwordsMatch()
        }
        assertEquals(true to true, check("Gate-Pass-42"))
        assertEquals(true to false, check("Gate-Pass-42", "Gate-Pass-43"))
        for (weak in listOf("Gate-Pa-4", "gate-pass-42", "GATE-PASS-42", "Gate-Pass-xx", "GatePass42x", "Gate-Pass-42" + "x".repeat(19))) {
            assertEquals(weak, false to true, check(weak))
        }
        assertEquals(false to false, check("", ""))
    }
}
