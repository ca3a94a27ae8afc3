/*
 * Lets a user set a new payment PIN by typing it twice and then resetting it with the OTP passed
 * in by the launching intent. A tap on save checks the fields locally, then calls appToken, which
 * on success passes the token to userForgotPinNumber, which sends the OTP, both PIN fields and the
 * token through the view model. On a successful reset the success screen is started for result,
 * and its RESULT_OK is passed back to this screen's own caller. All validation and server errors
 * go through displayError, which marks only the fields that get a message.
 */
package com.fenlelix.chat.profile.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.fenlelix.chat.R
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.api.BaseResponse
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.databinding.ActivityPaymentForgotPinNumberBinding
import com.fenlelix.chat.profile.model.response.AppTokenResponse
import com.fenlelix.chat.profile.vm.PaymentPinViewmodel

class PaymentForgotPinNumberActivity : BaseActivity() {

	lateinit var viewmodel: PaymentPinViewmodel
	lateinit var binding: ActivityPaymentForgotPinNumberBinding

	/**
	 * Stays empty when the intent has no extras or no OTP extra, and is only read when the reset
	 * request is sent.
	 */
	private var otp: String = ""

	companion object {
		const val OTP = "OTP"
		const val RequestCode = 220602
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setStatusBarColor()
		binding = DataBindingUtil.setContentView(
				this, R.layout.activity_payment_forgot_pin_number)
		viewmodel = ViewModelProviders.of(this).get(PaymentPinViewmodel::class.java)

		intent.extras?.let {
			otp = it.getString(OTP, "")
		}

		// Shows the loading popup over rootView while the view model reports loading, and
		// dismisses it otherwise.
		viewmodel.mLoading.observe(this, {
			if (it) {
				popup.popupLoading(rootView)
			} else {
				popup.dismissPopupLoading()
			}
		})
		binding.lifecycleOwner = this

		binding.ivBack.setOnClickListener { onBackPressed() }
		binding.btnSave.setOnClickListener {
			buttonOneClick(it)
			// Resets both fields to the normal look first, so errors from an earlier attempt do
			// not linger after a new check.
			binding.lyNewPinNumber.setBackgroundResource(R.drawable.payment_reset_pin_box_bg)
			binding.tvNewPinNumberError.visibility = View.GONE
			binding.tvNewPinNumberError.text = ""
			binding.lyConfirmNewPinNumber.setBackgroundResource(R.drawable.payment_reset_pin_box_bg)
			binding.tvConfirmNewPinNumberError.visibility = View.GONE
			binding.tvConfirmNewPinNumberError.text = ""

			val newPinNumber = binding.etNewPinNumber.text.toString()
			val confirmNewPinNumber = binding.etConfirmNewPinNumber.text.toString()

			// Only filled and equal PINs reach the network; for example, "1234" and "1243" put the
			// mismatch message on both fields.
			if (newPinNumber.isNotEmpty() && confirmNewPinNumber.isNotEmpty()) {
				if (newPinNumber == confirmNewPinNumber) {
					appToken()
				} else {
					val error = getString(R.string.pin_number_doesnt_match)
					displayError(error, error)
				}
			} else {
				// Each message is non-null only for its own empty field, so a filled new PIN and
				// an empty confirm PIN marks just the confirm field.
				val nameError: String? = if (newPinNumber.isEmpty()) getString(R.string.invalid_new_pin_number) else null
				val accountIDError: String? = if (confirmNewPinNumber.isEmpty()) getString(R.string.invalid_confirm_new_pin_number) else null

				displayError(nameError, accountIDError)
			}
		}

	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Finishes only when the success screen returns RESULT_OK; any other request code or
		// result leaves this screen open.
		if (requestCode == PaymentPinUpdatedSuccessfullyActivity.RequestCode) {
			if (resultCode == Activity.RESULT_OK) {
				setResult(Activity.RESULT_OK)
				finish()
			}
		}
	}

	private fun appToken() {

		// Statuses other than SUCCESS are ignored here. A success without token data clears the
		// loading flag so the popup does not stay up.
		viewmodel.appToken().observe(this, {
			if (it != null) {
				when (it.status) {
					StatusAPI.SUCCESS -> {
						val response = it.data as AppTokenResponse?
						response?.let { appTokenResponse ->
							appTokenResponse.data?.let { appToken ->
								userForgotPinNumber(appToken)
							} ?: run { viewmodel.mLoading.value = false }
						}
					}
					else -> {
					}
				}
			}
		})
	}

	private fun userForgotPinNumber(appToken: String) {

		// Reads the edit texts again when the token arrives, so the values sent are whatever the
		// fields hold at that moment.
		viewmodel.userForgotPinNumber(otp, binding.etNewPinNumber.text.toString(), binding.etConfirmNewPinNumber.text.toString(), appToken).observe(this, {

			if (it != null) {
				when (it.status) {
					StatusAPI.SUCCESS -> {
						val response = it.data as BaseResponse?
						response?.let { baseResponse ->
							if (baseResponse.status) {
								// Started for result so its RESULT_OK reaches onActivityResult,
								// which then finishes this screen as well.
								startActivityForResult(Intent(this, PaymentPinUpdatedSuccessfullyActivity::class.java), PaymentPinUpdatedSuccessfullyActivity.RequestCode)
							} else {
								// Maps known server message codes to local strings. Any other code
								// is shown verbatim under both fields.
								when (baseResponse.msg) {
									"err_number" -> {
										displayError(getString(R.string.invalid_new_pin_number), getString(R.string.invalid_confirm_new_pin_number))
									}
									"set_pin_no_at_web" -> {
										val error = getString(R.string.error_something_went_wrong)
										displayError(error, error)
									}
									"pin_not_same" -> {
										val error = getString(R.string.pin_number_doesnt_match)
										displayError(error, error)
									}
									else -> {
										displayError(baseResponse.msg, baseResponse.msg)
									}
								}
							}
						}
					}
					else -> {}
				}
			}

		})
	}

	/**
	 * A null message leaves its field unchanged; fields are cleared only by the save click
	 * handler.
	 */
	private fun displayError(newPinNumberError: String?, confirmNewPinNumberError: String?) {

		newPinNumberError?.let {
			binding.lyNewPinNumber.setBackgroundResource(R.drawable.payment_reset_pin_error_box_bg)
			binding.tvNewPinNumberError.visibility = View.VISIBLE
			binding.tvNewPinNumberError.text = it
		}

		confirmNewPinNumberError?.let {
			binding.lyConfirmNewPinNumber.setBackgroundResource(R.drawable.payment_reset_pin_error_box_bg)
			binding.tvConfirmNewPinNumberError.visibility = View.VISIBLE
			binding.tvConfirmNewPinNumberError.text = it
		}
	}

}
