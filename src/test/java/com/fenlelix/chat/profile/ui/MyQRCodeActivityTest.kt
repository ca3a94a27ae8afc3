package com.fenlelix.chat.profile.ui

import com.fenlelix.chat.AppRepository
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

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

        // The link view stays empty until the server answer arrives, so non-empty text marks the
        // end of the load.
        waitUntil("the link") { activity.binding.tvLink.text.isNotEmpty() }
        assertEquals("https://chatapp.example/public-registration?username=testuser", activity.binding.tvLink.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun drawsTheCodeWhenTheAvatarCannotBeLoaded() {
        ProfileTesting.signIn(ProfileTesting.WALLET_USER, ProfileTesting.WALLET_TOKEN, linked = true)
        val app = RuntimeEnvironment.getApplication() as MyApp
        // The own Author is a Realm object, so its avatar URI is changed inside a write
        // transaction before the screen is built; it points at a cache file the test never
        // creates.
        val me = AppRepository(app).me!!
        app.mRealm.executeTransaction { me.authorAvatarUri = File(app.cacheDir, "missing-avatar.png").toURI().toString() }
        val controller = Robolectric.buildActivity(MyQRCodeActivity::class.java).setup()
        val activity = controller.get()

        // The avatar fails to load, so the code is drawn with the default logo.
        waitUntil("the QR code") { activity.binding.ivQr.drawable != null }
        controller.pause().stop().destroy()
    }
}
