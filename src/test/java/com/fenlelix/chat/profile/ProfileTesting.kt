package com.fenlelix.chat.profile

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import com.fenlelix.chat.AppHost
import com.fenlelix.chat.R
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.SharedPrefs
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * What the profile screens' tests share: the accounts the server stand-in seeds for them, signed in the
 * way the sign-in screens leave the device, and waiting for the app while it talks to the server.
 *
 * stubs/server/users.json and accounts.json: 60-123456789 ("Test User") has the linked wallet account
 * "testuser" (payment PIN 123456, 100.00 USD, 500.00 MYR; "friend" can be paid); 60-300000031 and
 * 60-300000032 are plain users for the profile changes and the logout; 60-300000038 ("Policy Holder") has
 * the wallet account "policyholder" with the insurance policy P-1038-01.
 */
object ProfileTesting {
    const val WALLET_USER = "123456789"
    const val WALLET_TOKEN = "test-user-token-1"
    const val WALLET_PIN = "123456"
    const val PROFILE_USER = "300000031"
    const val PROFILE_TOKEN = "profile-test-token-31"
    const val LEAVING_USER = "300000032"
    const val LEAVING_TOKEN = "profile-test-token-32"
    const val POLICY_USER = "300000038"
    const val POLICY_TOKEN = "profile-test-token-38"
    const val POLICY_NO = "P-1038-01"

    /**
     * Signs the device in as 60-phoneNo and connects the socket again, which logs in with these; returns
     * once the server has answered that login. With linked, the user's linked wallet account is known, as
     * get_my_info leaves it after a login.
     */
    fun signIn(phoneNo: String, token: String, linked: Boolean = false) {
        if (linked) {
            SharedPrefs.fenlelixUserId = 1001L
            SharedPrefs.fenlelixUsername = "testuser"
        }
        val before = ServerStandIn.console.size
        AppHost.signIn(phoneNo, token)
        waitUntil("the socket's login") { loggedIn(ServerStandIn.lines().drop(before), phoneNo) }
    }

    /** Whether the server's console shows a socket that sent login for 60-phoneNo and got it. */
    private fun loggedIn(console: List<String>, phoneNo: String): Boolean {
        val sockets = console.filter { it.contains("<- ") && it.contains("\"ev\":\"login\"") && it.contains("\"phoneno\":\"$phoneNo\"") }
            .map { it.substringBefore("]") }
        return console.any { line -> sockets.any { line.startsWith("$it] -> {\"ev\":\"login\",\"status\":true") } }
    }

    /** Runs the main looper in real time (the server answers on other threads) until done holds; fails after seconds. */
    fun waitUntil(what: String, seconds: Long = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
    }

    /** The alert shown last (AlertUtils), if it is showing. */
    fun shownAlert(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The message of the alert shown last (AlertUtils' tv_message). */
    fun alertMessage(): String? = shownAlert()?.findViewById<TextView>(R.id.tv_message)?.text?.toString()
}
