package com.fenlelix.chat.profile.ui

import com.fenlelix.chat.MyApp
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.profile.ProfileTesting
import com.fenlelix.chat.profile.ProfileTesting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The referral QR: the link from user/get-app-user-data is shown (and drawn as the QR code); it is the
 * registration link that the scan-to-pay screen accepts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class MyQRCodeActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    @Test
    fun showsMyReferralLink() {
        ProfileTesting.signIn(ProfileTesting.WALLET_USER, ProfileTesting.WALLET_TOKEN, linked = true)
        val controller = Robolectric.buildActivity(MyQRCodeActivity::class.java).setup()
        val activity = controller.get()

        waitUntil("the link") { activity.binding.tvLink.text.isNotEmpty() }
        assertEquals("https://chatapp.example/public-registration?username=testuser", activity.binding.tvLink.text.toString())
        controller.pause().stop().destroy()
    }
}
