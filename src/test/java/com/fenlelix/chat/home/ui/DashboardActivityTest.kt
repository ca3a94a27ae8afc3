package com.fenlelix.chat.home.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenlelix.chat.AppHost
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.home.HomeTesting
import com.fenlelix.chat.home.model.ChatRoom
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The dashboard: on opening it asks the server for the rooms, which MyApp stores in Realm and the
 * chat list shows; a level 1-3 user deletes a chat by selecting it.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }

        const val SEED_MESSAGE = "Welcome! Ask us anything here."
    }

    @Test
    fun listsTheRoomsTheServerHas() {
        HomeTesting.signIn(HomeTesting.USER_A, HomeTesting.TOKEN_A)
        val host = AppHost()
        host.launch()
        host.runUntil(40) { it is DashboardActivity && host.screenTexts().contains(SEED_MESSAGE) }
        assertTrue(host.current is DashboardActivity)
        assertTrue(host.screenTexts().containsAll(listOf("Support", SEED_MESSAGE)))
    }

    @Test
    fun deletesASelectedChat() {
        HomeTesting.signIn(HomeTesting.USER_C, HomeTesting.TOKEN_C)
        val host = AppHost()
        host.launch()
        host.runUntil(40) { it is DashboardActivity && host.screenTexts().contains(SEED_MESSAGE) }
        val dashboard = host.current as DashboardActivity

        // The row is the long-clickable view around the room's name.
        var row: View = textView(dashboard.binding.dialogsListPrivateChat, "Support")!!
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        assertEquals(View.VISIBLE, dashboard.binding.optionsLayout.visibility)
        dashboard.binding.menuDelete.performClick()

        val realm = Realm.getDefaultInstance()
        assertTrue(HomeTesting.waitFor(20) {
            realm.where(ChatRoom::class.java).equalTo("isDeleted", false).count() == 0L
        })
        host.runUntil(5) { !host.screenTexts().contains(SEED_MESSAGE) }
        assertTrue(!host.screenTexts().contains(SEED_MESSAGE))
    }

    private fun textView(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) textView(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }
}
