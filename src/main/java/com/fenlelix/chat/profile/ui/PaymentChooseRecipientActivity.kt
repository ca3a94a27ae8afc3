/*
 * Lets the user pick a payment recipient from locally stored Author records, shown as a horizontal
 * recent row and a searchable vertical list. Both lists come from Realm queries on one Realm
 * instance opened in onCreate and closed in onDestroy. Both queries exclude the user's own number,
 * authors without a name and suspended authors. Tapping a recipient either returns the chosen
 * username and avatar to the caller in change-contact mode, or opens PaymentSendConfirmActivity
 * and, when that screen succeeds, passes its WalletType back and finishes. A community fetch
 * started at the end of onCreate redraws both lists when it succeeds.
 */
package com.fenlelix.chat.profile.ui

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.databinding.ActivityPaymentChooseRecipientBinding
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.response.GetAppCommunityResponse
import com.fenlelix.chat.profile.adapter.PaymentSendAdapter
import com.fenlelix.chat.profile.adapter.PaymentSendRecentAdapter
import com.fenlelix.chat.profile.vm.PaymentViewmodel
import io.realm.Realm
import io.realm.Sort

class PaymentChooseRecipientActivity : BaseActivity() {

    companion object {
        /**
         * The confirm screen is launched with RequestCode + 1, which is 220504, and
         * onActivityResult matches only that value.
         */
        const val RequestCode = 220503
        /**
         * Intent extra key. When it is true, the picked recipient is returned to the caller
         * instead of starting a payment.
         */
        const val ChangeContact = "ChangeContact"
    }

    lateinit var binding: ActivityPaymentChooseRecipientBinding
    lateinit var viewmodel: PaymentViewmodel
    /**
     * Assigned only when the recent query finds at least one author, so any later use must check
     * isInitialized first.
     */
    lateinit var paymentSendRecentAdapter: PaymentSendRecentAdapter
    lateinit var paymentSendAdapter: PaymentSendAdapter
    /**
     * Read once from the launching intent's extras. It stays false when there are no extras or the
     * key is missing.
     */
    private var changeContact: Boolean = false
    /**
     * Shared by both queries and both adapters. It must stay open while their results are shown,
     * which is why it is closed in onDestroy.
     */
    private lateinit var realm: Realm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_choose_recipient)
        viewmodel = ViewModelProviders.of(this).get(PaymentViewmodel::class.java)

        intent?.extras?.let {
            changeContact = it.getBoolean(ChangeContact, false)
        }

        // Shows or hides the loading popup over the activity's root view as the view model's
        // loading flag changes.
        viewmodel.mLoading.observe(this) {
            if (it) {
                getPopup().popupLoading(rootView as ViewGroup)
            } else {
                getPopup().dismissPopupLoading()
            }
        }

        binding.lifecycleOwner = this
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // The SearchView's inner text field is looked up by its appcompat id so its size, hint and
        // colours can be restyled.
        binding.svName.run {
            val svText =
                findViewById<View>(androidx.appcompat.R.id.search_src_text) as SearchView.SearchAutoComplete
            svText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            svText.hint = getString(R.string.enter_a_name)
            svText.setTextColor(ContextCompat.getColor(this@PaymentChooseRecipientActivity, R.color.textColor1))
            svText.setHintTextColor(ContextCompat.getColor(this@PaymentChooseRecipientActivity, R.color.textColor8))

            // Only the full recipient list is filtered. The recent row does not react to the
            // search text.
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(newText: String): Boolean {
                    // paymentSendAdapter is assigned later in onCreate, which works because these
                    // callbacks only run after user input. Returning false keeps SearchView's
                    // default submit handling.
                    paymentSendAdapter.filter.filter(newText)
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Sends an empty filter once the query is empty, so the full list comes back
                    // after the field is cleared.
                    paymentSendAdapter.filter.filter(if (binding.svName.query.isNotEmpty()) newText else "")
                    return false
                }
            })
        }

        realm = Realm.getDefaultInstance()
        run {
            // Recent candidates need a phone number in the list returned for true, a number other
            // than the user's own countryCode + phoneNum, a non-empty authourName and no
            // suspension.
            val recentContacts = realm.where(Author::class.java)
                .notEqualTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
                .`in`(
                    "authorPhoneNum",
                    (application as MyApp).getCommunityMemberPhoneNumberList(true)
                )
                .isNotNull("authourName")
                .isNotEmpty("authourName")
                .notEqualTo("isSuspended", true)

            // When no author matches, the recent section is hidden entirely and its adapter is
            // never created.
            if (recentContacts.count() > 0L) {
                binding.lyRecentRecipients.visibility = View.VISIBLE

                val recentContactsSorted = recentContacts.sort("authourName", Sort.ASCENDING)
                    .findAll()

                paymentSendRecentAdapter = PaymentSendRecentAdapter(
                    this,
                    realm,
                    recentContactsSorted,
                    true,
                    object : PaymentSendRecentAdapter.OnPaymentSendRecentClickListener {
                        // In change mode this returns ToUsernameIcon and ToUsername with RESULT_OK
                        // and finishes. Otherwise it forwards the same two extras to the confirm
                        // screen and waits for its result.
                        override fun onAuthorClicked(view: View, data: Author?) {
                            buttonOneClick(view)
                            data?.let {
                                if (changeContact) {
                                    val intentResult = Intent()
                                    intentResult.putExtra(
                                        "ToUsernameIcon",
                                        it.authorAvatarUri
                                    )
                                    intentResult.putExtra("ToUsername", it.btdUsername)
                                    setResult(RESULT_OK, intentResult)
                                    finish()
                                } else {
                                    val intent = Intent(
                                        this@PaymentChooseRecipientActivity,
                                        PaymentSendConfirmActivity::class.java
                                    )
                                    intent.putExtra("ToUsernameIcon", it.authorAvatarUri)
                                    intent.putExtra("ToUsername", it.btdUsername)
                                    startActivityForResult(intent, RequestCode + 1)
                                    overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                                }
                            }
                        }
                    })

                binding.rvRecentRecipients.layoutManager =
                    LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                // Item animations are turned off and nested scrolling is disabled, the same as for
                // the main list below.
                binding.rvRecentRecipients.itemAnimator = null
                binding.rvRecentRecipients.adapter = paymentSendRecentAdapter
                binding.rvRecentRecipients.isNestedScrollingEnabled = false
            } else {
                binding.lyRecentRecipients.visibility = View.GONE
            }
        }

        run {
            // Uses the same filters as the recent query but with the phone list for false, sorted
            // by authourName ascending. This list is always built, even when it is empty.
            val contacts = realm.where(Author::class.java)
                .notEqualTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
                .`in`("authorPhoneNum", (application as MyApp).getCommunityMemberPhoneNumberList(false))
                .isNotNull("authourName")
                .isNotEmpty("authourName")
                .notEqualTo("isSuspended", true)
                .sort("authourName", Sort.ASCENDING)
                .findAll()

            paymentSendAdapter = PaymentSendAdapter(
                this,
                realm,
                contacts,
                true,
                object : PaymentSendAdapter.OnPaymentSendClickListener {
                    // Follows the same selection flow as the recent row's listener, so keep both
                    // in step when changing extras or request codes.
                    override fun onAuthorClicked(view: View, data: Author?) {
                        buttonOneClick(view)
                        data?.let {
                            if (changeContact) {
                                val intentResult = Intent()
                                intentResult.putExtra(
                                    "ToUsernameIcon",
                                    it.authorAvatarUri
                                )
                                intentResult.putExtra("ToUsername", it.btdUsername)
                                setResult(RESULT_OK, intentResult)
                                finish()
                            } else {
                                val intent = Intent(
                                    this@PaymentChooseRecipientActivity,
                                    PaymentSendConfirmActivity::class.java
                                )
                                intent.putExtra("ToUsernameIcon", it.authorAvatarUri)
                                intent.putExtra("ToUsername", it.btdUsername)
                                startActivityForResult(intent, RequestCode + 1)
                                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                            }
                        }
                    }
                })

            binding.rvRecipients.layoutManager =
                LinearLayoutManager(this)
            binding.rvRecipients.itemAnimator = null
            binding.rvRecipients.adapter = paymentSendAdapter
            binding.rvRecipients.isNestedScrollingEnabled = false
        }

        // Must run after both adapters are set up, because its success handler notifies them.
        getAppCommunity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code, or a confirm screen that did not return RESULT_OK, leaves this
        // screen open.
        if (requestCode == RequestCode + 1 && resultCode == RESULT_OK) {
            val intentResult = Intent()
            // WalletType is null when the confirm screen sent no data, and it is forwarded as is.
            intentResult.putExtra("WalletType", data?.getStringExtra("WalletType"))
            setResult(RESULT_OK, intentResult)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closed after super.onDestroy, so adapters holding these results must not touch them
        // after this point.
        realm.close()
    }

    private fun getAppCommunity() {
        // Statuses other than success are ignored. On success with non-null data, both lists are
        // fully redrawn without any diffing.
        viewmodel.getAppCommunity().observe(this) { result ->
            when (result?.status) {
                StatusAPI.SUCCESS -> {
                    val api = result.data as GetAppCommunityResponse?
                    api?.data?.let {
                        // The recent list only exists when there were recent recipients
                        if (::paymentSendRecentAdapter.isInitialized) {
                            paymentSendRecentAdapter.notifyDataSetChanged()
                        }
                        paymentSendAdapter.notifyDataSetChanged()
                    }
                }

                else -> {}
            }
        }
    }

}
