package com.fenlelix.chat.filepicker

import android.content.pm.ActivityInfo

import com.fenlelix.chat.R
import com.fenlelix.chat.filepicker.models.sort.SortingTypes

import java.util.ArrayList

/**
 * The options of the picker screen on show (set by FilePickerBuilder when it starts one) and the
 * paths picked so far. maxCount <= 0 means no limit.
 */
object PickerManager {
    var maxCount = -1
    val selectedFiles = ArrayList<String>()
    var title: String? = null
    var theme = R.style.FilePickerTheme
    var orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    var showImages = true
    var showVideos = false
    var showGif = false
    var enableCamera = false
    var showFolderView = false
    var enableSelectAll = false
    var docSupport = true
    var sortingType = SortingTypes.none

    fun isSelected(path: String): Boolean = selectedFiles.contains(path)

    fun canSelectMore(): Boolean = maxCount <= 0 || selectedFiles.size < maxCount

    /**
     * Adds path to the selection unless it is there already or the selection is full; true when it
     * is selected afterwards.
     */
    fun add(path: String): Boolean {
        if (selectedFiles.contains(path)) return true
        if (!canSelectMore()) return false
        selectedFiles.add(path)
        return true
    }

    fun remove(path: String) {
        selectedFiles.remove(path)
    }
}
