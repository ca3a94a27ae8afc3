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
 * The credit cards: user/get-app-credit-card-details, then the first card's transactions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class MyCreditCardActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    @Test
    fun showsMyCardAndItsTransactions() {
        ProfileTesting.signIn(ProfileTesting.WALLET_USER, ProfileTesting.WALLET_TOKEN, linked = true)
        val controller = Robolectric.buildActivity(MyCreditCardActivity::class.java).setup()
        val activity = controller.get()

        // Polling on the transactions waits for the second load, which comes after the card
        // details, so the card list is already filled when the poll ends.
        waitUntil("the transactions") { activity.creditCardTransactionList.isNotEmpty() }
        assertEquals(listOf("APP-1001-1"), activity.creditCardList.map { it.applicationId })
        assertEquals(listOf("CC-0001", "CC-0002"), activity.creditCardTransactionList.map { it.reference })
        // Loading must be off again once both loads are done.
        assertEquals(false, activity.viewmodel.mLoading.value)
        controller.pause().stop().destroy()
    }
}
