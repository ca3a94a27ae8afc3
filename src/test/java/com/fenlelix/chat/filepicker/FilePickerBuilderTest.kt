/*
 * Drives the chat's two file pickers end to end: each test starts a picker through
 * FilePickerBuilder from a bare activity, builds the picker activity from the intent that was
 * recorded, taps its list and reads the extras it returns. For photos, the media rows come from
 * TableProvider, registered under the MediaStore authority. Documents are real files under
 * external storage. The private helpers advance the main looper by hand, because Robolectric does
 * not run posted work or finish loading threads until the test lets it.
 */
package com.fenlelix.chat.filepicker

import android.app.Activity
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.TableProvider
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.FilesUtils
import com.fenlelix.chat.filepicker.models.sort.SortingTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The chat's gallery (request 323) and document (request 321) buttons: the picker started with the
 * options ChatRoomActivity.openGallery / openDoc give FilePickerBuilder, the user's taps, and the
 * result as ChatRoomActivity reads it.
 */
@RunWith(RobolectricTestRunner::class)
class FilePickerBuilderTest {
    /**
     * A new instance of the test class is made for each test, so each test gets its own started
     * host activity with an empty queue of started activities.
     */
    private val chat = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun photosPickedInAFolderComeBackAsTheirPaths() {
        val camera = File(Environment.getExternalStorageDirectory(), "DCIM/Camera").apply { mkdirs() }
        val first = File(camera, "first.jpg").apply { writeBytes(byteArrayOf(1)) }
        val second = File(camera, "second.jpg").apply { writeBytes(byteArrayOf(2)) }
        // Both files share BUCKET_ID "1", so the picker's folder view groups them into a single
        // "Camera" folder.
        TableProvider.rows = listOf(first, second).map {
            mapOf(
                MediaStore.MediaColumns.DATA to it.path,
                MediaStore.MediaColumns.MIME_TYPE to "image/jpeg",
                MediaStore.Files.FileColumns.MEDIA_TYPE to MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
                MediaStore.Images.ImageColumns.BUCKET_ID to "1",
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME to "Camera"
            )
        }
        // The rows are set before registration, so they are already in place when the picker runs
        // its first MediaStore query.
        Robolectric.setupContentProvider(TableProvider::class.java, MediaStore.AUTHORITY)

        FilePickerBuilder.instance
            .setMaxCount(5)
            .setSelectedFiles(ArrayList())
            .setActivityTheme(R.style.FilePickerTheme)
            .setActivityTitle("Please select media")
            .enableVideoPicker(true)
            .enableCameraSupport(true)
            .showGifs(true)
            .showFolderView(true)
            .enableSelectAll(false)
            .enableImagePicker(true)
            .withOrientation(-1)
            .pickPhoto(chat, 323)
        // The shadow records the intent that pickPhoto launched from chat, together with its
        // request code; the picker is then built from that intent.
        val started = shadowOf(chat).nextStartedActivityForResult
        assertEquals(323, started.requestCode)
        val picker = Robolectric.buildActivity(MediaPickerActivity::class.java, started.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.picker_list)!!

        // In folder view the list first shows one row, the Camera folder. Tapping it opens the
        // folder, and the list then holds the two photos.
        waitFor { list.adapter?.itemCount == 1 }
        tap(list, 0)
        waitFor { list.adapter?.itemCount == 2 }
        // The taps go second then first, and the result keeps the tap order: [second, first], not
        // the order of the files on disk.
        tap(list, 1)
        tap(list, 0)
        done(picker)

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val paths = shadowOf(picker).resultIntent.getStringArrayListExtra("SELECTED_PHOTOS")!!
        assertEquals(listOf(second.path, first.path), paths)
    }

    @Test
    fun aDocumentPickedComesBackAsItsPath() {
        val storage = Environment.getExternalStorageDirectory()
        val report = File(storage, "Documents/report.pdf").apply { parentFile!!.mkdirs(); writeText("%PDF-1.4") }
        File(storage, "Download/agenda.docx").apply { parentFile!!.mkdirs(); writeText("PK") }
        File(storage, "Download/song.mp3").writeText("ID3")

        FilePickerBuilder.instance
            .setMaxCount(1)
            .setSelectedFiles(ArrayList())
            .setActivityTheme(R.style.FilePickerTheme)
            .setActivityTitle("Please select doc")
            .enableDocSupport(true)
            .enableSelectAll(true)
            .sortDocumentsBy(SortingTypes.name)
            .withOrientation(-1)
            .pickFile(chat, 321)
        val started = shadowOf(chat).nextStartedActivityForResult
        assertEquals(321, started.requestCode)
        val picker = Robolectric.buildActivity(DocPickerActivity::class.java, started.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.picker_list)!!

        // Only the .pdf and the .docx are counted. The .mp3 is not shown, so two rows means
        // loading has finished.
        waitFor { list.adapter?.itemCount == 2 }
        // Sorted by name: agenda.docx, then report.pdf; a single pick returns at once.
        tap(list, 1)

        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val files = shadowOf(picker).resultIntent.getStringArrayListExtra("SELECTED_DOCS")!!
        assertEquals(listOf(report.path), files)
        // The returned path converts back unchanged through FilesUtils.getPathFromURI for a file
        // Uri, which is how ChatRoomActivity reads it.
        assertEquals(report.path, FilesUtils.getPathFromURI(chat, Uri.fromFile(File(files[0]))))
    }

    /** Lets the main looper run (and the pickers' loading threads finish) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // Ten-second deadline. The sleep gives background loaders real time, and idleFor moves the
        // main looper's clock so their posted results are delivered.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // One more idle after the condition holds, so that layout and binding of the new rows
        // finish before the test reads view holders.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun tap(list: RecyclerView, position: Int) {
        // The !! requires the row to be laid out already, which is why tap follows waitFor. The
        // idle then runs whatever the click posted.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun done(picker: Activity) {
        val menu = picker.findViewById<Toolbar>(R.id.toolbar)!!.menu
        val title = picker.getString(R.string.picker_done)
        // The done item is found by its visible title, not by its id. first throws if no menu item
        // carries that title.
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }
        // performIdentifierAction sends the click through the menu's normal handling, as a toolbar
        // tap would.
        menu.performIdentifierAction(item.itemId, 0)
    }
}
