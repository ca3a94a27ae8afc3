/*
 * Builds FenlelixFMActivity and checks that MyApp now holds a player whose current item is the
 * station's stream. It then finds the FenlelixFMService start among the app's started services and
 * runs that service by hand. The service's foreground notification carries the app's name followed
 * by FM. A second start with ACTION_STOP leaves MyApp without a player.
 */
package com.fenlelix.chat.profile.ui

import android.app.Notification
import android.content.Intent
import com.fenlelix.chat.AppHost
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.profile.vm.FenlelixFMService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The FM radio: the screen builds the player that MyApp keeps, with the station's stream as its item,
 * and starts the service that keeps it playing, with its notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class FenlelixFMActivityTest {

    @Test
    fun buildsThePlayerAndStartsTheRadioService() {
        AppHost.startProcess()
        val app = RuntimeEnvironment.getApplication() as MyApp
        Robolectric.buildActivity(FenlelixFMActivity::class.java, Intent(app, FenlelixFMActivity::class.java)).setup()

        val player = app.player!!
        assertEquals("https://ec5.yesstreaming.net:1485/stream",
                player.currentMediaItem!!.localConfiguration!!.uri.toString())

        // Drains the started services in order until the FM service's intent appears. The sequence
        // ends at the first null, and first fails the test if nothing matched.
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == FenlelixFMService::class.java.name }
        // This uses start id 1; the stop command below uses id 2 on the same service instance.
        val radio = Robolectric.buildService(FenlelixFMService::class.java, started).create().startCommand(0, 1)
        val notification = shadowOf(radio.get()).lastForegroundNotification!!
        assertEquals(app.getString(R.string.app_name) + " FM", notification.extras.getString(Notification.EXTRA_TITLE))

        // Stop releases the player.
        radio.withIntent(Intent(app, FenlelixFMService::class.java).setAction(FenlelixFMService.ACTION_STOP)).startCommand(0, 2)
        assertNull(app.player)
    }
}
