/*
 * Builds the settings screen: it binds a SetProfileViewmodel to the layout, wires each row to
 * another activity or an external link, and draws the user's profile and product packages from the
 * viewmodel's mMe LiveData. Several rows, and the wallet fetch, apply only when SharedPrefs holds
 * a non-zero fenlelixUserId and a non-empty fenlelixUsername. The horizontal product list and the
 * mMe observer both fill the same package-detail views, so whichever of them ran last decides what
 * is shown. The viewmodel is registered with the default EventBus between onStart and onStop, and
 * logout and policy results come back through observed LiveData.
 */
package com.fenlelix.chat.profile.ui

import android.Manifest
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlelix.chat.ConversionUtils
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.AlertListener
import com.fenlelix.chat.Utils.AlertUtils
import com.fenlelix.chat.Utils.TextUtils
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.Utils.UserUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.databinding.ActivitySettingsBinding
import com.fenlelix.chat.home.adapter.SelectedProductAdapter
import com.fenlelix.chat.home.model.ProductPackage
import com.fenlelix.chat.home.model.ProductProvider
import com.fenlelix.chat.home.ui.ScanQRActivity
import com.fenlelix.chat.home.ui.SelectLanguage2Activity
import com.fenlelix.chat.profile.model.response.WalletBalanceResponse
import com.fenlelix.chat.profile.vm.SetProfileViewmodel
import com.bumptech.glide.Glide
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import com.rajat.pdfviewer.PdfViewerActivity
import com.rajat.pdfviewer.util.saveTo
import org.greenrobot.eventbus.EventBus

/**
 * Keeps no state beyond the three lateinit fields, and onCreate sets all of them before any
 * listener or observer can read them.
 */
class SettingsActivity : BaseActivity() {

    lateinit var viewmodel: SetProfileViewmodel
    lateinit var binding: ActivitySettingsBinding
    /**
     * Lists only the products the user holds a package for; the mMe observer reads its
     * selectedProduct so a refresh keeps showing the chosen product's details.
     */
    lateinit var selectedAdapter: SelectedProductAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()

        // binding must be assigned first, because every later step reaches the views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        viewmodel = ViewModelProviders.of(this).get(SetProfileViewmodel::class.java)

        // Shows the shared loading popup while mLoading is true and dismisses it on false; the
        // observer lives only as long as this activity.
        viewmodel.mLoading.observe(this, {
            if (it) popup.popupLoading(rootView) else popup.dismissPopupLoading()
        })

        binding.viewmodel = viewmodel
        // With a lifecycle owner set, LiveData-backed expressions in the layout update themselves.
        binding.lifecycleOwner = this

        binding.ivBack.setOnClickListener { onBackPressed() }

        binding.ivFenlelixFm.visibility = View.GONE
        binding.ivFenlelixFm.setOnClickListener {
            buttonOneClick(it)
            // Set before each handoff to an external ACTION_VIEW viewer; the terms row below does
            // the same.
            SharedPrefs.isGoingOutWithPermission = true
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://fm.example/")))
        }

        binding.viewProfile.setOnClickListener { openAccount() }

        binding.tvAboutStatus.setOnClickListener {
            // Seeds the edit dialog with the current away status, which is null if mMe has no
            // value yet; a saved value goes straight to saveProfileStatus.
            EditValueDialougFragment.newInstance(
                    getString(R.string.about),
                    viewmodel.mMe.value?.authourAwayStatus,
                    object : EditValueDialougFragment.EditValueListener {
                        override fun saveValue(newValue: String) {
                            viewmodel.saveProfileStatus(newValue)
                        }
                    },
                    100
            ).show(supportFragmentManager, "sd")
        }

        binding.tvProfileName.setOnClickListener {  }

        // This login check is read once here; the payment and referral rows use the same
        // condition, and onResume checks it again for the wallet.
        binding.ivMyQrCode.visibility = if (SharedPrefs.fenlelixUserId != 0L && !SharedPrefs.fenlelixUsername.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.ivMyQrCode.setOnClickListener {
            buttonOneClick(it)
            startActivity(Intent(this, MyQRCodeActivity::class.java))
        }

        // Underlined so the balances read as links; each opens the transaction history with
        // WalletType set to myr or usd.
        binding.tvMWalletBalance.paintFlags = binding.tvMWalletBalance.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvUWalletBalance.paintFlags = binding.tvUWalletBalance.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvMWalletBalance.setOnClickListener {
            buttonOneClick(it)

            val intent = Intent(this, PaymentTransactionsHistoryActivity::class.java)
            intent.putExtra("WalletType", "myr")
            startActivity(intent)
        }
        binding.tvUWalletBalance.setOnClickListener {
            buttonOneClick(it)

            val intent = Intent(this, PaymentTransactionsHistoryActivity::class.java)
            intent.putExtra("WalletType", "usd")
            startActivity(intent)
        }

        selectedAdapter = SelectedProductAdapter(this)
        selectedAdapter.listener = (object : SelectedProductAdapter.SelectedProductListener{
            // Looks up the held package whose productId matches the tapped provider; if mMe has no
            // value nothing changes, and a null product or no match clears the detail views but
            // leaves lyMyPackageInfo visibility as it was.
            override fun onSelected(index: Int, product: ProductProvider?) {
                viewmodel.mMe.value?.let {
                    val pp = product?.let { prod ->
                        it.productPackageArray.firstOrNull{ p -> p.productId == prod.providerId }
                    }
                    if (pp != null) {
                        binding.lyPolicyNo.visibility = if (!pp.policyNo.isNullOrEmpty()) View.VISIBLE else View.GONE
                        // The click listener is set again on every selection; it only asks the
                        // viewmodel for policy data, and the mGetPolicyDataResponse observer does
                        // the opening.
                        binding.tvPolicyNo.setOnClickListener {
                            viewmodel.getPolicyData()
                        }

                        binding.ivAccountStatus.setImageResource(UserUtils.getAccountStatusIcon(pp.protectStatus))
                        binding.tvAccountStatus.setText(getString(UserUtils.getAccountStatusText(pp.protectStatus)))
                        binding.tvCurrentPackage.setText(UserUtils.getCurrentPackageText(pp.packageName))
                        // The join date is shown in dd/MM/yyyy form, with true passed as the third
                        // argument.
                        binding.tvJoinDate.setText(TimeUtils.getDateFromTimestamp(pp.joinDate, "dd/MM/yyyy", true))
                        binding.tvPolicyNo.setText(pp.policyNo)
                    } else {
                        // Resource id 0 clears the image rather than loading one.
                        binding.ivAccountStatus.setImageResource(0)
                        binding.tvAccountStatus.setText("")
                        binding.tvCurrentPackage.setText("")
                        binding.tvJoinDate.setText("")
                        binding.tvPolicyNo.setText("")
                    }
                }
            }
        })
        binding.rvProduct.adapter = selectedAdapter
        // With nested scrolling off, the horizontal list does not pass its scroll on to an
        // enclosing scrolling parent.
        binding.rvProduct.isNestedScrollingEnabled = false
        binding.rvProduct.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.tvPolicyNo.paintFlags = binding.tvPolicyNo.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Hidden until a successful walletBalance result makes it visible.
        binding.lyWalletBalance.visibility = View.GONE

        // Calling this before observing loses nothing, since LiveData hands its latest value to an
        // observer when it attaches.
        viewmodel.getMyInfo()
        viewmodel.mMe.observe(this, {
            if (it != null) {
                binding.ivProfileRank.setImageResource(UserUtils.getRankIcon(it.ranking))
                binding.ivProfileOpenTrader.visibility = View.GONE
                // A null or non-numeric countryCode throws inside this block, and the catch then
                // clears the flag image.
                try {
                    Glide.with(this)
                            .load(UserUtils.getCountryIcon(((applicationContext) as MyApp).countryList, it.countryCode!!.toInt()))
                            .into(binding.ivProfileCountry)
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.ivProfileCountry.setImageResource(0)
                }
                // The name is trimmed before decoding; a null name leaves the previous text in
                // place.
                it.authourName?.let { name -> binding.tvProfileName.setText(TextUtils.getDecodedText(name.trim())) }
                binding.tvMemberId.setText(getString(R.string.member_id) + it.memberId)
                it.authourAwayStatus?.let { status -> binding.tvAboutStatus.setText(status) }

                // An empty or null avatar URI shows the default drawable, and a failed load falls
                // back to the same drawable.
                if (!it.authorAvatarUri.isNullOrEmpty())
                    Glide.with(this).load(it.authorAvatarUri).error(R.drawable.avatar).into(binding.ivAvatar)
                else
                    binding.ivAvatar.setImageResource(R.drawable.avatar)

                // Three outcomes: a non-empty array fills the details, an empty array clears them,
                // and a null array reaches the elvis block below.
                it.productPackageArray?.let { products ->
                    if (products.isNotEmpty()) {
                        // Order follows the app-wide productList, not the user's packages; with
                        // productList [A, B, C] and packages for C and A, the adapter gets [A, C].
                        val productlist = ArrayList<ProductProvider>()
                        ((applicationContext) as MyApp).productList.forEach { product ->
                            if (products.any { pp -> pp.productId == product.providerId })
                                productlist.add(product)
                        }
                        selectedAdapter.updateProducts(productlist)
                        // A selected product that the user no longer holds a package for gives
                        // null here, which hides the package block.
                        val pp = if (selectedAdapter.selectedProduct != null)
                            products.firstOrNull{ p -> p.productId == selectedAdapter.selectedProduct!!.providerId }
                        else {
                            // fall back to the first product the user holds a package for
                            var prod: ProductPackage? = null
                            ((applicationContext) as MyApp).productList.forEach { product ->
                                if(prod == null)
                                    // Only the first hit is kept: with productList [A, B, C] and
                                    // packages for C and B, prod is set at B and never replaced,
                                    // so B's details show.
                                    prod = products.firstOrNull { pp -> pp.productId == product.providerId }
                            }
                            prod
                        }

                        if (pp != null) {
                            binding.lyMyPackageInfo.visibility = View.VISIBLE
                            // The policy row appears only when the package has a non-empty
                            // policyNo.
                            binding.lyPolicyNo.visibility = if (!pp.policyNo.isNullOrEmpty()) View.VISIBLE else View.GONE
                            binding.tvPolicyNo.setOnClickListener {
                                viewmodel.getPolicyData()
                            }
                            binding.ivAccountStatus.setImageResource(UserUtils.getAccountStatusIcon(pp.protectStatus))
                            binding.tvAccountStatus.setText(getString(UserUtils.getAccountStatusText(pp.protectStatus)))
                            binding.tvCurrentPackage.setText(UserUtils.getCurrentPackageText(pp.packageName))
                            binding.tvJoinDate.setText(TimeUtils.getDateFromTimestamp(pp.joinDate, "dd/MM/yyyy", true))
                            binding.tvPolicyNo.setText(pp.policyNo)
                        } else {
                            binding.lyMyPackageInfo.visibility = View.GONE
                            binding.ivAccountStatus.setImageResource(0)
                            binding.tvAccountStatus.setText("")
                            binding.tvCurrentPackage.setText("")
                            binding.tvJoinDate.setText("")
                            binding.tvPolicyNo.setText("")
                        }
                    } else {
                        binding.lyMyPackageInfo.visibility = View.GONE
                        binding.ivAccountStatus.setImageResource(0)
                        binding.tvAccountStatus.setText("")
                        binding.tvCurrentPackage.setText("")
                        binding.tvJoinDate.setText("")
                        binding.tvPolicyNo.setText("")
                    }
                } ?: {
                    // Runs only when productPackageArray is null; the let block otherwise returns
                    // Unit, so the elvis lambda, called at once by the trailing (), is skipped.
                    binding.lyMyPackageInfo.visibility = View.GONE
                    binding.ivAccountStatus.setImageResource(0)
                    binding.tvAccountStatus.setText("")
                    binding.tvCurrentPackage.setText("")
                    binding.tvJoinDate.setText("")
                    binding.tvPolicyNo.setText("")
                }()
            }
        })

        binding.lyAccount.setOnClickListener {
            buttonOneClick(it)
            openAccount()
        }
        binding.lyPrivacy.setOnClickListener {
            buttonOneClick(it)
            startActivity(Intent(this, PrivacyActivity::class.java))
        }
        // Hidden, yet it still has a click listener.
        binding.lyMyCreditCard.visibility = View.GONE
        binding.lyMyCreditCard.setOnClickListener {
            buttonOneClick(it)
            startActivity(Intent(this, MyCreditCardActivity::class.java))
        }
        binding.lyPayment.visibility = if (SharedPrefs.fenlelixUserId != 0L && !SharedPrefs.fenlelixUsername.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.lyPayment.setOnClickListener {
            buttonOneClick(it)
            startActivity(Intent(this, PaymentActivity::class.java))
        }
        binding.lyBackup.setOnClickListener {
            buttonOneClick(it)
            startActivity(Intent(this, BackupActivity::class.java))
        }
        binding.lyContactus.setOnClickListener {
            buttonOneClick(it)
            startActivity(Intent(this, ContactUsActivity::class.java))
        }
        binding.lyTermsCondition.setOnClickListener {
            buttonOneClick(it)
            SharedPrefs.isGoingOutWithPermission = true
            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://chat.example/terms-of-use")))
        }
        binding.lyAppinfo.setOnClickListener {
            buttonOneClick(it)
            startActivity(Intent(this, AppInfoActivity::class.java))
        }
        binding.lyChatweb.setOnClickListener {
            buttonOneClick(it)
            // This snackbar appears when any requested permission is denied, and it offers a
            // button that opens the app's system settings.
            val builder = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(binding.rootLayout, "Camera and audio access is needed to take pictures of your dog")
            builder.withOpenSettingsButton("Settings")

            val feedbackViewMultiplePermissionListener: MultiplePermissionsListener = object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // The scanner opens only when the report lists no denials; a null report makes
                    // the comparison false, so nothing opens.
                    if (report?.deniedPermissionResponses?.size == 0) {
                        val intent = Intent(this@SettingsActivity, ScanQRActivity::class.java)
                        startActivity(intent)
                    }
                }
                override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest?>?, token: PermissionToken?) {
                    // Lets the system permission prompt go ahead instead of stopping at the
                    // rationale step.
                    token?.continuePermissionRequest()
                }
            }

            // The composite passes the same report to both the scan launcher and the snackbar
            // listener; permission errors are ignored by the empty error listener.
            Dexter.withActivity(this).withPermissions(Manifest.permission.CAMERA)
                    .withListener(CompositeMultiplePermissionsListener(feedbackViewMultiplePermissionListener, builder.build())).withErrorListener { }.check()
        }

        binding.lyReferral.visibility = if (SharedPrefs.fenlelixUserId != 0L && !SharedPrefs.fenlelixUsername.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.lyReferral.setOnClickListener {
            buttonOneClick(it)
            startActivity(Intent(this, MyQRCodeActivity::class.java))
        }
        binding.lyAppLanguage.setOnClickListener {
            buttonOneClick(it)
            startActivity(Intent(this, SelectLanguage2Activity::class.java))
        }
        binding.lyLogout.setOnClickListener {
            buttonOneClick(it)
            // Logout is only requested after the user confirms; cancelling does nothing.
            AlertUtils.simpleAlert(this, getString(R.string.logout_msg), object : AlertListener {
                override fun onOkClicked() {
                    viewmodel.logout()
                }

                override fun onCancelClicked() {
                }
            })
        }
        // The version label is fixed text set here.
        binding.appVersion.setText("1.0.31 (118)")

        viewmodel.mLogoutResponse.observe(this, {
            // Each of the three timers on MyApp is cancelled, purged and nulled in its own try, so
            // an exception on one does not stop the others or logoutPartially.
            if (it.status) {
                // cancel login pending events timer
                try {
                    (application as MyApp).loginPendingEventsTimer?.cancel()
                    (application as MyApp).loginPendingEventsTimer?.purge()
                    (application as MyApp).loginPendingEventsTimer = null
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // cancel pending messages timer
                try {
                    (application as MyApp).pendingMessagesTimer?.cancel()
                    (application as MyApp).pendingMessagesTimer?.purge()
                    (application as MyApp).pendingMessagesTimer = null
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // cancel pending messages-file timer
                try {
                    (application as MyApp).pendingMessagesFileTimer?.cancel()
                    (application as MyApp).pendingMessagesFileTimer?.purge()
                    (application as MyApp).pendingMessagesFileTimer = null
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // Runs only when the logout response reports success; on failure the timers and
                // stored session are left as they were.
                SharedPrefs.logoutPartially(this)
            }
        })

        // Opens the policy PDF from its URL only when status is true and policyInfo is present;
        // the viewer asks where to save each time.
        viewmodel.mGetPolicyDataResponse.observe(this, {
            if (it.status) {
                it.data?.policyInfo?.let { policyUrl ->
                    startActivity(PdfViewerActivity.launchPdfFromUrl(this, policyUrl, getString(R.string.policy), saveTo.ASK_EVERYTIME, false))
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Registers the viewmodel, not this activity, so its subscriber methods get events only
        // between onStart and onStop; the unregister in onStop keeps this pairing balanced.
        EventBus.getDefault().register(viewmodel)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a login completed after onCreate still loads the balances;
        // each call observes a new LiveData returned by walletBalance().
        if (SharedPrefs.fenlelixUserId != 0L && !SharedPrefs.fenlelixUsername.isNullOrEmpty())
            walletBalance()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(viewmodel)
    }

    /**
     * Used by both the profile header and the account row.
     */
    fun openAccount() {
        startActivity(Intent(this, AccountActivity::class.java))
    }

    private fun walletBalance() {
        viewmodel.walletBalance().observe(this, { api ->
            when (api?.status) {
                StatusAPI.SUCCESS -> {
                    // The payload is cast to a nullable WalletBalanceResponse, so a null body
                    // skips the update and leaves the balance block hidden.
                    val res = api.data as WalletBalanceResponse?
                    res?.let {
                        it.data?.let { balances ->
                            binding.lyWalletBalance.visibility = View.VISIBLE
                            // Only MYR and USD entries are shown and other wallet codes are
                            // ignored; a missing amount is shown as 0.0, passed to toPrecision
                            // with 2 as the precision.
                            balances.forEach { balance ->
                                when (balance.walletDisplay) {
                                    "MYR" -> {
                                        binding.tvMWalletBalance.text = ConversionUtils.toPrecision(balance.amount?.toDouble() ?: 0.0, 2, false)
                                    }
                                    "USD" -> {
                                        binding.tvUWalletBalance.text = ConversionUtils.toPrecision(balance.amount?.toDouble() ?: 0.0, 2, false)
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        })
    }
}
