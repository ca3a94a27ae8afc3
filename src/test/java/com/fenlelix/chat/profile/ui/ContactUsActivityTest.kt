package com.fenlelix.chat.profile.ui

import android.content.Intent
import android.view.View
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Contact support: contact_info's email, hotline and social media rows, and the hotline list that the
 * items screen builds from the same reply.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class ContactUsActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    @Test
    fun listsTheHotlines() {
        ProfileTesting.signIn(ProfileTesting.PROFILE_USER, ProfileTesting.PROFILE_TOKEN)
        val contactUs = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        waitUntil("the contacts") { contactUs.binding.lyHotline.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, contactUs.binding.lyEmail.visibility)
        assertEquals(View.VISIBLE, contactUs.binding.lySocialMedia.visibility)

        // Robolectric does not launch the next screen; nextStartedActivity hands over the intent
        // that the tap started.
        contactUs.binding.lyHotline.performClick()
        val next: Intent = shadowOf(contactUs).nextStartedActivity
        val items = Robolectric.buildActivity(ContactUsItemsActivity::class.java, next).setup().get()
        assertEquals(1, items.adapter.itemCount)
        assertEquals("Customer Service", items.adapter.contactUsItems[0].name)
        assertEquals("+60 3-1234 5678", items.adapter.contactUsItems[0].description)
    }
}
