/*
 * Collects a payment PIN in an OTP-style input and returns it to the caller as soon as every box
 * is filled. The soft keyboard is forced open on each resume, including after returning from the
 * forgot-PIN flow. That flow is opened with a plain start, not for result, so this screen stays
 * underneath it and does not learn how it ended.
 */
package com.fenlelix.chat.profile.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.fenlelix.chat.R
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityPaymentPinVerificationBinding
import `in`.aabhasjindal.otptextview.OTPListener

/**
 * Returns the entered PIN in the FenlelixPin extra with RESULT_OK. Leaving with back gives the
 * default cancelled result.
 */
class PaymentPinVerificationActivity : BaseActivity() {

	lateinit var binding: ActivityPaymentPinVerificationBinding

	companion object {
		const val FenlelixPin = "FenlelixPin"
		const val RequestCode = 220601
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setStatusBarColor()
		binding = DataBindingUtil.setContentView(
				this, R.layout.activity_payment_pin_verification)
		binding.lifecycleOwner = this

		binding.ivBack.setOnClickListener {
			hideKeyboard(this)
			onBackPressed()
		}
		// Completion both sets the result and finishes, so the user never presses a confirm
		// button. The keyboard is hidden first so it does not stay open over the caller.
		binding.otptvFenlelixPin.otpListener = object : OTPListener {
			override fun onInteractionListener() {}

			override fun onOTPComplete(otp: String) {
				hideKeyboard(this@PaymentPinVerificationActivity)
				val intent = Intent()
				intent.putExtra(FenlelixPin, otp)
				setResult(Activity.RESULT_OK, intent)
				finish()
			}

		}
		binding.tvForgotPin.setOnClickListener {
			buttonOneClick(it)
			startActivity(Intent(this, PaymentVerifyYourIdentityActivity::class.java))
		}
	}

	override fun onResume() {
		super.onResume()
		showKeyboard()
	}

	fun showKeyboard() {
		val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		binding.otptvFenlelixPin.requestFocusOTP()
		// Focus is requested first so that the forced soft input opens for the OTP view.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
	}

}
