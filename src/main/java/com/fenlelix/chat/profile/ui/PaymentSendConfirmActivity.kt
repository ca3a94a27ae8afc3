/*
 * Lets the user pay a member from one of their wallets: pick the wallet, type an amount and
 * remark, then enter the payment PIN. onCreate reads the recipient extras, wires the buttons and
 * loads the wallets through walletBalance, which keeps selectedWallet current. checkAndAskPin
 * validates the amount and opens the PIN dialog; its callback runs appToken, which on a token runs
 * appTransferMoney. The transfer response goes back to the PIN dialog through
 * paymentPinVerificationCallbackListener, held only while that dialog is open, and on success
 * showSuccess shows the dialog from showSuccessDialog, which subclasses override, and ends the
 * screen. The viewmodel's mLoading drives both the screen's loading popup and the PIN dialog.
 */
package com.fenlelix.chat.profile.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.fenlelix.chat.AvatarGenerator
import com.fenlelix.chat.ConversionUtils.toPrecision
import com.fenlelix.chat.R
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.api.StatusAPI.SUCCESS
import com.fenlelix.chat.databinding.ActivityPaymentSendConfirmBinding
import com.fenlelix.chat.profile.model.response.AppTokenResponse
import com.fenlelix.chat.profile.model.response.AppTransferMoneyResponse
import com.fenlelix.chat.profile.model.response.WalletBalanceResponse
import com.fenlelix.chat.profile.vm.PaymentViewmodel

/**
 * Sends money to the member picked on PaymentChooseRecipientActivity (extras "ToUsername" and
 * "ToUsernameIcon"): the wallet to pay from, the amount and a remark, then the payment PIN in
 * PaymentPinVerificationDialogFragment. The transfer goes with a one-time token; the server checks
 * the PIN and the balance. After the success dialog the screen ends with RESULT_OK and the paying
 * wallet under "WalletType".
 */
open class PaymentSendConfirmActivity : BaseActivity() {

    lateinit var binding: ActivityPaymentSendConfirmBinding
    lateinit var viewmodel: PaymentViewmodel
    /**
     * Set in the PIN dialog's onPaymentPin callback and cleared when that dialog is dismissed;
     * loading changes and the transfer response are forwarded through it.
     */
    var paymentPinVerificationCallbackListener: PaymentPinVerificationDialogFragment.PaymentPinVerificationCallbackListener? =
        null

    /**
     * Protected so a subclass's success dialog can name the payee; empty when the extra is
     * missing.
     */
    protected var toUsername: String = ""
    private var toUsernameIcon: String? = null
    private var walletBalanceResponse: WalletBalanceResponse? = null
    /**
     * Null until the wallets load; checkAndAskPin refuses to continue while it is null.
     */
    private var selectedWallet: WalletBalanceResponse.WalletBalanceData? = null

    companion object {
        const val RequestCode = 220504
        const val ToUsername = "ToUsername"
        const val ToUsernameIcon = "ToUsernameIcon"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_send_confirm)
        viewmodel = ViewModelProviders.of(this).get(PaymentViewmodel::class.java)
        binding.lifecycleOwner = this

        toUsername = intent.getStringExtra(ToUsername) ?: ""
        toUsernameIcon = intent.getStringExtra(ToUsernameIcon)

        // The loading state also goes to the PIN dialog while it is open.
        viewmodel.mLoading.observe(this) {
            paymentPinVerificationCallbackListener?.onLoading(it)
            if (it) popup.popupLoading(rootView) else popup.dismissPopupLoading()
        }

        binding.ivBack.setOnClickListener { onBackPressed() }

        showRecipient()
        // Opens the recipient chooser in change mode; its answer arrives in onActivityResult.
        binding.tvChangeRecipient.setOnClickListener {
            buttonOneClick(it)
            val intent = Intent(this, PaymentChooseRecipientActivity::class.java)
            intent.putExtra(PaymentChooseRecipientActivity.ChangeContact, true)
            startActivityForResult(intent, PaymentChooseRecipientActivity.RequestCode)
        }

        binding.etAmount.setCurrency("")
        binding.etAmount.setDelimiter(false)
        binding.etAmount.setSpacing(false)
        binding.etAmount.setDecimals(true)
        binding.etAmount.setSeparator("")

        binding.lySelectWallet.setOnClickListener {
            buttonOneClick(it)
            // Does nothing until the wallet list has loaded.
            walletBalanceResponse?.let { response ->
                SelectWalletDialogFragment.newInstance(response, object : SelectWalletDialogFragment.SelectWalletListener {
                    override fun walletSelected(selectedWallet: WalletBalanceResponse.WalletBalanceData) {
                        // The qualified this sets the activity's field, which the parameter of the
                        // same name would otherwise hide.
                        this@PaymentSendConfirmActivity.selectedWallet = selectedWallet
                        updateWallet()
                    }
                }).show(supportFragmentManager, SelectWalletDialogFragment::class.java.canonicalName)
            }
        }

        binding.btnPay.setOnClickListener {
            buttonOneClick(it)
            binding.etAmount.clearFocus()
            checkAndAskPin()
        }

        walletBalance()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK answer carrying ToUsername replaces the recipient; the icon is replaced
        // together with it, even with null.
        if (requestCode == PaymentChooseRecipientActivity.RequestCode && resultCode == Activity.RESULT_OK && data != null) {
            data.getStringExtra(ToUsername)?.let {
                toUsername = it
                toUsernameIcon = data.getStringExtra(ToUsernameIcon)
                showRecipient()
            }
        }
    }

    private fun showRecipient() {
        binding.tvToUsername.text = toUsername
        // Fallback avatar labelled with the username minus its first "btd", e.g. "btd1234" shows
        // "1234".
        val avatar = AvatarGenerator.AvatarBuilder(this)
            .setLabel(toUsername.replaceFirst("btd", ""))
            .setAvatarSize(120)
            .setTextSize(25)
            .toCircle()
            .setBackgroundColor(ContextCompat.getColor(this, R.color.paymentRecipientDefaultBackgroundColor))
            .setTextColor(ContextCompat.getColor(this, R.color.textColor3))
            .build()
        if (!toUsernameIcon.isNullOrEmpty()) {
            // The remote icon is loaded with the generated avatar shown if loading fails.
            Glide.with(this).load(toUsernameIcon).error(avatar).into(binding.ivAvatar)
        } else {
            binding.ivAvatar.setImageDrawable(avatar)
        }
    }

    /**
     * Loads the wallets; the one already picked stays picked (with its new balance), else the
     * first wallet is taken.
     */
    private fun walletBalance() {
        viewmodel.walletBalance(true).observe(this) {
            if (it?.status == SUCCESS) {
                (it.data as WalletBalanceResponse?)?.let { response ->
                    if (!response.status) return@let
                    walletBalanceResponse = response
                    val wallets = response.data ?: emptyList()
                    // Keeps the same wallet id with its new data if it is still listed, else the
                    // first wallet; with no wallets the choice becomes null and the display is not
                    // updated.
                    selectedWallet = wallets.firstOrNull { w -> w.walletId == selectedWallet?.walletId }
                        ?: wallets.firstOrNull()
                    updateWallet()
                }
            }
        }
    }

    private fun updateWallet() {
        selectedWallet?.let {
            // Only MYR and USD have icons; any other currency sets resource 0, which clears the
            // image.
            binding.ivWallet.setImageResource(
                when (it.walletDisplay) {
                    "MYR" -> R.drawable.ic_payment_myr
                    "USD" -> R.drawable.ic_payment_usd
                    else -> 0
                }
            )
            binding.tvPaymentMethod.text = getString(R.string.cash_wallet, it.walletDisplay)
            binding.tvWalletBalance.text = getString(
                R.string.payment_wallet_balance,
                toPrecision((it.amount ?: "0").toDouble(), 2, false), it.walletDisplay
            )
            binding.tvCurrency.text = it.walletDisplay
        }
    }

    private fun showError(message: String?) {
        // Null or empty hides the error line.
        binding.tvError.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvError.text = message ?: ""
    }

    /**
     * The amount must be positive and within the wallet's balance before the PIN is asked.
     */
    private fun checkAndAskPin() {
        showError(null)
        val wallet = selectedWallet
        if (wallet == null) {
            showError(getString(R.string.payment_select_wallet))
            return
        }
        // An empty field counts as 0.0, which the next check rejects.
        val amount = if (binding.etAmount.text.toString().isEmpty()) 0.0 else binding.etAmount.cleanDoubleValue
        if (amount <= 0.0) {
            showError(getString(R.string.please_enter_amount))
            return
        }
        // A null or unparseable balance counts as 0; e.g. balance "50.00" lets 50.00 through but
        // not 50.01.
        if (amount > (wallet.amount?.toDoubleOrNull() ?: 0.0)) {
            showError(getString(R.string.insufficient_balance))
            return
        }

        val paymentPinVerificationDialog = PaymentPinVerificationDialogFragment.newInstance(
            this, object : PaymentPinVerificationDialogFragment.PaymentPinVerificationListener {
                override fun onPaymentPin(
                    pinNumber: String,
                    paymentPinVerificationCallbackListener: PaymentPinVerificationDialogFragment.PaymentPinVerificationCallbackListener
                ) {
                    this@PaymentSendConfirmActivity.paymentPinVerificationCallbackListener = paymentPinVerificationCallbackListener
                    appToken(pinNumber)
                }
            }
        )
        paymentPinVerificationDialog.show(supportFragmentManager, PaymentPinVerificationDialogFragment::class.java.canonicalName)
        // Posted so it runs after show's transaction has created the dialog, which is null before
        // that.
        Handler(Looper.getMainLooper()).post {
            paymentPinVerificationDialog.dialog?.setCancelable(false)
            // Dismissal clears the listener so later loading states and responses are not sent to
            // a closed dialog.
            paymentPinVerificationDialog.dialog?.setOnDismissListener {
                paymentPinVerificationCallbackListener = null
            }
        }
    }

    private fun appToken(pinNumber: String) {
        // Each PIN entry starts a new token request and observes its own LiveData.
        viewmodel.appToken().observe(this) {
            if (it?.status == SUCCESS) {
                (it.data as AppTokenResponse?)?.let { response ->
                    response.data?.let { token ->
                        appTransferMoney(token, pinNumber)
                    } ?: run {
                        viewmodel.mLoading.value = false
                        showError(response.msg ?: getString(R.string.error_something_went_wrong))
                    }
                }
            }
        }
    }

    private fun appTransferMoney(token: String, pinNumber: String) {
        // Without a chosen wallet nothing is sent.
        val wallet = selectedWallet ?: return
        // The amount is sent as the Double's text, e.g. 10 is sent as "10.0".
        val amount = binding.etAmount.cleanDoubleValue.toString()
        val remark = binding.etRemark.text?.toString()?.trim() ?: ""
        // A null wallet id is sent as an empty string.
        viewmodel.appTransferMoney(toUsername, amount, wallet.walletId ?: "", remark, token, pinNumber).observe(this) {
            if (it?.status == SUCCESS) {
                (it.data as AppTransferMoneyResponse?)?.let { response ->
                    // The PIN dialog closes on success and on errors other than a wrong PIN.
                    paymentPinVerificationCallbackListener?.appTransferMoneyResponse(response)
                    if (response.status) {
                        showSuccess(wallet, amount, remark, response.data?.successfulTime ?: "")
                    } else if (response.msg != "Confirm pin does not match") {
                        showError(response.msg)
                    }
                }
            } else {
                // Any non-success status shows the generic error here; the PIN dialog is not told.
                showError(getString(R.string.error_something_went_wrong))
            }
        }
    }

    private fun showSuccess(wallet: WalletBalanceResponse.WalletBalanceData, amount: String, remark: String, successfulTime: String) {
        // One action used both by the dialog's OK and by its dismissal.
        val finishWithResult = {
            val intent = Intent()
            intent.putExtra("WalletType", wallet.walletDisplay)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        val dialog = showSuccessDialog(wallet, amount, remark, successfulTime, finishWithResult)
        Handler(Looper.getMainLooper()).post {
            dialog.dialog?.setCancelable(false)
            // The isFinishing check keeps a dismissal that follows OK from setting the result and
            // finishing a second time.
            dialog.dialog?.setOnDismissListener { if (!isFinishing) finishWithResult() }
        }
    }

    /** The success dialog; its OK ends the screen through done. */
    protected open fun showSuccessDialog(
        wallet: WalletBalanceResponse.WalletBalanceData, amount: String, remark: String, successfulTime: String, done: () -> Unit
    ): DialogFragment {
        // The default success dialog; the QR subclass swaps in its own.
        val dialog = PaymentSendSuccessfulDialogFragment.newInstance(
            toUsername, amount, wallet, remark, successfulTime,
            object : PaymentSendSuccessfulDialogFragment.PaymentSendSuccessfulListener {
                override fun onOkClicked() {
                    done()
                }
            }
        )
        dialog.show(supportFragmentManager, PaymentSendSuccessfulDialogFragment::class.java.canonicalName)
        return dialog
    }
}
