package com.fenlelix.chat.profile.ui

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.home.model.ProductPackage
import com.fenlelix.chat.home.model.ProductProvider
import com.fenlelix.chat.profile.ProfileTesting
import com.fenlelix.chat.profile.ProfileTesting.shownAlert
import com.fenlelix.chat.profile.ProfileTesting.waitUntil
import com.fenlelix.chat.webrtc.CallPeer
import com.rajat.pdfviewer.PdfViewerActivity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The settings hub against the chat server's stand-in: the profile card and wallet balances, the
 * "about" status changed in place, the insurance policy document, the terms-of-use link, and logging out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class SettingsActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    @Test
    fun showsMyProfileAndWalletBalances() {
        ProfileTesting.signIn(ProfileTesting.WALLET_USER, ProfileTesting.WALLET_TOKEN, linked = true)
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val binding = controller.get().binding

        // The name marks the profile as loaded; the balances come separately and are awaited
        // through their container becoming visible.
        waitUntil("the profile") { binding.tvProfileName.text.toString() == "Test User" }
        waitUntil("the balances") { binding.lyWalletBalance.visibility == View.VISIBLE }
        assertTrue(binding.tvMWalletBalance.text.isNotEmpty())
        assertTrue(binding.tvUWalletBalance.text.isNotEmpty())
        // This user's about status reads Available before anything is changed.
        assertEquals("Available", binding.tvAboutStatus.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun changesTheAboutStatus() {
        ProfileTesting.signIn(ProfileTesting.PROFILE_USER, ProfileTesting.PROFILE_TOKEN)
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val activity = controller.get()
        waitUntil("the profile") { activity.binding.tvProfileName.text.toString() == "Profile Tester" }

        activity.binding.tvAboutStatus.performClick()
        // The editor is shown under the tag sd and is used only once resumed, when its binding
        // exists.
        waitUntil("the editor") { (activity.supportFragmentManager.findFragmentByTag("sd") as EditValueDialougFragment?)?.isResumed == true }
        val editor = activity.supportFragmentManager.findFragmentByTag("sd") as EditValueDialougFragment
        editor.binding.etEnteredData.setText("In a meeting")
        editor.binding.tvSave.performClick()

        // The server stores it, MyApp writes it to the own Author, the card follows.
        waitUntil("the new status") { activity.binding.tvAboutStatus.text.toString() == "In a meeting" }
        controller.pause().stop().destroy()
    }

    @Test
    fun logsOut() {
        ProfileTesting.signIn(ProfileTesting.LEAVING_USER, ProfileTesting.LEAVING_TOKEN)
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val activity = controller.get()

        activity.binding.lyLogout.performClick()
        // shownAlert returns null until the confirmation is on screen.
        waitUntil("the confirmation") { shownAlert() != null }
        (shownAlert() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Logout finishes asynchronously; afterwards the login flag is off, the token is gone and
        // the screen has started another activity.
        waitUntil("the logout") { !SharedPrefs.isLogin }
        assertNull(SharedPrefs.token)
        assertTrue(shadowOf(activity).peekNextStartedActivity() != null)
        controller.pause().stop().destroy()
    }

    @Test
    fun opensMyPolicyDocument() {
        ProfileTesting.signIn(ProfileTesting.POLICY_USER, ProfileTesting.POLICY_TOKEN)
        // What the dashboard's product sync and the member sync leave: the providers, and the own package with its policy.
        val app = RuntimeEnvironment.getApplication() as MyApp
        // The provider's ID 1 matches the package's productId 1 set below.
        app.productList = listOf(ProductProvider().apply { providerId = 1; name = "mt5ive"; displayName = "MT5ive" })
        val me = app.appRepository.me
        // The own Author is a Realm object, so its package list is changed inside a write
        // transaction before the screen is built.
        Realm.getDefaultInstance().executeTransaction {
            me.productPackageArray.add(ProductPackage().apply { productId = 1; productName = "mt5ive"; policyNo = ProfileTesting.POLICY_NO })
        }
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val activity = controller.get()
        waitUntil("the policy number") { activity.binding.lyPolicyNo.visibility == View.VISIBLE }
        assertEquals(ProfileTesting.POLICY_NO, activity.binding.tvPolicyNo.text.toString())

        // user/get-policy-data answers with the document's address, which opens in the PDF viewer.
        activity.binding.tvPolicyNo.performClick()
        // The document address comes from the server, so the test waits for the viewer intent;
        // peek leaves it queued for the next line to take.
        waitUntil("the PDF viewer") { shadowOf(activity).peekNextStartedActivity()?.component?.className == PdfViewerActivity::class.java.name }
        val url = shadowOf(activity).nextStartedActivity.getStringExtra("pdf_file_url")!!
        // If the URL ends otherwise, the failure message shows it.
        assertTrue(url, url.endsWith("/policy?no=" + ProfileTesting.POLICY_NO))
        controller.pause().stop().destroy()
    }

    @Test
    fun opensTheTermsOfUseInTheBrowser() {
        CallPeer.signInApp(RuntimeEnvironment.getApplication() as MyApp)
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val activity = controller.get()

        activity.binding.lyTermsCondition.performClick()

        // The browser intent is read right after the click with no wait, so opening the terms
        // needs no server answer.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // ACTION_VIEW with the terms address as data hands the page to whichever app resolves the
        // intent.
        assertEquals("https://chat.example/terms-of-use", browser.dataString)
        // The app lock lets the user out to the browser without locking.
        assertTrue(SharedPrefs.isGoingOutWithPermission)
        controller.pause().stop().destroy()
    }
}
