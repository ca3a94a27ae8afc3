/*
 * Starts a voice recording for a ChatRoomActivity once every requested permission is granted. It
 * sets the record view background to white_corner_bg and creates a timestamped AAC file in an
 * app-private folder. It stores that file's path in the activity's viewmodel and starts the
 * activity's MediaRecorder. The activity's finish, cancel and too-short handlers later stop the
 * recorder and read the stored path. A null report or any denial does nothing.
 */
package com.fenlelix.chat.userChat.ui

import android.media.MediaRecorder
import androidx.core.content.ContextCompat
import com.fenlelix.chat.R
import com.devlomi.record_view.RecordView
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class ChatRoomPermissionListener(private val activity: ChatRoomActivity) : MultiplePermissionsListener {
    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
        if (report != null && report.deniedPermissionResponses?.size == 0) {
            activity.binding.input.findViewById<RecordView>(R.id.record_view)!!.setBackground(ContextCompat.getDrawable(activity, R.drawable.white_corner_bg))
            // The stamp goes down to milliseconds, so two presses within the same second still get
            // separate files.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(
                    Date()
            )
            // The folder sits under filesDir, which is app-private storage and needs no storage
            // permission.
            val audioFolder = File(
                    activity.application.applicationContext.filesDir,
                    File.separator + "ChatApp" + File.separator +
                            "Media" + File.separator + "ChatAudio"
            )

            if (!audioFolder.exists()) {
                audioFolder.mkdirs()
            }
            activity.viewmodel.recordedAudioPath =
                    audioFolder.path + File.separator + "AI_RECORD_" + timeStamp + ".m4a"
            // The recorder is stored on the activity, so the activity's end-of-recording callbacks
            // and onDestroy can stop and release it.
            activity.mediaRecorder = MediaRecorder()
            activity.mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            activity.mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            activity.mediaRecorder?.setOutputFile(activity.viewmodel.recordedAudioPath)
            activity.mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

            try {
                activity.mediaRecorder?.prepare()
                activity.mediaRecorder?.start()
            } catch (e: Exception) {
                e.printStackTrace()
                // If prepare or start fails, stop may throw because recording never began. The
                // recorder is then reset, released and set to null, and the recorded path is cleared.
                activity.viewmodel.recordedAudioPath = null
                try {
                    activity.mediaRecorder?.stop()

                } catch (stopException: Exception) {
                    stopException.printStackTrace()

                }
                activity.mediaRecorder?.reset()
                activity.mediaRecorder?.release()
                activity.mediaRecorder = null
            }
        }
    }

}
