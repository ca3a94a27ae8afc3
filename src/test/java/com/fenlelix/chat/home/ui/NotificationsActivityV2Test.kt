/*
 * Follows the bonus badge through the hub and the bonus list as USER_A. The hub is built first,
 * and the bonus screen is built from the intent the hub started for a result. That screen's result
 * is handed back to the hub by hand, because separately built activities do not exchange results.
 * Badge, rows and result codes are each polled with waitFor before being asserted.
 */
package com.fenlelix.chat.home.ui

import android.app.Activity
import android.view.View
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.home.HomeTesting
import com.fenlelix.chat.home.HomeTesting.texts
import com.fenlelix.chat.home.HomeTesting.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The notification hub shows the unread count of each list; the bonus list shows the bonuses under
 * their category and marks them read, after which the hub's count goes and the hub reports the
 * change to the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsActivityV2Test {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    @Test
    fun bonusListMarksReadAndTheHubCountGoes() {
        // Signing in happens inside the test, before the hub is built, because this class has no
        // per-test setup.
        HomeTesting.signIn(HomeTesting.USER_A, HomeTesting.TOKEN_A)
        val hub = Robolectric.buildActivity(NotificationsActivityV2::class.java).setup().get()
        assertTrue(waitFor(20) { hub.binding.tvBonusCount.visibility == View.VISIBLE })
        // The badge reads "2" for USER_A, matching the two bonus rows checked later.
        assertEquals("2", hub.binding.tvBonusCount.text.toString())

        hub.binding.lyBonus.performClick()
        // Takes and removes the hub's recorded startActivityForResult call, whose intent must name
        // BonusActivity.
        val started = shadowOf(hub).nextStartedActivityForResult
        assertEquals(BonusActivity::class.java.name, started.intent.component!!.className)
        val bonus = Robolectric.buildActivity(BonusActivity::class.java, started.intent).setup().get()
        assertTrue(waitFor(20) { shadowOf(bonus).resultCode == Activity.RESULT_OK })
        assertTrue(texts(bonus).containsAll(listOf("Referral Bonus", "Daily Winning Bonus")))

        // Delivers the bonus screen's code and intent to the hub's onActivityResult; without this
        // the hub never hears that the bonuses were read.
        shadowOf(hub).receiveResult(started.intent, shadowOf(bonus).resultCode, shadowOf(bonus).resultIntent)
        assertTrue(waitFor(20) { hub.binding.tvBonusCount.visibility == View.GONE })
        // The hub then sets RESULT_OK as its own result.
        assertEquals(Activity.RESULT_OK, shadowOf(hub).resultCode)
    }
}
