package com.fenlelix.chat.home.ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.fenlelix.chat.AppHost
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.SyncMemberListService
import com.fenlelix.chat.home.HomeTesting
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.webrtc.CallPeer
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: the splash routes a new user to the intro, logs a signed-in user in and opens the
 * dashboard, and sends a user whose login the server refuses back to the intro after its message.
 * A fresh install that signs in gets the members who joined before it (the server tells it when the
 * member list last changed, and the app syncs it).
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

    @Test
    fun signInSyncsTheMembersWhoJoinedBefore() {
        val other = CallPeer().signUp(login = true)
        val name = "Joined before ${other.phoneNo}"
        other.send("store_my_info_display_name", "displayName" to name)
        other.await("store_my_info_display_name")
        other.close()
        val me = CallPeer().signUp(login = false).apply { close() }
        AppHost.signIn(me.phoneNo, me.hashing, me.countryId, connect = false)

        val app = RuntimeEnvironment.getApplication()
        val realm = Realm.getDefaultInstance()
        AppHost().apply { launch() }.runUntil(30) {
            // The device runs the sync the app starts.
            shadowOf(app).nextStartedService?.takeIf { it.component?.className == SyncMemberListService::class.java.name }
                    ?.let { Robolectric.buildService(SyncMemberListService::class.java, it).create().startCommand(0, 1) }
            realm.where(Author::class.java).equalTo("authourName", name).count() == 1L
        }
        assertEquals(other.countryId + other.phoneNo, realm.where(Author::class.java).equalTo("authourName", name).findFirst()?.authorPhoneNum)
    }
}
