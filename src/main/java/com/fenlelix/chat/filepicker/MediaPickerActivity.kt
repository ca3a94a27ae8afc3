/*
 * Shows the media store's photos and videos in a grid and lets the user pick some, keeping the
 * picks in PickerManager.selectedFiles. initView queries on a background thread, then on the UI
 * thread stores the result in media, groups it into folders and calls showPage, which installs a
 * new adapter for whichever page is current. In folder view, tapping a folder sets openFolder and
 * back clears it. A camera capture runs as permission check, capture intent, then
 * onActivityResult, with the target path carried in pendingCapture, which survives recreation
 * through the saved state.
 */
package com.fenlelix.chat.filepicker

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.FilesUtils

import java.io.File
import java.util.ArrayList

/**
 * The photo/video picker that FilePickerBuilder.pickPhoto starts: the photos (and videos, GIFs, as
 * PickerManager says) of the media store, either all at once or folder by folder, picked with a tap
 * up to PickerManager.maxCount; optionally a photo taken with the camera app. Done returns the
 * picked paths under FilePickerBuilder.KEY_SELECTED_MEDIA.
 */
class MediaPickerActivity : BaseFilePickerActivity() {
    private lateinit var listView: RecyclerView
    private lateinit var emptyView: TextView
    private lateinit var progressView: View
    private var media: List<MediaItem> = emptyList()
    private var folders: List<Folder> = emptyList()
    /**
     * The folder whose media are on show in folder view; null while the folders are listed.
     */
    private var openFolder: Folder? = null
    /**
     * Absolute path of the file the camera app was asked to write; set just before the capture
     * intent starts and cleared once its result is handled or no camera app exists.
     */
    private var pendingCapture: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreate(savedInstanceState, R.layout.activity_file_picker)
        // Restored so that a capture result arriving after the activity was recreated still finds
        // its file.
        pendingCapture = savedInstanceState?.getString(STATE_PENDING)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_PENDING, pendingCapture)
    }

    override fun initView() {
        PickerManager.title?.let { supportActionBar?.title = it }
        listView = findViewById<RecyclerView>(R.id.picker_list)!!
        emptyView = findViewById<TextView>(R.id.picker_empty)!!
        progressView = findViewById<View>(R.id.picker_progress)!!
        emptyView.setText(R.string.picker_no_media)
        // SPAN columns; newTile sizes each tile to one column's width.
        listView.layoutManager = GridLayoutManager(this, SPAN)
        updateCount()
        val context = applicationContext
        Thread {
            val items = queryMedia(context)
            runOnUiThread {
                if (!isFinishing && !isDestroyed) {
                    media = items
                    // groupBy keeps buckets in order of first appearance and each group keeps the
                    // newest-first query order, so it[0] is the bucket's newest item; no group is
                    // empty.
                    folders = items.groupBy { it.bucketId }.values.map {
                        Folder(it[0].bucketName, it)
                    }
                    progressView.visibility = View.GONE
                    showPage()
                }
            }
        }.start()
    }

    /**
     * The folders in folder view (until one is opened), otherwise the media.
     */
    private fun showPage() {
        val folder = openFolder
        if (PickerManager.showFolderView && folder == null) {
            // Each page change installs a new adapter instead of notifying the old one.
            listView.adapter = FolderAdapter(folders)
            emptyView.visibility = if (folders.isEmpty()) View.VISIBLE else View.GONE
        } else {
            val items = folder?.items ?: media
            listView.adapter = MediaAdapter(items)
            emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
        invalidateOptionsMenu()
    }

    /**
     * Null while the folder list is on show, so select-all is never offered for folders; otherwise
     * the open folder's media, or all media.
     */
    private fun pageItems(): List<MediaItem>? {
        if (PickerManager.showFolderView && openFolder == null) return null
        return openFolder?.items ?: media
    }

    private fun updateCount() {
        val count = PickerManager.selectedFiles.size
        // E.g. 3 picks with maxCount 9 gives "3/9"; with maxCount 0 or less only "3".
        supportActionBar?.subtitle =
            if (PickerManager.maxCount > 0) "$count/${PickerManager.maxCount}" else "$count"
    }

    private fun toggle(item: MediaItem) {
        // Tested first, so a picked tile is unpicked even when maxCount is 1.
        if (PickerManager.isSelected(item.path)) {
            PickerManager.remove(item.path)
        } else if (PickerManager.maxCount == 1) {
            // A single pick replaces any earlier one and needs no Done.
            PickerManager.selectedFiles.clear()
            PickerManager.add(item.path)
            finishWithResult()
            return
        } else if (!PickerManager.add(item.path)) {
            Toast.makeText(
                this, getString(R.string.pix_limit_reached, PickerManager.maxCount), Toast.LENGTH_SHORT
            ).show()
            return
        }
        listView.adapter?.notifyDataSetChanged()
        updateCount()
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (PickerManager.enableCamera) {
            menu.add(Menu.NONE, MENU_CAMERA, Menu.NONE, R.string.camera)
                .setIcon(android.R.drawable.ic_menu_camera)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        val items = pageItems()
        // Select-all is offered only on a media page whose unpicked items all fit within the
        // limit.
        if (PickerManager.enableSelectAll && items != null && items.isNotEmpty() && fits(items)) {
            menu.add(Menu.NONE, MENU_SELECT_ALL, Menu.NONE, R.string.picker_select_all)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }
        menu.add(Menu.NONE, MENU_DONE, Menu.NONE, R.string.picker_done)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    private fun fits(items: List<MediaItem>): Boolean {
        if (PickerManager.maxCount <= 0) return true
        // Example: maxCount 9, 7 picked, and a folder of 3 with 1 picked gives more = 2, and 7 + 2
        // = 9 fits.
        val more = items.count { !PickerManager.isSelected(it.path) }
        return PickerManager.selectedFiles.size + more <= PickerManager.maxCount
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            MENU_DONE -> finishWithResult()
            MENU_CAMERA -> capture()
            MENU_SELECT_ALL -> {
                // Adds only the page now shown, not the media of other folders.
                pageItems()?.forEach { PickerManager.add(it.path) }
                listView.adapter?.notifyDataSetChanged()
                updateCount()
                invalidateOptionsMenu()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onBackPressed() {
        // Back from an open folder returns to the folder list; otherwise it leaves the picker
        // without setting a result here.
        if (PickerManager.showFolderView && openFolder != null) {
            openFolder = null
            showPage()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Asks the camera app for a photo written to a new file of this app; a photo taken joins the
     * picked ones and ends the picker.
     */
    private fun capture() {
        // Checked before the permission request, so a full selection never opens the camera.
        if (!PickerManager.canSelectMore()) {
            Toast.makeText(
                this, getString(R.string.pix_limit_reached, PickerManager.maxCount), Toast.LENGTH_SHORT
            ).show()
            return
        }
        // The manifest declares CAMERA, so the capture intent throws SecurityException without it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // onRequestPermissionsResult calls capture again once the grant comes back.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
            return
        }
        // getExternalFilesDir gives null when shared storage is unavailable, and the internal
        // filesDir is used then.
        val dir = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir, "FilePicker")
        dir.mkdirs()
        val file = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FilesUtils.getUriToFile(this, file))
        // Lets the camera app write to, and read, the Uri of this app's file.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            // Set before starting so the path is in place when the result comes back; reset when
            // no activity can handle the intent.
            pendingCapture = file.absolutePath
            startActivityForResult(intent, REQUEST_CAPTURE)
        } catch (e: ActivityNotFoundException) {
            pendingCapture = null
            Toast.makeText(this, R.string.pix_no_camera_app, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant of the single requested permission retries; a denial ends without a
        // message.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            capture()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CAPTURE) return
        // Without a pending path there is nothing to collect, so the result is ignored.
        val path = pendingCapture ?: return
        pendingCapture = null
        val file = File(path)
        // A cancelled capture, or a file left empty, deletes the file so no empty image stays
        // behind.
        if (resultCode != RESULT_OK || file.length() == 0L) {
            file.delete()
            return
        }
        // The return of add is not checked here; capture would not start while no more picks were
        // allowed.
        PickerManager.add(path)
        finishWithResult()
    }

    private fun finishWithResult() {
        val result = Intent()
        result.putStringArrayListExtra(
            FilePickerBuilder.KEY_SELECTED_MEDIA, ArrayList(PickerManager.selectedFiles)
        )
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * One media store row; bucketId groups rows into folders and bucketName labels them.
     */
    class MediaItem(
        val path: String,
        val isVideo: Boolean,
        val bucketId: String,
        val bucketName: String
    )

    class Folder(val name: String, val items: List<MediaItem>)

    private fun newTile(parent: ViewGroup): View {
        val view = LayoutInflater.from(this).inflate(R.layout.item_picker_media, parent, false)
        /**
         * Tile height is one column's share of the list width, e.g. 1080 px / 3 = 360 px.
         */
        view.layoutParams.height = parent.measuredWidth / SPAN
        return view
    }

    /**
     * Shared by both adapters: the video badge serves media tiles, the label serves folder tiles.
     */
    private class Tile(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.iv_media)!!
        val video: ImageView = view.findViewById<ImageView>(R.id.iv_video)!!
        val check: ImageView = view.findViewById<ImageView>(R.id.iv_check)!!
        val label: TextView = view.findViewById<TextView>(R.id.tv_label)!!
    }

    private inner class MediaAdapter(val items: List<MediaItem>) : RecyclerView.Adapter<Tile>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Tile(newTile(parent))

        override fun onBindViewHolder(holder: Tile, position: Int) {
            val item = items[position]
            Glide.with(this@MediaPickerActivity).load(File(item.path)).into(holder.image)
            holder.video.visibility = if (item.isVideo) View.VISIBLE else View.GONE
            holder.check.setImageResource(
                if (PickerManager.isSelected(item.path)) R.drawable.ic_circle_selected
                else R.drawable.ic_circle_unselected
            )
            // Bound on each pass, so the listener follows the item now in this recycled tile.
            holder.itemView.setOnClickListener { toggle(item) }
        }

        override fun getItemCount() = items.size
    }

    private inner class FolderAdapter(val items: List<Folder>) : RecyclerView.Adapter<Tile>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Tile(newTile(parent))

        override fun onBindViewHolder(holder: Tile, position: Int) {
            val folder = items[position]
            // The folder's first item, its newest, stands for the whole folder.
            Glide.with(this@MediaPickerActivity).load(File(folder.items[0].path)).into(holder.image)
            holder.check.visibility = View.GONE
            holder.label.visibility = View.VISIBLE
            // E.g. a bucket named Camera with 12 items reads "Camera (12)".
            holder.label.text = "${folder.name} (${folder.items.size})"
            holder.itemView.setOnClickListener {
                // Opening a folder lets showPage swap in a MediaAdapter for its items.
                openFolder = folder
                showPage()
            }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        private const val SPAN = 3
        /**
         * Request codes and menu ids are separate number spaces, so equal values do not clash.
         */
        private const val REQUEST_CAPTURE = 1
        private const val REQUEST_CAMERA_PERMISSION = 2
        private const val MENU_DONE = 1
        private const val MENU_CAMERA = 2
        private const val MENU_SELECT_ALL = 3
        private const val STATE_PENDING = "pending_capture"

        /**
         * The media store's photos and videos as PickerManager allows them, newest first.
         */
        private fun queryMedia(context: Context): List<MediaItem> {
            // MEDIA_TYPE values as strings, used as the selection arguments.
            val types = ArrayList<String>()
            if (PickerManager.showImages) types.add(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString())
            if (PickerManager.showVideos) types.add(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString())
            // With neither images nor videos allowed, no query is made.
            if (types.isEmpty()) return emptyList()
            val files: Uri = MediaStore.Files.getContentUri("external")
            val projection = arrayOf(
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
            )
            // One placeholder per allowed type, e.g. both allowed gives "(media_type=? OR
            // media_type=?)".
            val selection = types.joinToString(" OR ", "(", ")") {
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            }
            val items = ArrayList<MediaItem>()
            try {
                context.contentResolver.query(
                    files, projection, selection, types.toTypedArray(),
                    MediaStore.MediaColumns.DATE_ADDED + " DESC"
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        // Column indices follow the projection order; rows without a file path are
                        // skipped.
                        val path = cursor.getString(0) ?: continue
                        // GIFs are recognised by MIME type and dropped unless showGif is set.
                        if (!PickerManager.showGif && "image/gif" == cursor.getString(1)) continue
                        items.add(
                            MediaItem(
                                path,
                                cursor.getInt(2) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO,
                                cursor.getString(3) ?: "",
                                cursor.getString(4) ?: File(path).parentFile?.name ?: ""
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // A failing query is logged, and rows read before the failure are still returned.
                e.printStackTrace()
            }
            return items
        }
    }
}
