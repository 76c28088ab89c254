package com.ralmefen.intercom.account

import com.ralmefen.cloudcommunication.OAuthService
import com.ralmefen.cloudcommunication.internal.OAuthData
import com.ralmefen.cloudcommunication.internal.api.ClientToken
import com.ralmefen.cloudcommunication.internal.api.OAuthToken
import com.ralmefen.commons.validators.EmailValidator
import com.ralmefen.commons.validators.PasswordConditions
import com.ralmefen.commons.validators.PasswordValidator
import com.ralmefen.intercom.MainApplication
import com.ralmefen.intercom.host.Host
import com.ralmefen.intercom.host.StandIns
import com.ralmefen.translation.http.HttpTranslatedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Base64

/** The rules that the account screens rest on: input validation, the tokens' expiry and the translation of failed calls (the messages: HttpCodeTranslationResolverTest). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountRulesTest {

    @Test
    fun emailAndPasswordValidation() {
        val email = EmailValidator()
        assertTrue(email.validate("ann@example.com"))
        listOf(null, "", "ann", "ann@example", "@example.com").forEach { assertFalse(it, email.validate(it)) }

        val password = PasswordValidator.create(PasswordConditions.createDefault())
        assertTrue(password.validate("Secret123!"))
        // too short, too long, and each missing kind of character
        listOf("Secre123!", "Secret123!" + "x".repeat(21), "secret123!", "SECRET123!", "Secretxxx!", "Secret1234")
            .forEach { assertFalse(it, password.validate(it)) }
        assertTrue(password.passwordsMatch("Secret123!", "Secret123!"))
        assertFalse(password.passwordsMatch("", ""))
    }

    @Test
    fun failedCallBecomesATranslatedErrorWithItsCode() {
        StandIns.start()
        val app = Host().application as MainApplication
        // the gateway refuses a call that carries no token, and no token can be had
        val error = app.gwApi.get().getGroups().map { it as Any }.onErrorReturn { it }.blockingFirst()
        // the screens tell its code apart (404: no such email; the rest: an error message)
        assertTrue(error.toString(), error is HttpTranslatedException && error.code == 401 && error.message!!.contains("unauthorized"))
    }

    @Test
    fun tokenExpiryIsReadFromAPayloadInTheUrlSafeAlphabet() {
        // a token's payload is base64 in the URL-safe alphabet, with no padding: these claims give '-' and '_' before "exp"
        fun token(exp: Int) = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString("{\"sub\":\"~~~~~????\",\"exp\":$exp}".toByteArray()) + ".x"
        assertTrue(token(1000).contains("-") && token(1000).contains("_"))
        val data = OAuthData("ann", ClientToken("c", 300, "j", "s", "bearer"), OAuthToken(token(1000), token(4600), 300, "j", "s", "bearer"), 0, 0)
        // the refresh token keeps the claims' gap to the access token
        val expiry = OAuthService.calculateExpirationTime(data)
        assertEquals(3600, expiry.refreshTokenExpiresIn - expiry.accessTokenExpiresIn)
    }
}
