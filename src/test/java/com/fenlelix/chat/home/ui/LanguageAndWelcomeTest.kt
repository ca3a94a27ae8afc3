package com.fenlelix.chat.home.ui

import android.content.Intent
import android.widget.TextView
import com.fenlelix.chat.AppHost
import com.fenlelix.chat.R
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.aiviews.LocaleHelper
import com.fenlelix.chat.profile.ui.LoginActivity
import com.fenlelix.chat.profile.ui.SettingsActivity
import com.fenlelix.chat.webrtc.CallPeer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Before login the intro's language row opens the picker, whose Done stores the chosen language and
 * starts the app again at the intro, in that language (English before any choice), and its login
 * button waits for the terms to be accepted; a signed-in user's language row in settings applies a
 * tapped language at once and starts the app again at the splash, whose dashboard then shows that
 * language; after the first login the welcome screen's Continue opens the dashboard and clears the
 * first-login mark.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageAndWelcomeTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    @Test
    fun picksALanguageBeforeLogin() {
        val host = AppHost()
        host.launch()
        val intro = host.runUntil(15) { it is IntroActivity } as IntroActivity
        // English before any choice.
        assertTrue(host.screenTexts().contains("Terms and Conditions"))
        intro.binding.tvLanguage.performClick()
        val picker = host.runUntil(5) { it is SelectLanguageActivity } as SelectLanguageActivity

        val list = picker.binding.rvLanguage
        host.runUntil(5) { list.childCount > 0 }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_item_name)?.text == "ไทย" }.performClick()
        picker.binding.tvDone.performClick()

        assertTrue(host.runUntil(5) { it is IntroActivity && it !== intro } is IntroActivity)
        assertEquals("th", LocaleHelper.getLanguage(RuntimeEnvironment.getApplication()))
        assertTrue(host.screenTexts().containsAll(listOf("ไทย", "ข้อกำหนดและเงื่อนไข")))
    }

    @Test
    fun acceptsTheTermsThenGoesToLogin() {
        val host = AppHost()
        host.launch()
        val intro = host.runUntil(15) { it is IntroActivity } as IntroActivity
        assertFalse(intro.binding.btnLogin.isEnabled)
        intro.binding.cbAcceptTerms.performClick()
        assertTrue(intro.binding.btnLogin.isEnabled)
        intro.binding.btnLogin.performClick()

        assertTrue(host.runUntil(5) { it is LoginActivity } is LoginActivity)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun changesTheLanguageFromSettings() {
        // A signed-in user with a nickname (one without is sent to set it up first).
        val user = CallPeer().signUp(login = true)
        user.send("store_my_info_display_name", "displayName" to "Language ${user.phoneNo}")
        user.await("store_my_info_display_name")
        user.close()
        AppHost.signIn(user.phoneNo, user.hashing, user.countryId)
        val host = AppHost()
        val splash = host.launch()
        val dashboard = host.runUntil(30) { it is DashboardActivity } as DashboardActivity
        dashboard.binding.ivOptions.performClick()
        val settings = host.runUntil(5) { it is SettingsActivity } as SettingsActivity
        settings.binding.lyAppLanguage.performClick()
        val picker = host.runUntil(5) { it is SelectLanguage2Activity } as SelectLanguage2Activity

        val list = picker.binding.rvLanguage
        host.runUntil(5) { list.childCount > 0 }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_item_name)?.text == "简体中文" }.performClick()

        val restart = host.runUntil(5) { it is SplashActivity && it !== splash }
        assertTrue(restart is SplashActivity)
        assertTrue(restart.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("zh", LocaleHelper.getLanguage(RuntimeEnvironment.getApplication()))
        // The dashboard it goes on to names its tabs in that language.
        host.runUntil(30) { it is DashboardActivity && it !== dashboard }
        assertTrue(host.screenTexts().contains("通话"))
    }

    @Test
    fun continuesFromTheWelcomeToTheDashboard() {
        // A user who has set a nickname, signing in for the first time on this device.
        val user = CallPeer().signUp(login = true)
        user.send("store_my_info_display_name", "displayName" to "Welcome ${user.phoneNo}")
        user.await("store_my_info_display_name")
        user.close()
        AppHost.signIn(user.phoneNo, user.hashing, user.countryId)
        SharedPrefs.isFirstTimeLogin = true

        val host = AppHost()
        host.launch()
        val welcome = host.runUntil(30) { it is WelcomeActivity } as WelcomeActivity
        welcome.binding.btnContinue.performClick()

        assertTrue(host.runUntil(15) { it is DashboardActivity } is DashboardActivity)
        assertFalse(SharedPrefs.isFirstTimeLogin)
    }
}
