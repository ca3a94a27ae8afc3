/*
 * Seeds Realm with a three-member group under key 7 and opens GroupInfoParticipantSearchActivity
 * on that key. It reads the visible texts through HomeTesting before and after a search query.
 * waitFor keeps running the main looper until the texts change, so the list's later updates are
 * seen.
 */
package com.fenlelix.chat.home.ui

import android.content.Intent
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.home.HomeTesting
import com.fenlelix.chat.home.HomeTesting.texts
import com.fenlelix.chat.home.HomeTesting.waitFor
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import io.realm.Realm
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Searching a group's participants: the group's members from Realm, narrowed by the search text.
 */
@RunWith(RobolectricTestRunner::class)
class GroupInfoParticipantSearchActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // The app connects to its server when it starts.
            ServerStandIn.start()
        }
    }

    @Test
    fun listsTheMembersAndNarrowsThemBySearch() {
        HomeTesting.signIn(HomeTesting.USER_B, HomeTesting.TOKEN_B)
        Realm.getDefaultInstance().executeTransaction { realm ->
            fun author(id: Long, phone: String, name: String) = realm.createObject(Author::class.java, id).apply {
                authorPhoneNum = phone
                authourName = name
                countryCode = "60"
                userLevel = 0
            }
            // The signed-in user's key is country code plus phone number, so the user is one of
            // the group's members.
            val me = author(1, SharedPrefs.countryCode + SharedPrefs.phoneNum, "Me")
            val alice = author(2, "60300000001", "Alice")
            val bob = author(3, "60300000002", "Bob")
            val room = realm.createObject(ChatRoom::class.java, 7L)
            room.identity = "group-hash-7"
            room.type = 2
            room.roomName = "Traders"
            room.userList.addAll(listOf(me, alice, bob))
            // Only the user is in tier1List; Alice and Bob are plain members.
            room.tier1List.add(me)
        }

        val intent = Intent(RuntimeEnvironment.getApplication(), GroupInfoParticipantSearchActivity::class.java)
            .putExtra(CHAT_ROOM_ID, 7L)
        val screen = Robolectric.buildActivity(GroupInfoParticipantSearchActivity::class.java, intent).setup().get()
        // Both names must show before the search starts.
        assertTrue(waitFor(5) { texts(screen).containsAll(listOf("Alice", "Bob")) })

        // submit is false, so only the query text changes; "ali" is lower case yet Alice must
        // stay, so the match ignores case.
        screen.binding.searchView.setQuery("ali", false)
        assertTrue(waitFor(5) { !texts(screen).contains("Bob") })
        assertTrue(texts(screen).contains("Alice"))
        assertFalse(texts(screen).contains("Bob"))
    }
}
