/*
 * Requests a one-time code each time the screen resumes, shows where it was sent and counts down
 * until it can be resent, then sends the entered code to the view model for verification. A
 * verified code opens PaymentForgotPinNumberActivity with that code, and a RESULT_OK from it is
 * passed back to this screen's caller before this screen finishes. The view model's mLoading
 * LiveData shows and hides a loading popup throughout. One countDownTimer field is shared by
 * onResume, initializeTimer and onDestroy, and each of them cancels and clears it before anything
 * else, so at most one countdown updates the resend text at a time.
 */
package com.fenlelix.chat.profile.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fenlelix.chat.ConversionUtils
import com.fenlelix.chat.R
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.databinding.ActivityPaymentVerifyYourIdentityBinding
import com.fenlelix.chat.profile.vm.PaymentPinViewmodel

class PaymentVerifyYourIdentityActivity : BaseActivity() {

    lateinit var binding: ActivityPaymentVerifyYourIdentityBinding

    /**
     * Assigned in onCreate; tacRequest and tacVerify both call into it, so neither can run before
     * onCreate has finished.
     */
    lateinit var viewmodel: PaymentPinViewmodel

    /**
     * Null whenever no countdown is running; replaced only through initializeTimer.
     */
    var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor()

        binding = DataBindingUtil.setContentView(
            this@PaymentVerifyYourIdentityActivity,
            R.layout.activity_payment_verify_your_identity
        )

        // ViewModelProviders keeps the same view model across configuration changes, so a request
        // in flight survives a rotation.
        viewmodel = ViewModelProviders.of(this).get(PaymentPinViewmodel::class.java)

        // Any LiveData value other than true or false, such as null, leaves the popup as it is.
        viewmodel.mLoading
            .observe(this, Observer { loading ->
                when (loading) {
                    true -> {
                        popup.popupLoading(getRootView())
                    }
                    false -> {
                        popup.dismissPopupLoading()
                    }
                }
            })

        binding.lifecycleOwner = this

        binding.ivBack.setOnClickListener { onBackPressed() }

        // Resets the error icon, box and message first, so an error from an earlier attempt never
        // stays on screen beside a new result.
        binding.btnContinue.setOnClickListener {
            buttonOneClick(it)

            binding.ivVerifyOtp.setImageResource(R.drawable.ic_reset_pin_verify)
            binding.lyOtpNumber.setBackgroundResource(R.drawable.payment_reset_pin_box_bg)
            binding.tvOtpNumberError.visibility = View.GONE
            binding.tvOtpNumberError.text = ""

            // Only emptiness is checked here; any non-empty text, whatever its length, goes to the
            // server.
            if (binding.etOtpNumber.text.toString().isNotEmpty()) {
                tacVerify()
            } else {
                binding.ivVerifyOtp.setImageResource(R.drawable.ic_reset_pin_verify_error)
                binding.lyOtpNumber.setBackgroundResource(R.drawable.payment_reset_pin_error_box_bg)
                binding.tvOtpNumberError.visibility = View.VISIBLE
                binding.tvOtpNumberError.text = getString(R.string.invalid_otp)
            }
        }

    }

    override fun onResume() {
        super.onResume()

        // Cancels the old countdown before requesting a new code, so the leftTime in the new
        // response restarts the timer instead of racing the old one.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }

        // Runs after onCreate and on every return to the foreground, including the return from
        // PaymentForgotPinNumberActivity, so each of these requests another code.
        tacRequest()
    }

    override fun onDestroy() {
        // Stops the ticks so they no longer write to the binding once the activity is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    // Result from PaymentForgotPinNumberActivity

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Matches the request code used in tacVerify; other codes and any non-OK result are
            // ignored, leaving the user on this screen.
            220602 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Passes the OK on to whoever started this screen, then closes it.
                    setResult(resultCode)
                    finish()
                }
            }
        }

    }

    fun tacRequest() {
        // Each call attaches a new observer to the LiveData returned by viewmodel.tacRequest(); a
        // null, failed or status-less result changes nothing on screen.
        viewmodel.tacRequest().observe(this, Observer { tacRequestResult ->

            if (tacRequestResult != null && tacRequestResult.status == StatusAPI.SUCCESS) {
                tacRequestResult.data?.let { response ->

                    response.status?.let {

                        // The true and false branches run identical code, so the response status
                        // does not change what is shown.
                        when (it) {

                            true -> {
                                response.data?.let {

                                    binding.tvResendCodeDesc.text =
                                        getString(R.string.otp_number_send_to, it.sentto)

                                    // leftTime is in seconds, as initializeTimer multiplies it by
                                    // 1000; zero or less makes the resend link active at once.
                                    if (it.leftTime > 0) {
                                        initializeTimer(it.leftTime)
                                    } else {
                                        binding.tvResendCode.visibility = View.VISIBLE
                                        binding.tvResendCode.text = getString(R.string.resend_code)
                                        binding.tvResendCode.setTextColor(
                                            ContextCompat.getColor(
                                                this@PaymentVerifyYourIdentityActivity,
                                                R.color.textColor3
                                            )
                                        )
                                        // Tapping resend calls tacRequest again, which may start a
                                        // new countdown from the new response.
                                        binding.tvResendCode.setOnClickListener {
                                            tacRequest()
                                        }
                                    }
                                }
                            }

                            // Same handling as the true branch: the destination is shown and
                            // either the countdown or the resend link appears.
                            false -> {
                                response.data?.let {

                                    binding.tvResendCodeDesc.text =
                                        getString(R.string.otp_number_send_to, it.sentto)

                                    if (it.leftTime > 0) {
                                        initializeTimer(it.leftTime)
                                    } else {
                                        binding.tvResendCode.visibility = View.VISIBLE
                                        binding.tvResendCode.text = getString(R.string.resend_code)
                                        binding.tvResendCode.setTextColor(
                                            ContextCompat.getColor(
                                                this@PaymentVerifyYourIdentityActivity,
                                                R.color.textColor3
                                            )
                                        )
                                        binding.tvResendCode.setOnClickListener {
                                            tacRequest()
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }

        })
    }

    /*
     * Counts down until the code can be resent
     */
    fun initializeTimer(leftTime: Long) {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }

        // For example, leftTime 60 gives a 60000 ms countdown with a tick every 1000 ms, each tick
        // showing the remaining time formatted by ConversionUtils.getTime.
        countDownTimer = object : CountDownTimer(leftTime * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvResendCode.visibility = View.VISIBLE
                binding.tvResendCode.text = getString(
                    R.string.resend_code_in,
                    ConversionUtils.getTime(millisUntilFinished)
                )
                binding.tvResendCode.setTextColor(
                    ContextCompat.getColor(
                        this@PaymentVerifyYourIdentityActivity,
                        R.color.textColor11
                    )
                )
                // Removes the click handler on every tick, so taps on the text do nothing until
                // the countdown ends.
                binding.tvResendCode.setOnClickListener(null)
            }

            override fun onFinish() {
                binding.tvResendCode.visibility = View.VISIBLE
                binding.tvResendCode.text = getString(
                    R.string.resend_code
                )
                binding.tvResendCode.setTextColor(
                    ContextCompat.getColor(
                        this@PaymentVerifyYourIdentityActivity,
                        R.color.textColor3
                    )
                )
                // When the countdown ends, the text turns into an active resend link that requests
                // a fresh code.
                binding.tvResendCode.setOnClickListener {
                    tacRequest()
                }
            }
        }
        countDownTimer?.start()
    }

    fun tacVerify() {
        // Sends the field's current text; the observer below reacts only to a successful, non-null
        // result.
        viewmodel.tacVerify(binding.etOtpNumber.text.toString())
            .observe(this, Observer { tacVerifyResult ->

                if (tacVerifyResult != null && tacVerifyResult.status == StatusAPI.SUCCESS) {
                    tacVerifyResult.data?.let { response ->

                        response.status?.let {

                            when (it) {

                                true -> {

                                    val intent = Intent(
                                        this@PaymentVerifyYourIdentityActivity,
                                        PaymentForgotPinNumberActivity::class.java
                                    )
                                    // The verified code goes along under the "OTP" key, and the
                                    // result comes back through onActivityResult with request code
                                    // 220602.
                                    intent.putExtra(
                                        "OTP",
                                        binding.etOtpNumber.text.toString()
                                    )
                                    startActivityForResult(
                                        intent, 220602
                                    )
                                }

                                false -> {

                                    // Shows the same error state as an empty entry, but with the
                                    // server's message as the text.
                                    binding.ivVerifyOtp.setImageResource(R.drawable.ic_reset_pin_verify_error)
                                    binding.lyOtpNumber.setBackgroundResource(R.drawable.payment_reset_pin_error_box_bg)
                                    binding.tvOtpNumberError.visibility = View.VISIBLE

                                    // The exact server text "OTP verification failed!" is swapped
                                    // for the localised string; any other message is shown
                                    // unchanged.
                                    binding.tvOtpNumberError.text = when (response.msg) {
                                        "OTP verification failed!" -> {
                                            getString(R.string.otp_verification_failed)
                                        }
                                        else -> {
                                            response.msg
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            })

    }
}
