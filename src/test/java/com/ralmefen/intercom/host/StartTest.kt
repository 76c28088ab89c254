package com.ralmefen.intercom.host

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The start, as the README's start command does it: a first start with nothing stored. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {

    @Test
    fun firstStartShowsTheEmailScreen() {
        StandIns.start()
        val screen = Host().launch()
        assertTrue(screen, screen.startsWith("activity: MainActivity\nfragment: RalmefenIdLoginFragment"))
        assertTrue(screen, screen.contains("loginButton AppCompatButton \"Next\" (disabled)"))
    }
}
