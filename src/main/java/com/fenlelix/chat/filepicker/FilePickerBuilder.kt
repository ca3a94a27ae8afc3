package com.fenlelix.chat.filepicker

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo

import androidx.annotation.StyleRes

import com.fenlelix.chat.R
import com.fenlelix.chat.filepicker.models.sort.SortingTypes

import java.util.ArrayList

/**
 * Starts the photo/video picker (pickPhoto) or the document picker (pickFile) for a result. The
 * result is RESULT_OK with the picked absolute paths as an ArrayList of String under
 * KEY_SELECTED_MEDIA ("SELECTED_PHOTOS") or KEY_SELECTED_DOCS ("SELECTED_DOCS").
 */
class FilePickerBuilder {
    private var maxCount = 9
    private var selectedFiles = ArrayList<String>()
    @StyleRes
    private var theme = R.style.FilePickerTheme
    private var title: String? = null
    private var showImages = true
    private var showVideos = false
    private var showGif = false
    private var enableCamera = false
    private var showFolderView = false
    private var enableSelectAll = false
    private var orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    private var docSupport = true
    private var sortingType = SortingTypes.none

    fun setMaxCount(maxCount: Int): FilePickerBuilder {
        this.maxCount = maxCount
        return this
    }

    /**
     * Paths that come out already picked.
     */
    fun setSelectedFiles(selectedFiles: ArrayList<String>): FilePickerBuilder {
        this.selectedFiles = ArrayList(selectedFiles)
        return this
    }

    fun setActivityTheme(@StyleRes theme: Int): FilePickerBuilder {
        this.theme = theme
        return this
    }

    fun setActivityTitle(title: String): FilePickerBuilder {
        this.title = title
        return this
    }

    fun enableImagePicker(status: Boolean): FilePickerBuilder {
        showImages = status
        return this
    }

    fun enableVideoPicker(status: Boolean): FilePickerBuilder {
        showVideos = status
        return this
    }

    fun showGifs(status: Boolean): FilePickerBuilder {
        showGif = status
        return this
    }

    /**
     * Offers taking a photo with the camera app from the photo picker.
     */
    fun enableCameraSupport(status: Boolean): FilePickerBuilder {
        enableCamera = status
        return this
    }

    /**
     * The photo picker opens on the list of folders instead of all media.
     */
    fun showFolderView(status: Boolean): FilePickerBuilder {
        showFolderView = status
        return this
    }

    /**
     * Offers a "select all" action when everything listed fits within the maximum count.
     */
    fun enableSelectAll(status: Boolean): FilePickerBuilder {
        enableSelectAll = status
        return this
    }

    /**
     * An ActivityInfo.SCREEN_ORIENTATION_* value; -1 leaves it unspecified.
     */
    fun withOrientation(orientation: Int): FilePickerBuilder {
        this.orientation = orientation
        return this
    }

    /**
     * Lists the usual document types (PDF, office files, text, archives) in the document picker.
     */
    fun enableDocSupport(status: Boolean): FilePickerBuilder {
        docSupport = status
        return this
    }

    fun sortDocumentsBy(type: SortingTypes): FilePickerBuilder {
        sortingType = type
        return this
    }

    fun pickPhoto(context: Activity, requestCode: Int) {
        start(context, MediaPickerActivity::class.java, requestCode)
    }

    fun pickFile(context: Activity, requestCode: Int) {
        start(context, DocPickerActivity::class.java, requestCode)
    }

    private fun start(context: Activity, screen: Class<out Activity>, requestCode: Int) {
        PickerManager.maxCount = maxCount
        PickerManager.selectedFiles.clear()
        PickerManager.selectedFiles.addAll(selectedFiles)
        PickerManager.title = title
        PickerManager.theme = theme
        PickerManager.orientation = orientation
        PickerManager.showImages = showImages
        PickerManager.showVideos = showVideos
        PickerManager.showGif = showGif
        PickerManager.enableCamera = enableCamera
        PickerManager.showFolderView = showFolderView
        PickerManager.enableSelectAll = enableSelectAll
        PickerManager.docSupport = docSupport
        PickerManager.sortingType = sortingType
        context.startActivityForResult(Intent(context, screen), requestCode)
    }

    companion object {
        const val KEY_SELECTED_MEDIA = "SELECTED_PHOTOS"
        const val KEY_SELECTED_DOCS = "SELECTED_DOCS"

        /**
         * A new builder with the default options.
         */
        @JvmStatic
        val instance: FilePickerBuilder
            get() = FilePickerBuilder()
    }
}
