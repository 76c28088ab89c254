package com.ralmefen.intercom.account

import com.ralmefen.intercom.MainApplication
import com.ralmefen.intercom.host.Host
import com.ralmefen.intercom.host.StandIns
import com.ralmefen.intercom.host.signIn
import com.ralmefen.standin.cloud.CloudStandIn
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The account jobs (jobs 1 to 6), typed into the app as a user would, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountJobsTest {

    /**
     * A getter, so CloudStandIn.state is read again on each use rather than kept from when the
     * test class was built.
     */
    private val cloud get() = CloudStandIn.state

    private fun start(): Host {
        StandIns.start()
        return Host().also { it.launch() }
    }

    /**
     * Only for an existing account: a new email leads to NewRalmefenIdFragment instead, and bob's
     * account (added with false) leads to VerificationCodeFragment.
     */
    private fun Host.toPassword(email: String) {
        command("type email $email")
        command("tap loginButton")
        waitFor("fragment: RalmefenIdPasswordFragment")
    }

    @Test
    fun checkEmailThenSignIn() {
        cloud.addAccount("ann@example.com", "Secret123!")
        cloud.addAccount("bob@example.com", "Secret123!", false)
        val host = start()
        host.command("type email ann")
        // "ann" has no '@' or domain, so tapping Next shows the format error rather than leaving
        // the screen.
        assertTrue(host.command("tap loginButton").contains("subtitle AppCompatTextView \"Incorrect email address format\""))
        // An empty email disables the Next button, as the returned screen text shows.
        assertTrue(host.command("type email ").contains("loginButton AppCompatButton \"Next\" (disabled)"))
        host.command("type email bob@example.com")
        host.command("tap loginButton")
        host.waitFor("fragment: VerificationCodeFragment")
        host.command("back")
        // signing in shows the terms screen once, which says that they are accepted
        host.signIn("ann@example.com")
        // blockingFirst takes the first login that the repository emits after the sign-in.
        val stored = (host.application as MainApplication).oAuthRepository.read().blockingFirst()
        assertEquals("ann@example.com", stored.name)
        assertTrue(stored.oAuthToken.refreshToken.isNotEmpty())
    }

    @Test
    fun wrongPasswordThenPasswordReset() {
        cloud.addAccount("dan@example.com", "Secret123!")
        val host = start()
        host.toPassword("dan@example.com")
        host.command("type password Wrong123!")
        host.command("tap loginButton")
        // The terms screen comes between tapping login and the password error.
        host.waitFor("You have accepted the current terms of service.")
        host.command("tap continueId")
        host.waitFor("subtitle AppCompatTextView \"Incorrect password\"")
        host.command("tap forgotPassword")
        host.waitFor("An email with a link for setting a new password has been sent.")
        assertTrue(cloud.mails().contains("password-reset dan@example.com"))
    }

    @Test
    fun newAccountThenVerify() {
        val host = start()
        host.command("type email new@example.com")
        host.command("tap loginButton")
        host.waitFor("fragment: NewRalmefenIdFragment")
        host.command("type password Secret123")
        host.command("type confirmPassword Secret123")
        // "Secret123" has 9 characters, one short of the 10 that the message asks for.
        assertTrue(host.command("tap continueId").contains("\"The password needs at least 10 characters\""))
        host.command("type password Secret123!")
        assertTrue(host.command("tap continueId").contains("\"The passwords do not match\""))
        host.command("type confirmPassword Secret123!")
        host.command("tap continueId")
        // Create stays disabled until the terms are accepted.
        host.waitFor("createId AppCompatButton \"Create Ralmefen ID\" (disabled)")
        host.command("tap accept")
        host.command("tap createId")
        host.waitFor("fragment: VerificationCodeFragment")
        host.command("tap resend")
        host.waitFor("The email has been sent again. new@example.com.")
        host.command("tap OK")
        host.command("tap login")
        host.waitFor("The email address is not verified yet.")
        host.command("tap OK")
        // the user opens the link of the verification mail
        val mails = cloud.mails().filter { it.startsWith("verification new@example.com ") }
        // There are two mails, one sent when the account is created and one from the resend.
        assertEquals(2, mails.size)
        // The link is the mail's last space-separated word, and reading it is the user opening it.
        URL(mails.last().substringAfterLast(' ')).readText()
        host.command("tap login")
        // the account flow ends; with no tokens stored the app asks for the email again
        host.waitFor("fragment: RalmefenIdLoginFragment")
        host.signIn("new@example.com")
    }

    @Test
    fun acceptTermsAndReadTheDocs() {
        // With true and false, eve's sign-in stops at the agreement, where Continue is disabled
        // until accept is tapped.
        cloud.addAccount("eve@example.com", "Secret123!", true, false)
        val host = start()
        host.toPassword("eve@example.com")
        host.command("type password Secret123!")
        host.command("tap loginButton")
        host.waitFor("continueId AppCompatButton \"Continue\" (disabled)")
        // Each link opens a page whose text is awaited, and back must return to the agreement
        // before the next link is tried.
        for ((link, text) in listOf("terms" to "The terms of the cloud stand-in, version v1.",
                "privacyPolicy" to "The cloud stand-in keeps what the app sends in memory only.",
                "learnMore" to "The cloud stand-in processes the data of the")) {
            host.command("tap $link")
            host.waitFor(text)
            host.command("back")
            host.waitFor("fragment: RalmefenIdAgreementFragment")
        }
        host.command("tap accept")
        host.command("tap continueId")
        host.waitFor("fragment: GroupListFragment")
    }

    @Test
    fun expiredAccessTokenIsRefreshedWhenRefused() {
        cloud.addAccount("fay@example.com", "Secret123!")
        // The access tokens last 2 seconds, so the 4-second sleep below leaves the stored one
        // expired.
        cloud.accessTokenSeconds = 2
        val host = start()
        host.signIn("fay@example.com")
        val app = host.application as MainApplication
        val before = app.oAuthRepository.read().blockingFirst().oAuthToken
        Thread.sleep(4000)
        // The gateway call refuses the expired token; the asserts below show that the app then
        // gets a new access token and keeps the same refresh token.
        app.gwApi.get().getGroups().blockingFirst()
        val after = app.oAuthRepository.read().blockingFirst().oAuthToken
        assertNotEquals(before.accessToken, after.accessToken)
        assertEquals(before.refreshToken, after.refreshToken)
    }
}
