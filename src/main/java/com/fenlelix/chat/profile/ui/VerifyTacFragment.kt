/*
 * Collects a six-digit verification code for a phone number, sends it with a push token through
 * the view model, and moves the user to the next screen based on the login result. newInstance
 * packs the country code, number, a prefilled test code and the remaining timer seconds into
 * arguments. onCreateView copies these into the view model, wires the clicks, and observes view
 * model LiveData for login, confirmation, loading, resend and test-code updates. confirmTac
 * fetches a Firebase Messaging token when Google Play services report success; otherwise it
 * confirms with an empty token. The view model is registered with EventBus between onStart and
 * onStop.
 */
package com.fenlelix.chat.profile.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.fenlelix.chat.MyFirebaseCrashlytics
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.AlertListener
import com.fenlelix.chat.Utils.AlertUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.FragmentVerifyTacBinding
import com.fenlelix.chat.home.ui.DashboardActivity
import com.fenlelix.chat.home.ui.IntroActivity
import com.fenlelix.chat.profile.vm.VerifyTacFragmentViewmodel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.api.HuaweiApiAvailability

import `in`.aabhasjindal.otptextview.OTPListener

import org.greenrobot.eventbus.EventBus

/**
 * Argument keys written by newInstance and read back in onCreateView; REQ_CODE_INSTALL_SERVICE is
 * matched in onActivityResult.
 */
const val COUNTRYCODE = "country_code"
const val PHONENUM = "phone_num"
const val TESTTAG = "test_tag"
const val REM_SEC = "remining_sec"
const val REQ_CODE_INSTALL_SERVICE = 987

/**
 * The host must be a BaseActivity, because the loading observer casts activity to it to reach its
 * popup.
 */
class VerifyTacFragment : Fragment(), OTPListener {

    lateinit var binding: FragmentVerifyTacBinding
    lateinit var viewmodel: VerifyTacFragmentViewmodel
    private val TAG = "PushDemoLog"

    companion object {
        /**
         * remingSec is stored as a Long and later passed unchanged to viewmodel.initializeTimer,
         * so the countdown continues from the caller's value rather than restarting.
         */
        fun newInstance(
            countryCode: String,
            phoneNumber: String,
            testTag: String,
            remingSec: Long
        ): Fragment {
            return VerifyTacFragment().apply {
                val bundle = Bundle()
                bundle.putString(COUNTRYCODE, countryCode)
                bundle.putString(PHONENUM, phoneNumber)
                bundle.putString(TESTTAG, testTag)
                bundle.putLong(REM_SEC, remingSec)
                // Arguments survive fragment recreation, which is why onCreateView reads them with
                // !!; a fragment created without newInstance would throw there.
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_verify_tac,
            container,
            false
        )

        // The view model is scoped to this fragment, yet initializeTimer runs with the argument
        // value every time the view is created.
        viewmodel = ViewModelProviders.of(this).get(VerifyTacFragmentViewmodel::class.java)
        // A non-null test tag prefills the OTP view, so the code can be confirmed without typing
        // it.
        val tac = arguments!!.getString(TESTTAG)

        viewmodel.initializeTimer(arguments!!.getLong(REM_SEC))
        // The lifecycle owner is set before the model so that the layout's bindings follow
        // LiveData changes.
        binding.lifecycleOwner = this
        binding.model = viewmodel
        viewmodel.selectedCountryCode.value = arguments!!.getString(COUNTRYCODE)
        viewmodel.unFormattedPhoneNumber.value = arguments!!.getString(PHONENUM)


        if (tac != null) {
            binding.otpView.setOTP(tac)
        }

        // buttonOneClick disables the button for two seconds before confirmTac runs; any exception
        // thrown here is recorded to Crashlytics and its message is shown as a toast.
        binding.verifyNow.setOnClickListener {
            try {
                buttonOneClick(it)
                confirmTac(binding.otpView.otp.toString())
            } catch (e: Exception) {
                MyFirebaseCrashlytics().recordException(e)
                Toast.makeText(this.activity, e.message, Toast.LENGTH_SHORT).show()
            }
        }

        // A successful login with nickname flag 0 goes to profile setup; otherwise a first-time
        // login goes to backup restore, and any other login goes to the dashboard. Each route
        // clears the task so Back cannot return here. A failed login shows the server message, and
        // either alert button returns to IntroActivity.
        viewmodel.mLoginResponse.observe(this) { loginRespose ->
            if (loginRespose.status) {
                if (loginRespose.isNickNameSet == 0) {
                    val startProfileSetup = Intent(activity, FirstTimeProfileSetupActivity::class.java)
                    startProfileSetup.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    activity?.startActivity(startProfileSetup)
                    activity?.overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                    activity?.finish()
                } else if (SharedPrefs.isFirstTimeLogin) {
                    val startProfileSetup = Intent(activity, RestoreBackupActivity::class.java)
                    startProfileSetup.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    activity?.startActivity(startProfileSetup)
                    activity?.overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                    activity?.finish()
                } else {
                    val main = Intent(activity, DashboardActivity::class.java)
                    main.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    activity?.startActivity(main)
                    activity?.overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                    activity?.finish()
                }
            } else {
                AlertUtils.simpleAlertOk(activity!!, loginRespose.responseMessage, object : AlertListener {
                    override fun onCancelClicked() {
                        gobackToIntro()
                    }

                    override fun onOkClicked() {
                        gobackToIntro()
                    }

                })
            }
        }

        // Null responses are ignored. Any non-null response makes the verify button clickable
        // again, undoing the disable applied in confirmTac once a token arrives. Code "134" shows
        // the localized invalid-code text; every other failure shows the server's message.
        viewmodel.mConfirmTACResponse.observe(this) { confirmTACResponse ->
            if (confirmTACResponse != null) {
                if (!confirmTACResponse.status) {


                    binding.verifyNow.isClickable = true

                    if (confirmTACResponse.code == "134") {
                        AlertUtils.simpleAlertOk(
                            activity!!,
                            getString(R.string.invalid_tac),
                            object : AlertListener {
                                override fun onCancelClicked() {
                                }

                                override fun onOkClicked() {
                                }
                            })
                    } else {
                        AlertUtils.simpleAlertOk(
                            activity!!,
                            confirmTACResponse.responseMessage,
                            object : AlertListener {
                                override fun onCancelClicked() {
                                }

                                override fun onOkClicked() {
                                }
                            })
                    }

                } else {

                    binding.verifyNow.isClickable = true
                }
            }
        }


        // The loading popup covers the root view while the value is true and is dismissed when it
        // turns false.
        viewmodel.showLoading.observe(this) {
            if (it) {
                (activity as BaseActivity).popup.popupLoading(binding.root)
            } else {
                (activity as BaseActivity).popup.dismissPopupLoading()
            }
        }


        binding.backToEditNum.setOnClickListener {
            activity!!.onBackPressed()
        }

        // canResendTac is read with !!, so it must already hold a value when the link is tapped;
        // only a true value requests a new code.
        binding.tvResendCode.setOnClickListener {
            if (viewmodel.canResendTac.value!!) {
                viewmodel.requestTAC()
            }
        }

        // A code delivered through testTag replaces whatever is currently in the OTP view.
        viewmodel.testTag.observe(this) {
            binding.otpView.setOTP(it)
        }

        // After a successful resend, the timer restarts through initializeTimer's default argument
        // rather than the argument value.
        viewmodel.requestTacSuccess.observe(this) {
            if (it) {
                viewmodel.initializeTimer()
            }
        }

        return binding.root

    }


    /**
     * Only a non-empty code of exactly six characters goes on; for example, "12345" shows the
     * length toast and sends nothing.
     */
    fun confirmTac(otp: String) {

        if (otp.isNotEmpty() && otp.length == 6) {
            val googleAPI = GoogleApiAvailability.getInstance()
            val result: Int = googleAPI.isGooglePlayServicesAvailable(this.activity!!)
            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(activity)
            // When Play services are available, the token is fetched asynchronously and saved to
            // SharedPrefs.fcmToken before confirming; a null result makes the catch confirm with
            // an empty token. Any other availability result confirms at once with an empty token.
            if (result == ConnectionResult.SUCCESS) {   // SUCCESS
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener {
                        try {
                            val token = it.result!!
                            // The button stays unclickable until a confirm response reaches the
                            // mConfirmTACResponse observer, which re-enables it.
                            binding.verifyNow.isClickable = false
                            SharedPrefs.fcmToken = token
                            viewmodel.confirmTAC(otp, token)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            viewmodel.confirmTAC(otp, "")
                        }
                    }
                    // The complete listener above confirms a failed fetch too (its catch); confirming
                    // here as well sent the code twice.
                    .addOnFailureListener {
                        it.printStackTrace()
                    }

            } else if (googleAPI.isUserResolvableError(result)) {
                viewmodel.confirmTAC(otp, "")
            } else {
                viewmodel.confirmTAC(otp, "")
            }
        } else {
            Toast.makeText(this.activity, getString(R.string.otp_length_must_be_6), Toast.LENGTH_SHORT)
                .show()
        }
    }


    private fun getToken(_tac: String) {
        getAAID()
        // Create a thread.
        val getTokenThread: Thread = object : Thread() {
            override fun run() {
                try {
                    val appId = ""
                    // Set tokenScope to HCM.
                    val tokenScope = "HCM"
                    val pushtoken =
                        HmsInstanceId.getInstance(activity).getToken(appId, tokenScope)
                    // Check whether the token is empty.
                    if (!TextUtils.isEmpty(pushtoken)) {
                        binding.verifyNow.isClickable = false
                        SharedPrefs.fcmToken = pushtoken

                        viewmodel.confirmTAC(_tac, pushtoken)
                    } else {

                        viewmodel.confirmTAC(_tac, "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    viewmodel.confirmTAC(_tac, "")
                }
            }
        }
        // Start the thread.
        getTokenThread.start()
    }

    //Method for obtaining aaid
    private fun getAAID() {
        // Call the aaid API in asynchronous mode.
        HmsInstanceId.getInstance(activity).aaid
            // Register the aaid callback.
            .addOnSuccessListener { acquireAaidResult ->
                // Obtain the aaid.
                acquireAaidResult.id
            }.addOnFailureListener {

            }
    }

    /**
     * Starts IntroActivity and finishes the host activity; both buttons of the failed-login alert
     * use it.
     */
    fun gobackToIntro() {
        startActivity(Intent(activity!!, IntroActivity::class.java))
        activity?.overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        activity?.finish()
    }

    override fun onOTPComplete(otp: String) {}

    override fun onInteractionListener() {}

    /**
     * Each register in onStart is paired with an unregister in onStop, so the view model receives
     * events only while the fragment is started, and a restart does not register it twice.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(viewmodel)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(viewmodel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // When an activity started with this request code returns, any non-empty entered code
            // is confirmed again, whatever the result code is.
            REQ_CODE_INSTALL_SERVICE -> {
                if (!binding.otpView.otp.isNullOrEmpty()) {
                    confirmTac(binding.otpView.otp.toString())
                }
            }
        }
    }

    // Prevents repeated taps by disabling the view for two seconds
    fun buttonOneClick(v: View) {
        // The view is re-enabled through postDelayed, so the 2000 ms restore runs on the view's UI
        // message queue.
        v.isClickable = false
        v.postDelayed({
            v.isClickable = true
        }, 2000)
    }


}
