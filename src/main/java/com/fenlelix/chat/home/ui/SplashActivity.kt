/*
 * Shows a localized splash image, then decides where the app goes next and which chat server
 * address the socket should use. Each resume runs a permission check whose callback picks the
 * server address from the device location, or from the system locale, and then schedules mRunnable
 * after SPLASH_DELAY. The runnable sends a logged-in user to viewmodel.login() and anyone else to
 * IntroActivity. The login result comes back through mLoginResponse, whose observer routes to
 * profile setup, the welcome screen or the dashboard. On some failure codes it stops the app's
 * timers and logs out partially; on other failures it shows an alert.
 */
package com.fenlelix.chat.home.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.AlertListener
import com.fenlelix.chat.Utils.AlertUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.aiviews.LocaleHelper
import com.fenlelix.chat.databinding.ActivitySplashBinding
import com.fenlelix.chat.home.vm.SplashActivityViewmodel
import com.fenlelix.chat.profile.model.response.LoginResponse
import com.fenlelix.chat.profile.ui.FirstTimeProfileSetupActivity
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.util.Locale

import org.greenrobot.eventbus.EventBus

class SplashActivity : BaseActivity() {

    lateinit var binding: ActivitySplashBinding
    lateinit var viewmodel: SplashActivityViewmodel
    /**
     * Every resume removes and reposts the runnable, so the countdown restarts: resumes at 0 s and
     * at 2 s make it fire at 5 s.
     */
    private val SPLASH_DELAY: Long = 3000 // 3 seconds
    private var mDelayHandler: Handler? = null
    /**
     * The isFinishing guard stops a late post from starting a second screen after this one has
     * already navigated away.
     */
    internal val mRunnable: Runnable = Runnable {
        if (!isFinishing) {
            if (SharedPrefs.isLogin) {
                // Doesn't navigate here; navigation happens in the mLoginResponse observer once
                // the view model publishes the result.
                viewmodel.login()
            } else {
                val intent = Intent(this, IntroActivity::class.java)
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                finish()
            }
        }
    }//End of runnable block


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The no-argument Handler is bound to the looper of the thread that creates it, the main
        // thread in onCreate, so mRunnable runs on the UI thread.
        mDelayHandler = Handler()


        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)


        viewmodel = ViewModelProviders.of(this).get(SplashActivityViewmodel::class.java)


        // English is the default, and only the language codes "zh" and "th" swap in another image.
        var resourceImage = R.drawable.ic_splash_icon_en
        when (LocaleHelper.getLanguage(this)) {
            //Simplified Chinese
            "zh" -> {
                resourceImage =
                    R.drawable.ic_splash_icon_zh
            }
            //Thai language
            "th" -> {
                resourceImage =
                    R.drawable.ic_splash_icon_th
            }
        }
        binding.ivSplash.setImageResource(resourceImage)

        viewmodel.mLoginResponse.observe(
            this@SplashActivity,
            Observer<LoginResponse> {


                // A resume can post a new runnable while login is in flight; removing it keeps a
                // second login or navigation from firing after this result.
                mDelayHandler?.removeCallbacks(mRunnable)
                val isLoginSuccess = it.status
                if (isLoginSuccess) {
                    // The order of checks: an unset nickname goes to profile setup first, then a
                    // first login goes to the welcome screen, and anything else goes to the
                    // dashboard.
                    if (it.isNickNameSet == 0) {
                        //Need to update profile first
                        val intent =
                            Intent(this@SplashActivity, FirstTimeProfileSetupActivity::class.java)
                        // NEW_TASK with CLEAR_TASK empties the back stack, so Back can't return to
                        // the splash or any older screen.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                        finish()
                    } else {
                        if (SharedPrefs.isFirstTimeLogin) {
                            val intent =
                                Intent(this@SplashActivity, WelcomeActivity::class.java)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                            finish()


                        } else {
                            //cancelAllNotification
                            viewmodel.cancelAllNotifications()

                            val intent =
                                Intent(this@SplashActivity, DashboardActivity::class.java)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                            finish()
                        }

                    }


                } else {
                    // The code field is compared as a string; only "134" and "300" take the
                    // timer-stopping and partial-logout path, and any other failure shows the
                    // alert.
                    if (it.code.equals("134") || it.code.equals("300")) {


                        // Each timer sits in its own try block, so an exception on one still lets
                        // the next two be cancelled; cancel, then purge, then null drops the app's
                        // reference.
                        try {
                            (application as MyApp).loginPendingEventsTimer?.cancel()
                            (application as MyApp).loginPendingEventsTimer?.purge()
                            (application as MyApp).loginPendingEventsTimer = null
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        try {
                            (application as MyApp).pendingMessagesTimer?.cancel()
                            (application as MyApp).pendingMessagesTimer?.purge()
                            (application as MyApp).pendingMessagesTimer = null
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        try {
                            (application as MyApp).pendingMessagesFileTimer?.cancel()
                            (application as MyApp).pendingMessagesFileTimer?.purge()
                            (application as MyApp).pendingMessagesFileTimer = null
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }



                        //Partial logout
                        SharedPrefs.logoutPartially(applicationContext)
                    } else {
                        //login failed - show the message, then go back to the intro page
                        if (!isFinishing) {
                            // Both buttons lead to the same place, so the user reaches the intro
                            // screen however the alert is dismissed.
                            AlertUtils.simpleAlert(this, it.responseMessage, object : AlertListener {
                                override fun onOkClicked() {
                                    gobackToIntro()
                                }

                                override fun onCancelClicked() {
                                    gobackToIntro()
                                }

                            }, false)
                        }


                    }

                }

            })
    }


    /**
     * Unlike the post-login routes, this sets no task flags; finish() alone removes the splash
     * from the stack.
     */
    fun gobackToIntro() {
        val intent = Intent(this, IntroActivity::class.java)
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        finish()

    }

    /**
     * Removes any pending post so the runnable can't run against a destroyed activity.
     */
    override fun onDestroy() {
        if (mDelayHandler != null) {
            mDelayHandler?.removeCallbacks(mRunnable)
        }

        super.onDestroy()

    }

    /**
     * Registration here is paired with unregistration in onStop, so the view model and activity
     * only receive events while the activity is visible.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(viewmodel)
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, which also restarts the splash countdown.
        checkBasicPermission()

    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(viewmodel)
        EventBus.getDefault().unregister(this);

    }


    /**
     * Dexter reports the result to onPermissionsChecked, which sets the address and schedules the
     * runnable. The error listener only schedules the runnable, so the splash moves on even when
     * the check itself fails.
     */
    fun checkBasicPermission() {
        //Picks the socket address from the location (or the system locale) and reconnects the socket if it changed
        var listOfPermission: MutableList<String> = mutableListOf<String>()

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices request
        // just the two location permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOfPermission.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        listOfPermission.add(Manifest.permission.ACCESS_FINE_LOCATION)

        listOfPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION)




        Dexter.withContext(this)
            .withPermissions(listOfPermission)
            .withListener(
                CompositeMultiplePermissionsListener(
                    object : MultiplePermissionsListener {

                        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                            // A permission counts as granted when at least one granted response
                            // has a name containing it; a null report gives size 0, which means
                            // not granted.
                            var hasFineLocationPermission: Boolean = (report?.grantedPermissionResponses?.filter {
                                it.permissionName.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                            }?.size ?: 0) > 0
                            var hasCoarseLocationPermission: Boolean = (report?.grantedPermissionResponses?.filter {
                                it.permissionName.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
                            }?.size ?: 0) > 0

                            // This stays true when a location exists and geocoding returns a
                            // country. Otherwise the locale-based address is used.
                            var goodAddress: Boolean = true
                            val newLiveChatAddress = "https://chat-api.cn-region.example/"
                            val globalChatAddress = "https://chat-api.global.example/"

                            // Location is read only when both fine and coarse permissions are
                            // granted; either refusal sends the code straight to the locale
                            // fallback.
                            val lastLocation = if (hasFineLocationPermission && hasCoarseLocationPermission) {
                                getLastKnownLocation()
                            } else {
                                null
                            }

                            // Two cases fail over to the locale: no known location, and a geocoder
                            // that returns no country code.
                            if (lastLocation != null) {
                                val countryFromLocation =
                                    getAddressFromLocation(this@SplashActivity, lastLocation!!.latitude, lastLocation!!.longitude)
                                if (countryFromLocation == null) {
                                    goodAddress = false
                                } else if (countryFromLocation == "CN") {
                                    //China country
                                    SharedPrefs.recentSocketAddress = newLiveChatAddress
                                } else {
                                    //Overseas
                                    SharedPrefs.recentSocketAddress = globalChatAddress
                                }
                            } else {
                                goodAddress = false
                            }

                            if (!goodAddress) {
                                //Fall back to the system locale
                                val systemLocale: Locale
                                // Resources.getSystem() reflects the device configuration, not the
                                // locale the app may apply to its own resources.
                                val config = Resources.getSystem().configuration
                                // Configuration.locales exists from API 24; older versions use the
                                // single locale field.
                                systemLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    config.locales[0]
                                } else {
                                    config.locale
                                }
                                val country = systemLocale.country
                                if (country == "CN") {
                                    //China country
                                    SharedPrefs.recentSocketAddress = newLiveChatAddress
                                } else {
                                    //Overseas
                                    SharedPrefs.recentSocketAddress = globalChatAddress
                                }

                            }

                            //Last step need to verification whether should connect with old IP address or reconnect using new IP
                            if ((application as MyApp).recentSocketAddress != SharedPrefs.recentSocketAddress ?: globalChatAddress) {
                                (application as MyApp).setupSocket()
                            }

                            // Removing before posting keeps at most one runnable pending, even
                            // when the check completes more than once.
                            mDelayHandler!!.removeCallbacks(mRunnable)
                            mDelayHandler!!.postDelayed(mRunnable, SPLASH_DELAY)


                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>?,
                            token: PermissionToken?
                        ) {
                            // Continues straight to the system dialog without showing a rationale.
                            token?.continuePermissionRequest()
                        }


                    })
            ).withErrorListener {
                // The same scheduling as the success path, so an error still moves past the splash
                // after the delay.
                mDelayHandler!!.removeCallbacks(mRunnable)
                mDelayHandler!!.postDelayed(mRunnable, SPLASH_DELAY)
            }.check()

    }

    /**
     * Permissions are checked again because getLastKnownLocation requires them. Across the enabled
     * providers, the fix with the smallest accuracy radius wins: 30 m beats 500 m. Providers
     * without a cached fix are skipped, and the result is null if none have one.
     */
    private fun getLastKnownLocation(): Location? {
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            return null
        }

        val locationManager =
            applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers: List<String> = locationManager.getProviders(true)
        var bestLocation: Location? = null
        for (provider in providers) {
            val l = locationManager.getLastKnownLocation(provider) ?: continue
            if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                bestLocation = l
            }
        }
        return bestLocation
    }


    /**
     * Returns the country code of the first geocoder match, or null when there is no match or the
     * lookup throws, for example when the backend is unavailable.
     */
    fun getAddressFromLocation(context: Context, latitude: Double, longitude: Double): String? {

        // Locale.ENGLISH only sets the language of the address text; the country code compared to
        // "CN" is the same in any locale.
        val geocoder = Geocoder(context, Locale.ENGLISH)
        val addresses: MutableList<Address>?
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1)
            return if (addresses != null && addresses.isNotEmpty()) {
                addresses[0].countryCode
            } else {
                null
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }


}
