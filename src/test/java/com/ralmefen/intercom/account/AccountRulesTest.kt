package com.ralmefen.intercom.account

import com.ralmefen.commons.validators.EmailValidator
import com.ralmefen.commons.validators.PasswordConditions
import com.ralmefen.commons.validators.PasswordValidator
import com.ralmefen.intercom.MainApplication
import com.ralmefen.intercom.host.Host
import com.ralmefen.intercom.host.StandIns
import com.ralmefen.translation.http.HttpTranslatedException
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The rules that the account screens rest on: input validation and the translation of failed calls (the messages: HttpCodeTranslationResolverTest). */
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
}
