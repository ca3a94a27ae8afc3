package com.fenlelix.chat.profile.ui

import android.view.View
import com.fenlelix.chat.AppHost
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The update screen opens with its own layout: the app's icon and the button to the store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class UpdateActivityTest {

    @Test
    fun opensWithItsUpdateButton() {
        AppHost.startProcess()
        val update = Robolectric.buildActivity(UpdateActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, update.binding.btnUpdate.visibility)
        assertEquals(update.getString(R.string.update), update.binding.btnUpdate.text.toString())
    }
}
