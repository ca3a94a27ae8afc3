/*
 * Drives each notification list screen under Robolectric, signed in as USER_B before every test,
 * and checks the rows it renders. Each test builds its activity with setup(), then polls with
 * waitFor(20) until the asynchronous fetch has filled the screen, and only then reads
 * texts(screen). The investment tips test puts products into MyApp.productList and the user's
 * Author into Realm before the activity is built. The article test climbs from a row's title to
 * its click handler and follows the started intent into NewsDetailActivity. It then fetches the
 * page that screen loaded over plain HTTP.
 */
package com.fenlelix.chat.home.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.home.HomeTesting
import com.fenlelix.chat.home.HomeTesting.texts
import com.fenlelix.chat.home.HomeTesting.waitFor
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ProductPackage
import com.fenlelix.chat.home.model.ProductProvider
import io.realm.Realm
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The lists the notification hub opens, each with what the server holds for the user: general
 * updates, the investment tips of the products the user holds, the trading signals, the news and its articles.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationListsTest {
    companion object {
        /**
         * Runs once for the whole class, before any test, so the server is started a single time
         * and shared by every test below.
         */
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    @Before
    fun signIn() {
        // Runs before each test, so every screen starts with USER_B and TOKEN_B already signed in.
        HomeTesting.signIn(HomeTesting.USER_B, HomeTesting.TOKEN_B)
    }

    @Test
    fun generalUpdatesAreListedAndMarkedRead() {
        val screen = Robolectric.buildActivity(GeneralUpdatesActivity::class.java).setup().get()
        // The list's RESULT_OK is the sign that it marked the updates read; assertTrue fails if
        // waitFor returns false.
        assertTrue(waitFor(20) { shadowOf(screen).resultCode == Activity.RESULT_OK })
        assertTrue(texts(screen).containsAll(listOf("Transfer from alice", "Credit adjustment by Support")))
    }

    @Test
    fun investmentTipsShowTheHeldProductsTips() {
        // What the dashboard's sync and the login leave: the products, and the user's package of one.
        (RuntimeEnvironment.getApplication() as MyApp).productList = listOf(
            ProductProvider().apply { providerId = 1; name = "mt5ive"; displayName = "MT5ive"; investmentTips = true },
            ProductProvider().apply { providerId = 3; name = "wallet"; displayName = "Wallet" })
        // The user's own Author gets primary key 1L and a phone number made by joining the
        // SharedPrefs country code and number, e.g. "44" and "7000" give "447000". Its one package
        // names productId 1, the provider flagged investmentTips, while provider 3 has no package.
        Realm.getDefaultInstance().executeTransaction { realm ->
            val me = realm.createObject(Author::class.java, 1L)
            me.authorPhoneNum = SharedPrefs.countryCode + SharedPrefs.phoneNum
            me.productPackageArray.add(ProductPackage().apply { productId = 1; productName = "mt5ive" })
        }

        val screen = Robolectric.buildActivity(InvestmentTipsActivity::class.java).setup().get()
        // Waits for a tip of the held product before checking the provider's display name and the
        // absence of the other product's tip.
        assertTrue(waitFor(20) { texts(screen).any { it.contains("GBP/USD") } })
        assertTrue(texts(screen).contains("MT5ive"))
        // The match score tip belongs to another product.
        assertTrue(texts(screen).none { it.contains("Reds") })
    }

    @Test
    fun tradingSignalsAreSplitIntoNewAndEarlier() {
        val screen = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        assertTrue(waitFor(20) { texts(screen).any { it.contains("XAU/USD") } })
        val texts = texts(screen)
        assertTrue(texts.contains("Buy signal for EUR/USD"))
        assertTrue(texts.contains("Sell signal for XAU/USD"))
        // isShown is true only when the view and all its ancestors are visible, so both the new
        // and the earlier sections must be on screen.
        assertTrue(screen.binding.lyNewNotifications.isShown && screen.binding.lyEarlierNotifications.isShown)
    }

    @Test
    fun newsIsListedUnderItsCategories() {
        val screen = Robolectric.buildActivity(NewsActivity::class.java).setup().get()
        assertTrue(waitFor(20) { texts(screen).contains("Bitcoin trading volume climbs") })
        val texts = texts(screen)
        // texts follow the view tree's order, so a category header must appear before the headline
        // of its article.
        assertTrue(texts.indexOf("Crypto") < texts.indexOf("Bitcoin trading volume climbs"))
        assertTrue(texts.indexOf("Markets") < texts.indexOf("Gold holds steady ahead of rate decision"))
    }

    @Test
    fun aNewsArticleOpensItsPage() {
        val title = "Gold holds steady ahead of rate decision"
        val list = Robolectric.buildActivity(NewsActivity::class.java).setup().get()
        assertTrue(waitFor(20) { texts(list).contains(title) })
        // The click listener may sit on an enclosing row rather than on the TextView, so the loop
        // climbs parents until one has a listener.
        var row: View? = textView(list.window.decorView, title)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        // Throws if neither the title nor any ancestor has a click listener.
        row!!.performClick()

        // The shadow records the intent the click started; building NewsDetailActivity with it
        // gives the detail screen the same extras.
        val opened = shadowOf(list).nextStartedActivity
        val screen = Robolectric.buildActivity(NewsDetailActivity::class.java, opened).setup().get()
        // Robolectric's WebView renders nothing, so the test waits for the recorded URL and then
        // fetches it itself.
        assertTrue(waitFor(20) { shadowOf(screen.binding.webview).lastLoadedUrl != null })
        val page = URL(shadowOf(screen.binding.webview).lastLoadedUrl).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
        assertTrue(page.inputStream.bufferedReader().readText().contains(title))
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals text exactly; returns
     * the first match in child order, or null if none matches.
     */
    private fun textView(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) textView(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
