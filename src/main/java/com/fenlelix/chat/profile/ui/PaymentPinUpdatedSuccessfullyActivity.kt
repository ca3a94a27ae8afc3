/*
 * Shows a confirmation screen that the user can leave only by its button, which returns RESULT_OK.
 * Because back does nothing, this screen never finishes with a cancelled result by user action, so
 * the calling PIN-reset screen can rely on that result to close itself.
 */
package com.fenlelix.chat.profile.ui

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fenlelix.chat.R
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityPaymentPinUpdatedSuccessfullyBinding

class PaymentPinUpdatedSuccessfullyActivity : BaseActivity() {

	lateinit var binding: ActivityPaymentPinUpdatedSuccessfullyBinding

	companion object {
		const val RequestCode = 220603
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setStatusBarColor()
		binding = DataBindingUtil.setContentView(
				this, R.layout.activity_payment_pin_updated_successfully)
		binding.lifecycleOwner = this

		binding.btnBackToPayment.setOnClickListener {
			buttonOneClick(it)
			setResult(Activity.RESULT_OK)
			finish()
		}

	}

	// Back navigation is disabled; the user leaves through the button only.
	override fun onBackPressed() {}

}
