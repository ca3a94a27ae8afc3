/*
 * Handles the end of a group image download. It points the ChatRoom matching the response's
 * roomHash at the saved file. Then, in the same Realm transaction, it builds a group_image_change
 * RTC event and sends a separate group_image_change_ack string through send. The person who made
 * the change is resolved to an Author by phone number with the dashes removed, and their memberId
 * is added to the event when found. Download errors are ignored, so the room and the peers are
 * left untouched.
 */
package com.fenlelix.chat

import com.fenlelix.chat.Utils.FilesUtils
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.model.response.GroupImageChangeResponse
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.google.gson.JsonObject
import io.realm.Realm
import java.io.File

class GroupImageChangeDownloadListener(
    private val chatImages: File,
    private val fileName: String,
    private val repository: AppRepository,
    private val groupImageChangeResponse: GroupImageChangeResponse
) : OnDownloadListener {
    override fun onDownloadComplete() {
        val downloadPath = File(chatImages.path, fileName)
        // The content URI is built from the joined directory and file name, so it refers to the
        // same file whose path is stored on the room.
        val authorAvatarUri = FilesUtils.getUriToFile(repository.myApp.applicationContext, downloadPath)

        // Declared outside the transaction lambda so it can be assigned inside it. It stays null
        // when the response names no changer or no Author has that phone.
        var changeBy: Author? = null

        var realm: Realm = Realm.getDefaultInstance()
        // Both outgoing messages are built and sent inside this transaction, before it commits.
        // They go out even when no room matched the roomHash.
        realm.executeTransaction {
            val chatRoom = realm.where(ChatRoom::class.java).equalTo(ChatRoom::identity.name, groupImageChangeResponse.roomHash).findFirst()
            chatRoom?.let {
                it.profilePathRef = downloadPath.path
                it.profilePathUri = authorAvatarUri.toString()
                realm.insertOrUpdate(it)
            }

            changeBy = if (groupImageChangeResponse.changeBy != null) {
                // Phones are stored without dashes, so a changeBy of 12-345 is looked up as 12345.
                realm.where(Author::class.java).equalTo(Author::authorPhoneNum.name, groupImageChangeResponse.changeBy?.replace("-", "")).findFirst()
            } else {
                null
            }

            val jsonObject = JsonObject()
            jsonObject.addProperty("ev", "group_image_change")
            jsonObject.addProperty("status", true)
            jsonObject.addProperty("code", 200)
            val jsonData = JsonObject()
            jsonData.addProperty("roomHash", groupImageChangeResponse.roomHash)

            if (downloadPath.path.isNotEmpty()) {
                try {
                    // file_data holds whatever encodeBase64 returns for the file. If this or the
                    // existence check throws, file_data and filename stay absent and the event is
                    // still sent.
                    jsonData.addProperty("file_data", repository.encodeBase64(downloadPath.path))

                    val file = File(downloadPath.path)
                    // filename is only added when the file is actually present on disk.
                    if (file.exists()) {
                        jsonData.addProperty("filename", file.name)
                    }
                } catch (e: Exception) {
                }
            } else {
                // A non-empty uri is only forwarded when it is a remote https link
                if (authorAvatarUri.toString().isNotEmpty()) {
                    if (authorAvatarUri.toString().startsWith("https://")) {
                        jsonData.addProperty("file_data", authorAvatarUri.toString())
                    }
                } else {
                    jsonData.addProperty("file_data", "")
                }
            }

            // changeBy is omitted from the payload when no matching Author was found.
            changeBy?.let {
                jsonData.addProperty("changeBy", it.memberId)
            }
            jsonObject.add("data", jsonData)

            repository.myApp.sendRTCMessage(jsonObject)

            val jsonObject2 = JsonObject()
            jsonObject2.addProperty("ev", "group_image_change_ack")
            jsonObject2.addProperty("roomHash", groupImageChangeResponse.roomHash)
            repository.myApp.send(jsonObject2.toString())
        }
        realm.close()
    }

    override fun onError(error: Error?) {}
}
