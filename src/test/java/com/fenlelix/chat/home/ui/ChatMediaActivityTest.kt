package com.fenlelix.chat.home.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.home.HomeTesting
import com.fenlelix.chat.home.adapter.MediaImageAdapter
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.model.Message
import com.fenlelix.chat.userChat.ui.ChatRoomActivity
import com.fenlelix.chat.webrtc.CallPeer
import com.fenlelix.chat.webrtc.CallPeer.Companion.waitUntil
import io.realm.Realm
import io.realm.RealmList
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A chat's media and documents: an image and a document sent in a private chat show in the two
 * tabs, and tapping the document opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class ChatMediaActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    @Test
    fun showsTheChatsImagesAndDocuments() {
        val app = RuntimeEnvironment.getApplication() as MyApp
        CallPeer.signInApp(app)
        val peer = CallPeer().signUp(login = true)
        val realm = Realm.getDefaultInstance()
        try {
            // The private room with the peer, as the contact screens store it.
            var roomId = 0L
            realm.executeTransaction { r ->
                val author = r.createObject(Author::class.java, (r.where(Author::class.java).max("localAuthorId") ?: 0).toLong() + 1)
                author.authorPhoneNum = peer.countryId + peer.phoneNo
                author.countryCode = peer.countryId
                author.phoneNumber = peer.phoneNo
                roomId = (r.where(ChatRoom::class.java).max("localRoomId") ?: 0).toLong() + 1
                val room = r.createObject(ChatRoom::class.java, roomId)
                // The media screen is opened with this same identity later, so the two strings
                // must match.
                room.identity = "room-" + peer.phoneNo
                room.type = 1
                room.privateOpponent = author
                room.userList = RealmList(author)
            }
            val chat = Robolectric.buildActivity(ChatRoomActivity::class.java,
                    Intent(app, ChatRoomActivity::class.java).putExtra("extra_chatroom", roomId)).setup().get()
            val image = File(app.filesDir, "photo.png")
            // A real 8x8 PNG, so the image row can decode it into a BitmapDrawable.
            image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            val document = File(app.filesDir, "notes.pdf").apply { writeText("some notes") }
            chat.viewmodel.sendFile(image.path, null, "image", Message())
            chat.viewmodel.sendFile(document.path, null, "docs", Message())
            // Counts the room's messages whose chatHash has been set; 2 means both sends came
            // back, and only then is the media screen opened.
            waitUntil("the server's acks") {
                realm.where(Message::class.java).equalTo("chatRoom.localRoomId", roomId).notEqualTo("chatHash", "").count() == 2L
            }

            val intent = Intent(app, ChatMediaActivity::class.java).putExtra(CHATROOM_IDENTITY, "room-" + peer.phoneNo)
            val media = Robolectric.buildActivity(ChatMediaActivity::class.java, intent).setup().get()
            // Fragment 0 holds the images and fragment 1 the documents; the tab click below
            // switches to the second.
            val images = (media.fragments[0] as MediaImageFragment).binding.rvMedia
            val documents = (media.fragments[1] as MediaDocumentFragment).binding.rvDoc
            // Waiting for a BitmapDrawable, not just a row, shows that the image was actually
            // loaded from the file.
            waitUntil("the image") { images.childCount == 1 && images.getChildAt(0).findViewById<ImageView>(R.id.iv_image)!!.drawable is BitmapDrawable }
            assertEquals(Uri.fromFile(image).toString(), (images.adapter as MediaImageAdapter).list[0].fileUri)

            media.binding.dashboardTab.getChildAt(1).performClick()
            waitUntil("the document") { documents.childCount == 1 }
            // filter keeps the screen's order, so the name must appear before the type.
            assertEquals(listOf("notes.pdf", "docs"), HomeTesting.texts(media).filter { it == "notes.pdf" || it == "docs" })

            documents.getChildAt(0).performClick()
            val opened = shadowOf(media).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            // The document is handed over as a content URI of the app's provider, not as a file
            // URI.
            assertEquals("content://com.fenlelix.chat.provider/files/notes.pdf", opened.data.toString())
        } finally {
            peer.close()
            realm.close()
        }
    }
}
