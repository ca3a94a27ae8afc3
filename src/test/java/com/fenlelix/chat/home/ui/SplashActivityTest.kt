package com.fenlelix.chat.home.ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.fenlelix.chat.AppHost
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.home.HomeTesting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: the splash routes a new user to the intro, logs a signed-in user in and opens the
 * dashboard, and sends a user whose login the server refuses back to the intro after its message.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    @Test
    fun newUserReachesIntro() {
        val host = AppHost()
        host.launch()
        assertTrue(host.runUntil(15) { it is IntroActivity } is IntroActivity)
    }

    @Test
    fun signedInUserLogsInAndReachesDashboard() {
        HomeTesting.signIn(HomeTesting.USER_B, HomeTesting.TOKEN_B)
        val host = AppHost()
        host.launch()
        assertTrue(host.runUntil(30) { it is DashboardActivity } is DashboardActivity)
        // Stored from the login reply.
        assertEquals(22, SharedPrefs.memberId)
        assertEquals(0, SharedPrefs.userLevel)
    }

    @Test
    fun refusedLoginShowsTheServerMessageThenIntro() {
        HomeTesting.signIn(HomeTesting.USER_B, "a-token-the-server-no-longer-knows")
        val host = AppHost()
        host.launch()
        host.runUntil(30) { host.openDialog() != null }
        val dialog = host.openDialog() as AlertDialog
        assertTrue(host.screenTexts().any { it.contains("no longer valid") })

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(host.runUntil(10) { it is IntroActivity } is IntroActivity)
    }
}
