package com.fenlelix.chat.webrtc

import android.os.Environment
import android.util.Log
import org.webrtc.audio.JavaAudioDeviceModule
import org.webrtc.voiceengine.WebRtcAudioRecord
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.ExecutorService

/**
 * Saves the microphone's raw PCM samples to a file while started: one file per start, named after
 * the sample format (recorded_audio_<rate>Hz_<channels>ch.pcm) at the root of external storage,
 * like RTCClient's trace file. It takes samples from either audio device (JavaAudioDeviceModule or
 * the legacy WebRtcAudioRecord). All file work runs on the given executor, in order.
 */
class RecordedAudioToFileController(private val executor: ExecutorService) :
    JavaAudioDeviceModule.SamplesReadyCallback,
    WebRtcAudioRecord.WebRtcAudioRecordSamplesReadyCallback {

    private val lock = Any()
    private var isRunning = false
    private var output: OutputStream? = null
    private var fileSizeInBytes = 0L

    fun start(): Boolean {
        synchronized(lock) {
            isRunning = true
        }
        return true
    }

    /** Stops taking samples and closes the file once the samples already queued are written. */
    fun stop() {
        synchronized(lock) {
            isRunning = false
        }
        executor.execute {
            try {
                output?.close()
            } catch (e: IOException) {
                Log.e(TAG, "Failed to close file with saved input audio", e)
            }
            output = null
            fileSizeInBytes = 0
        }
    }

    override fun onWebRtcAudioRecordSamplesReady(samples: JavaAudioDeviceModule.AudioSamples) {
        onSamples(samples.sampleRate, samples.channelCount, samples.data)
    }

    override fun onWebRtcAudioRecordSamplesReady(samples: WebRtcAudioRecord.AudioSamples) {
        onSamples(samples.sampleRate, samples.channelCount, samples.data)
    }

    private fun onSamples(sampleRate: Int, channelCount: Int, data: ByteArray) {
        synchronized(lock) {
            if (!isRunning) {
                return
            }
        }
        executor.execute {
            if (output == null) {
                open(sampleRate, channelCount)
            }
            val out = output ?: return@execute
            if (fileSizeInBytes < MAX_FILE_SIZE_IN_BYTES) {
                try {
                    out.write(data)
                    fileSizeInBytes += data.size
                } catch (e: IOException) {
                    Log.e(TAG, "Failed to write audio to file", e)
                }
            }
        }
    }

    private fun open(sampleRate: Int, channelCount: Int) {
        val file = File(
            Environment.getExternalStorageDirectory().absolutePath + File.separator +
                    "recorded_audio_" + sampleRate + "Hz_" + channelCount + "ch.pcm"
        )
        try {
            output = FileOutputStream(file)
        } catch (e: IOException) {
            Log.e(TAG, "Failed to open audio output file", e)
        }
    }

    companion object {
        /** About 58 minutes of 48 kHz mono 16-bit samples; later samples are dropped. */
        private const val MAX_FILE_SIZE_IN_BYTES = 58348800L
    }
}
