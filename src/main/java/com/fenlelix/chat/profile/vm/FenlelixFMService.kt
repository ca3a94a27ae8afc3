/*
 * Every notification button is a PendingIntent aimed back at this same service, so each tap
 * re-enters onStartCommand. That method sets playWhenReady on the player MyApp holds and posts the
 * notification again, now showing the opposite play/pause button. The service never builds a
 * player itself; it only controls and releases the one in MyApp. savePlayer runs from both
 * stopRadio and onDestroy, and because it clears MyApp.player, the second run only sets null
 * again.
 */
package com.fenlelix.chat.profile.vm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.profile.ui.FenlelixFMActivity

/**
 * Keeps the FM radio (the player FenlelixFMActivity keeps in MyApp.player) playing when the
 * screen is gone, as a foreground service with a media notification: pause or play, and stop.
 * Stop saves the playback state into MyApp (playWhenReady, currentItem, playbackPosition),
 * releases the player and ends the service; the screen builds a new player next time.
 */
class FenlelixFMService : Service() {

    companion object {
        const val ACTION_PLAY = "com.fenlelix.chat.fm.PLAY"
        const val ACTION_PAUSE = "com.fenlelix.chat.fm.PAUSE"
        const val ACTION_STOP = "com.fenlelix.chat.fm.STOP"
        private const val NOTIFICATION_CHANNEL_ID = "fenlelix_fm"
        /**
         * Every startForeground call uses this one id, so each call replaces the notification
         * instead of adding another.
         */
        private const val NOTIFICATION_ID = 8803
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val myApp = application as MyApp
        val player = myApp.player
        // With no player there is nothing to control, for example after an earlier stop released
        // it. That case ends the service the same way ACTION_STOP does, with no notification
        // shown.
        if (player == null || intent?.action == ACTION_STOP) {
            stopRadio()
            return START_NOT_STICKY
        }
        // Any other action, including a null intent, leaves playWhenReady unchanged and only
        // refreshes the notification.
        when (intent?.action) {
            ACTION_PLAY -> player.playWhenReady = true
            ACTION_PAUSE -> player.playWhenReady = false
        }
        startForeground(NOTIFICATION_ID, notification(player.playWhenReady))
        // START_NOT_STICKY: if the system kills the service, it is not restarted with a null
        // intent.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // This covers the service being destroyed without ACTION_STOP. After stopRadio has already
        // run, it finds the player null and changes nothing.
        savePlayer()
    }

    private fun stopRadio() {
        savePlayer()
        // STOP_FOREGROUND_REMOVE exists from API 24; older versions use the boolean form, and both
        // remove the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(true)
        }
        stopSelf()
    }

    /**
     * Stores the playback state in MyApp and releases the player, once.
     */
    private fun savePlayer() {
        val myApp = application as MyApp
        myApp.player?.let { player ->
            myApp.playWhenReady = player.playWhenReady
            myApp.currentItem = player.currentWindowIndex
            myApp.playbackPosition = player.currentPosition
            player.release()
        }
        // This is set to null even when it already was, so onStartCommand sees no player
        // afterwards and stops.
        myApp.player = null
    }

    private fun actionIntent(action: String, requestCode: Int): PendingIntent {
        val intent = Intent(this, FenlelixFMService::class.java).setAction(action)
        // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent with the same request code;
        // Android 12 and later demand an explicit mutability flag.
        return PendingIntent.getService(this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun notification(playing: Boolean): Notification {
        // Channels exist from API 26; creating a channel that already exists again changes no
        // behaviour, so this runs on every rebuild.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                getString(R.string.app_name) + " FM",
                NotificationManager.IMPORTANCE_LOW
            )
            channel.setSound(null, null)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        val contentIntent = PendingIntent.getActivity(
            this, 0, Intent(this, FenlelixFMActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        // setOngoing(playing) marks the notification ongoing only while playing, not while paused.
        val builder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setOngoing(playing)
            .setSmallIcon(R.drawable.notification_icon)
            .setCategory(Notification.CATEGORY_TRANSPORT)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentTitle(getString(R.string.app_name) + " FM")
            .setContentIntent(contentIntent)
        // Exactly one of pause or play is offered, chosen by the state just set, and stop is
        // always added; request codes 1–3 keep the three intents apart.
        if (playing) {
            builder.addAction(android.R.drawable.ic_media_pause, getString(R.string.fm_pause), actionIntent(ACTION_PAUSE, 1))
        } else {
            builder.addAction(android.R.drawable.ic_media_play, getString(R.string.fm_play), actionIntent(ACTION_PLAY, 2))
        }
        builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, getString(R.string.fm_stop), actionIntent(ACTION_STOP, 3))
        return builder.build()
    }
}
