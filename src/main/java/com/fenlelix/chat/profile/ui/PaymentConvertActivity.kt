/*
 * Lets the user convert an amount between a USD wallet and a MYR wallet and confirm it with a PIN.
 * Intent extras and a balance load choose viewmodel.fromWallet and viewmodel.toWallet, and
 * updateConvertWallet redraws both sides and clears the input. A text watcher checks each entry
 * against the source wallet's balance and its convertRate, then updates the converted amount, the
 * error label and the button text. The convert button repeats those checks and opens a PIN dialog.
 * The PIN, from the dialog or from onActivityResult, goes to appToken, which fetches a token and
 * then calls appConvertMoney. A successful conversion shows a dialog that finishes the screen with
 * RESULT_OK and the source wallet's display name under "WalletType".
 */
package com.fenlelix.chat.profile.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.fenlelix.chat.ConversionUtils.toPrecision
import com.fenlelix.chat.R
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.api.StatusAPI.SUCCESS
import com.fenlelix.chat.databinding.ActivityPaymentConvertBinding
import com.fenlelix.chat.profile.model.response.AppConvertMoneyResponse
import com.fenlelix.chat.profile.model.response.AppTokenResponse
import com.fenlelix.chat.profile.model.response.WalletBalanceResponse
import com.fenlelix.chat.profile.vm.PaymentViewmodel
import androidx.lifecycle.ViewModelProviders

class PaymentConvertActivity : BaseActivity() {

    lateinit var binding: ActivityPaymentConvertBinding
    /**
     * Set only when the PIN dialog hands back its callback. While set, it receives every loading
     * change and each conversion response. It is cleared when that dialog is dismissed.
     */
    var paymentPinVerificationCallbackListener: PaymentPinVerificationDialogFragment.PaymentPinVerificationCallbackListener? =
        null
    /**
     * When true, the next onResume skips the balance reload and resets this flag to false.
     */
    private var pinCode = false
    lateinit var viewmodel: PaymentViewmodel

    /**
     * The four wallet preferences read from the intent extras in onCreate. Each defaults to "",
     * and walletBalance matches wallets against them by walletId or by walletDisplay.
     */
    private var fromWalletId: String = ""
    private var fromWallet: String = ""
    private var toWalletId: String = ""
    private var toWallet: String = ""

    companion object {
        const val RequestCode = 220506

        /**
         * Keys that onCreate reads from the starting intent's extras.
         */
        const val FromWalletID = "FromWalletID"
        const val FromWallet = "FromWallet"
        const val ToWalletID = "ToWalletID"
        const val ToWallet = "ToWallet"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_convert)

        viewmodel = ViewModelProviders.of(this).get(PaymentViewmodel::class.java)

        // A missing key leaves its field at "". With no extras at all, every field stays "".
        intent.extras?.let {
            fromWalletId = it.getString(FromWalletID, "")
            fromWallet = it.getString(FromWallet, "")
            toWalletId = it.getString(ToWalletID, "")
            toWallet = it.getString(ToWallet, "")
        }

        // One observer drives both the screen's loading popup and any open PIN dialog, so both
        // show the same state.
        viewmodel.mLoading.observe(this) {
            paymentPinVerificationCallbackListener?.onLoading(it)
            if (it) {
                popup.popupLoading(rootView)
            } else {
                popup.dismissPopupLoading()
            }
        }

        binding.lifecycleOwner = this

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Sets up the amount field with no currency text, delimiter, spacing or separator, and
        // with decimals allowed, so it holds a bare number.
        binding.etConvertAmount.setTextColor(ContextCompat.getColor(this, R.color.textColor3))
        binding.etConvertAmount.setCurrency("")
        binding.etConvertAmount.setDelimiter(false)
        binding.etConvertAmount.setSpacing(false)
        binding.etConvertAmount.setDecimals(true)
        binding.etConvertAmount.setSeparator("")

        // On losing focus, an empty or non-positive entry is wiped so the hint shows again. The
        // convert button depends on this: it clears focus first, so an entry such as "0" then
        // counts as empty.
        binding.etConvertAmount.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && (binding.etConvertAmount.text.toString().isEmpty() || binding.etConvertAmount.cleanDoubleValue <= 0.0)) {
                binding.etConvertAmount.setText("")
            }
        }

        binding.etConvertAmount.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Four cases, checked in order: no source wallet resets the styling and button;
                // empty text also zeroes the converted amount; a positive value is checked against
                // balance and rate; a zero value resets the styling but leaves the converted
                // amount as it was.
                override fun afterTextChanged(s: Editable?) {
                    if (viewmodel.fromWallet != null) {
                        viewmodel.fromWallet?.apply {
                            if (s.toString().isNotEmpty()) {
                                if (binding.etConvertAmount.cleanDoubleValue > 0) {
                                    // A null balance counts as 0.0, so any positive entry is then
                                    // flagged. For example, with a balance of "100.50", typing 120
                                    // shows the insufficient-balance error in the alert colour.
                                    if (binding.etConvertAmount.cleanDoubleValue > amount?.toDouble() ?: 0.0) {
                                        binding.etConvertAmount.setTextColor(
                                            ContextCompat.getColor(
                                                this@PaymentConvertActivity,
                                                R.color.textColor5
                                            )
                                        )
                                        binding.tvError.visibility = View.VISIBLE
                                        binding.tvError.text = getString(R.string.insufficient_balance)
                                    } else {
                                        binding.etConvertAmount.setTextColor(
                                            ContextCompat.getColor(
                                                this@PaymentConvertActivity,
                                                R.color.textColor3
                                            )
                                        )
                                        // Only the messages this screen sets itself are cleared.
                                        // Any other text, such as a server message shown after a
                                        // failed conversion, stays until the next convert click.
                                        if (binding.tvError.text == getString(R.string.insufficient_balance)
                                            || binding.tvError.text == getString(R.string.please_enter_amount)
                                            || binding.tvError.text == getString(R.string.not_allowed_to_convert)
                                        ) {
                                            binding.tvError.visibility = View.GONE
                                            binding.tvError.text = ""
                                        }
                                    }

                                    var amount = 0.0

                                    try {
                                        amount = binding.etConvertAmount.cleanDoubleValue * (convertRate?.toDouble() ?: 0.0)
                                    } catch (e: Exception) {
                                    }

                                    // This check runs after the balance check, so when both fail,
                                    // "not allowed to convert" overwrites "insufficient balance"
                                    // in the label.
                                    if (amount <= 0) {
                                        binding.etConvertAmount.setTextColor(
                                            ContextCompat.getColor(
                                                this@PaymentConvertActivity,
                                                R.color.textColor5
                                            )
                                        )
                                        binding.tvError.visibility = View.VISIBLE
                                        binding.tvError.text = getString(R.string.not_allowed_to_convert)
                                    }

                                    // The convert button later reads this label back as a number
                                    // to decide whether a conversion is allowed.
                                    binding.tvConvertedAmount.text = toPrecision(amount, 2, true)

                                    // The button label pairs the entered amount with the source
                                    // wallet's walletDisplay.
                                    binding.btnConvert.text = getString(
                                        R.string.convert_cash,
                                        toPrecision(binding.etConvertAmount.cleanDoubleValue, 2, true),
                                        walletDisplay
                                    )
                                } else {
                                    // Reached when the text is not empty but its value is zero or
                                    // less, for example "0" while typing.
                                    binding.etConvertAmount.setTextColor(
                                        ContextCompat.getColor(
                                            this@PaymentConvertActivity,
                                            R.color.textColor3
                                        )
                                    )

                                    if (binding.tvError.text == getString(R.string.insufficient_balance)
                                        || binding.tvError.text == getString(R.string.not_allowed_to_convert)
                                    ) {
                                        binding.tvError.visibility = View.GONE
                                        binding.tvError.text = ""
                                    }

                                    binding.btnConvert.text = getString(R.string.convert_wallet)
                                }
                            } else {
                                binding.etConvertAmount.setTextColor(
                                    ContextCompat.getColor(
                                        this@PaymentConvertActivity,
                                        R.color.textColor3
                                    )
                                )
                                if (binding.tvError.text == getString(R.string.insufficient_balance)
                                    || binding.tvError.text == getString(R.string.not_allowed_to_convert)
                                ) {
                                    binding.tvError.visibility = View.GONE
                                    binding.tvError.text = ""
                                }

                                // An empty field resets the converted amount to zero.
                                binding.tvConvertedAmount.text = toPrecision(0.0, 2, false)

                                binding.btnConvert.text = getString(R.string.convert_wallet)
                            }
                        }
                    } else {
                        binding.etConvertAmount.setTextColor(
                            ContextCompat.getColor(
                                this@PaymentConvertActivity,
                                R.color.textColor3
                            )
                        )
                        if (binding.tvError.text == getString(R.string.insufficient_balance)
                            || binding.tvError.text == getString(R.string.not_allowed_to_convert)
                        ) {
                            binding.tvError.visibility = View.GONE
                            binding.tvError.text = ""
                        }
                        binding.btnConvert.text = getString(R.string.convert_wallet)
                    }
                }
            }
        )

        // Swaps the source and destination wallets. updateConvertWallet then clears the input;
        // that setText fires the watcher again, which resets the error and the button text.
        binding.btnSwitchConvert.setOnClickListener(
            View.OnClickListener { v: View ->
                buttonOneClick(v)

                val fromWallet = viewmodel.fromWallet
                viewmodel.fromWallet = viewmodel.toWallet
                viewmodel.toWallet = fromWallet

                updateConvertWallet()
            }
        )

        // Checks the entry again on click, because the watcher does not run when nothing has been
        // typed.
        binding.btnConvert.setOnClickListener(
            View.OnClickListener { v: View ->
                buttonOneClick(v)

                // Clearing focus first fires the focus listener if the field had focus. That
                // empties a non-positive entry, so the isNotEmpty check below sees it as missing.
                binding.etConvertAmount.clearFocus()
                binding.etConvertAmount.setTextColor(
                    ContextCompat.getColor(
                        this@PaymentConvertActivity,
                        R.color.textColor3
                    )
                )
                binding.tvError.visibility = View.GONE
                binding.tvError.text = ""

                if (binding.etConvertAmount.text.toString().isNotEmpty()) {
                    // With no source wallet loaded, the click does nothing beyond resetting the
                    // error.
                    viewmodel.fromWallet?.apply {
                        try {
                            if (binding.etConvertAmount.cleanDoubleValue > amount?.toDouble() ?: 0.0) {
                                binding.etConvertAmount.setTextColor(
                                    ContextCompat.getColor(
                                        this@PaymentConvertActivity,
                                        R.color.textColor5
                                    )
                                )
                                binding.tvError.visibility = View.VISIBLE
                                binding.tvError.text = getString(R.string.insufficient_balance)
                            } else {
                                // Uses the converted amount the watcher last displayed. If that
                                // label does not parse as a double, the exception is caught below
                                // and no dialog opens.
                                if (binding.tvConvertedAmount.text.toString().toDouble() <= 0.0) {
                                    binding.etConvertAmount.setTextColor(
                                        ContextCompat.getColor(
                                            this@PaymentConvertActivity,
                                            R.color.textColor5
                                        )
                                    )
                                    binding.tvError.visibility = View.VISIBLE
                                    binding.tvError.text = getString(R.string.not_allowed_to_convert)
                                } else {
                                    // The dialog reports the PIN and its own callback listener.
                                    // The listener is stored first so that the loading and
                                    // response events from appToken reach the dialog.
                                    val paymentPinVerificationDialog = PaymentPinVerificationDialogFragment.newInstance(
                                        this@PaymentConvertActivity, object : PaymentPinVerificationDialogFragment.PaymentPinVerificationListener {
                                            override fun onPaymentPin(
                                                pinNumber: String,
                                                paymentPinVerificationCallbackListener: PaymentPinVerificationDialogFragment.PaymentPinVerificationCallbackListener
                                            ) {
                                                this@PaymentConvertActivity.paymentPinVerificationCallbackListener = paymentPinVerificationCallbackListener
                                                appToken(pinNumber)
                                            }
                                        }
                                    )
                                    paymentPinVerificationDialog.show(supportFragmentManager, PaymentScanQRSuccessfulDialogFragment::class.java.canonicalName)
                                    // Posted to the main looper so it runs after show's fragment
                                    // transaction has created the dialog. The null-safe calls skip
                                    // the settings if no dialog exists yet.
                                    Handler(Looper.getMainLooper()).post {
                                        paymentPinVerificationDialog.dialog?.setCancelable(false)
                                        // On dismissal, the listener is dropped so that later
                                        // loading and response events are no longer forwarded to
                                        // the closed dialog.
                                        paymentPinVerificationDialog.dialog?.setOnDismissListener {
                                            pinCode = false
                                            paymentPinVerificationCallbackListener = null
                                        }
                                    }
                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    binding.etConvertAmount.setTextColor(
                        ContextCompat.getColor(
                            this@PaymentConvertActivity,
                            R.color.textColor5
                        )
                    )
                    binding.tvError.visibility = View.VISIBLE
                    binding.tvError.text = getString(R.string.please_enter_amount)
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()

        // Balances reload on every resume unless pinCode is set. Returning to the screen therefore
        // refreshes the wallets and clears the entered amount.
        if (!pinCode) {
            walletBalance()
        } else {
            pinCode = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A RESULT_OK for request 220601 carries the PIN under "FenlelixPin" and takes the same
        // token-then-convert path as the dialog.
        if (requestCode == 220601 && resultCode == Activity.RESULT_OK) {
            // A missing extra passes null as the PIN; appToken accepts that.
            appToken(data?.getStringExtra("FenlelixPin"))
        }
    }

    /**
     * Reads the balance list and fills the wallet cards, the MYR wallet in slot 2 and the USD
     * wallet in slot 1. Wallets with any other walletDisplay are ignored.
     */
    private fun walletBalance() {

        viewmodel.walletBalance(true).observe(this) {
            if (it?.status == SUCCESS) {
                (it.data as WalletBalanceResponse?)?.let {

                    it.data?.let { wallets ->
                        wallets.forEach {
                            // For each wallet, a match with the requested source wins, then a
                            // match with the requested destination, then the default for an empty
                            // slot. MYR fills an empty destination and USD fills an empty source.
                            // With no extras, the result is USD to MYR.
                            if (it.walletDisplay == "MYR") {
                                binding.tvCashWallet2.text = getString(R.string.cash_wallet, it.walletDisplay)
                                binding.tvAmount2.text = toPrecision((it.amount ?: "0").toDouble(), 2, false)
                                binding.tvCurrency2.text = it.walletDisplay
                                binding.tvEstAmount2.text = getString(
                                    R.string.est_cash_wallet,
                                    it.estWalletDisplay, toPrecision((it.estAmount ?: "0").toDouble(), 2, false)
                                )

                                if (fromWalletId == it.walletId || fromWallet == it.walletDisplay) {
                                    viewmodel.fromWallet = it
                                } else if (toWalletId == it.walletId || toWallet == it.walletDisplay) {
                                    viewmodel.toWallet = it
                                } else if (viewmodel.toWallet == null) {
                                    viewmodel.toWallet = it
                                }
                            } else if (it.walletDisplay == "USD") {
                                binding.tvCashWallet1.text = getString(R.string.cash_wallet, it.walletDisplay)
                                binding.tvAmount1.text = toPrecision((it.amount ?: "0").toDouble(), 2, false)
                                binding.tvCurrency1.text = it.walletDisplay
                                binding.tvEstAmount1.text = getString(
                                    R.string.est_cash_wallet,
                                    it.estWalletDisplay, toPrecision((it.estAmount ?: "0").toDouble(), 2, false)
                                )

                                if (fromWalletId == it.walletId || fromWallet == it.walletDisplay) {
                                    viewmodel.fromWallet = it
                                } else if (toWalletId == it.walletId || toWallet == it.walletDisplay) {
                                    viewmodel.toWallet = it
                                } else if (viewmodel.fromWallet == null) {
                                    viewmodel.fromWallet = it
                                }
                            }
                        }

                        // A wallet kept from an earlier load is replaced by its reloaded copy.
                        viewmodel.fromWallet?.let { f -> wallets.firstOrNull { w -> w.walletId == f.walletId } }?.let { viewmodel.fromWallet = it }
                        viewmodel.toWallet?.let { t -> wallets.firstOrNull { w -> w.walletId == t.walletId } }?.let { viewmodel.toWallet = it }

                        // Runs after each successful load, so it redraws both sides and clears any
                        // amount typed before the reload.
                        updateConvertWallet()
                    }
                }
            }
        }
    }

    /**
     * The PIN defaults to null. The conversion starts only after a successful token response that
     * carries a token.
     */
    fun appToken(pinNumber: String? = null) {

        viewmodel.appToken().observe(this) {
            if (it?.status == SUCCESS) {
                (it.data as AppTokenResponse?)?.let {
                    it.data?.let {
                        appConvertMoney(it, pinNumber)
                    } ?: kotlin.run {
                        // A successful response with no token ends the loading state here, because
                        // appConvertMoney is never called to do it.
                        viewmodel.mLoading.value = false
                    }
                }
            }
        }
    }

    private fun appConvertMoney(token: String, pinNumber: String?) {

        // The amount is sent as the Kotlin string of the parsed value, for example "50.0" for an
        // entry of "50". A wallet that is not set is sent as an empty id.
        viewmodel.appConvertMoney(
            binding.etConvertAmount.cleanDoubleValue.toString(),
            viewmodel.toWallet?.walletId ?: "",
            viewmodel.fromWallet?.walletId ?: "",
            "",
            token,
            pinNumber
        ).observe(this) {
            if (it?.status == SUCCESS) {
                (it.data as AppConvertMoneyResponse?)?.let {
                    // The PIN dialog, if open, receives every response, whether it succeeded or
                    // failed, before this screen acts on it.
                    paymentPinVerificationCallbackListener?.appConvertMoneyResponse(it)

                    if (it.status) {
                        // Both wallets are asserted non-null here, so this path requires that
                        // walletBalance has set both slots.
                        val paymentConvertSuccessfulDialog = PaymentConvertSuccessfulDialogFragment.newInstance(
                            binding.etConvertAmount.text.toString(),
                            viewmodel.fromWallet!!,
                            viewmodel.toWallet!!,
                            it.data?.successfulTime ?: "",
                            "${it.data?.toWalletNewBalance} ${it.data?.toWalletNewBalanceDisplay}",
                            object : PaymentConvertSuccessfulDialogFragment.PaymentConvertSuccessfulListener {
                                // Pressing OK and dismissing the dialog give the same result:
                                // RESULT_OK with the source wallet's display name under
                                // "WalletType".
                                override fun onOkClicked() {
                                    val intent = Intent()
                                    intent.putExtra("WalletType", viewmodel.fromWallet?.walletDisplay)
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                }
                            }
                        )
                        paymentConvertSuccessfulDialog.show(supportFragmentManager, PaymentSendSuccessfulDialogFragment::class.java.canonicalName)
                        // Deferred for the same reason as with the PIN dialog, so that the dialog
                        // exists before it is set to non-cancelable and given a dismiss listener.
                        Handler(Looper.getMainLooper()).post {
                            paymentConvertSuccessfulDialog.dialog?.setCancelable(false)
                            paymentConvertSuccessfulDialog.dialog?.setOnDismissListener {
                                val intent = Intent()
                                intent.putExtra("WalletType", viewmodel.fromWallet?.walletDisplay)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                        }
                    } else {
                        // Two known server messages are mapped to local strings; any other message
                        // is shown as received. For a PIN mismatch the text is set but the label
                        // stays hidden.
                        binding.tvError.visibility = View.VISIBLE
                        binding.tvError.text =
                            if (it.msg == "Not allowed to do convert") getString(R.string.not_allowed_to_convert)
                            else if (it.msg == "Confirm pin does not match") {
                                binding.tvError.visibility = View.GONE
                                getString(R.string.fenlelix_pin_doesnt_match)
                            } else it.msg
                    }
                }
            }
        }
    }

    /**
     * Shows the icon and name for each wallet, using icon resource 0 for any currency other than
     * MYR or USD. It resets the input only when a source wallet exists, and it zeroes the
     * converted amount only when a destination exists.
     */
    private fun updateConvertWallet() {
        viewmodel.fromWallet?.apply {
            binding.ivConvertFrom.setImageResource(
                when (walletDisplay) {
                    "MYR" -> R.drawable.ic_payment_myr
                    "USD" -> R.drawable.ic_payment_usd
                    else -> 0
                }
            )
            binding.tvConvertFrom.text = walletDisplay

            binding.etConvertAmount.setTextColor(
                ContextCompat.getColor(
                    this@PaymentConvertActivity,
                    R.color.textColor3
                )
            )
            // Clearing the text triggers the watcher, which resets the error and the button text
            // for the newly chosen wallets.
            binding.etConvertAmount.setText("")
            binding.etConvertAmount.hint = "0.00"
        }

        viewmodel.toWallet?.apply {
            binding.ivConvertTo.setImageResource(
                when (walletDisplay) {
                    "MYR" -> R.drawable.ic_payment_myr
                    "USD" -> R.drawable.ic_payment_usd
                    else -> 0
                }
            )
            binding.tvConvertTo.text = walletDisplay

            binding.tvConvertedAmount.text = toPrecision(0.0, 2, false)
        }
    }
}
