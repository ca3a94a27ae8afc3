/*
 * Opens four notification lists for a result and the news screen without one, and shows each
 * list's unread count from NotificationsViewModel. onCreate wires the rows, observes
 * mNotificationCountDetail and asks for the counts once; each emission rewrites all four badges
 * through showCount. When a list comes back with RESULT_OK, onActivityResult asks for the counts
 * again, so the observer redraws the badges.
 */
package com.fenlelix.chat.home.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.fenlelix.chat.R
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityNotificationsV2Binding
import com.fenlelix.chat.home.vm.HomeApi
import com.fenlelix.chat.home.vm.NotificationsViewModel

/**
 * The notification hub: one row per notification list (general updates, investment tips, bonus,
 * trading signals) with its unread count, and the news. A list that marks notifications read
 * returns RESULT_OK; the counts are then read again and this screen returns RESULT_OK too, so the
 * dashboard refreshes its badge.
 */
class NotificationsActivityV2 : BaseActivity() {

    lateinit var binding: ActivityNotificationsV2Binding
    lateinit var viewmodel: NotificationsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications_v2)
        viewmodel = ViewModelProviders.of(this).get(NotificationsViewModel::class.java)
        // Lets bindings in the layout follow LiveData with this screen's lifecycle.
        binding.lifecycleOwner = this

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.lyGeneralUpdates.setOnClickListener {
            buttonOneClick(it)
            open(GeneralUpdatesActivity::class.java, REQUEST_MARK_ALL_GENERAL_UPDATES_NOTIFICATIONS_AS_READ)
        }
        binding.lyInvestmentTips.setOnClickListener {
            buttonOneClick(it)
            open(InvestmentTipsActivity::class.java, REQUEST_MARK_ALL_INVESTMENT_TIPS_NOTIFICATIONS_AS_READ)
        }
        binding.lyBonus.setOnClickListener {
            buttonOneClick(it)
            open(BonusActivity::class.java, REQUEST_MARK_ALL_BONUS_NOTIFICATIONS_AS_READ)
        }
        binding.lyTradingSignals.setOnClickListener {
            buttonOneClick(it)
            open(NotificationsActivity::class.java, REQUEST_MARK_ALL_NOTIFICATIONS_AS_READ)
        }
        binding.lyNews.setOnClickListener {
            buttonOneClick(it)
            // Started without a request code, so returning from the news never refreshes the
            // counts.
            startActivity(Intent(this, NewsActivity::class.java))
            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        }

        // Every emission sets all four badges, so a type missing from a later reply goes back to
        // hidden.
        viewmodel.mNotificationCountDetail.observe(this) { response ->
            // A type the reply does not list counts 0.
            val counts = response.data.orEmpty().associate { it.notificationType to it.unreadCount }
            showCount(binding.tvGeneralUpdatesCount, counts[HomeApi.TYPE_GENERAL_UPDATES] ?: 0)
            showCount(binding.tvInvestmentTipsCount, counts[HomeApi.TYPE_INVESTMENT_TIPS] ?: 0)
            showCount(binding.tvBonusCount, counts[HomeApi.TYPE_BONUS] ?: 0)
            showCount(binding.tvTradingSignalsCount, counts[HomeApi.TYPE_TRADING_SIGNAL] ?: 0)
        }
        // The only request made at start; later ones come from onActivityResult.
        viewmodel.getNotificationsCountDetail()
    }

    private fun open(activity: Class<out Activity>, requestCode: Int) {
        // The request code tells onActivityResult which list has returned.
        startActivityForResult(Intent(this, activity), requestCode)
        overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
    }

    /**
     * Hidden at 0; above 99 shows "99+", as the dashboard's badge.
     */
    private fun showCount(view: TextView, count: Int) {
        // For example, 150 shows "99+", 5 shows "5", and 0 or a negative count hides the badge.
        if (count > 0) {
            view.visibility = View.VISIBLE
            view.text = if (count > 99) "99+" else count.toString()
        } else {
            view.visibility = View.GONE
            // Clearing the text means a hidden badge keeps no old number.
            view.text = ""
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled list or any other request code leaves the counts as they are.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_MARK_ALL_GENERAL_UPDATES_NOTIFICATIONS_AS_READ
                    || requestCode == REQUEST_MARK_ALL_INVESTMENT_TIPS_NOTIFICATIONS_AS_READ
                    || requestCode == REQUEST_MARK_ALL_BONUS_NOTIFICATIONS_AS_READ
                    || requestCode == REQUEST_MARK_ALL_NOTIFICATIONS_AS_READ)
        ) {
            viewmodel.getNotificationsCountDetail()
            // This only records the result; the caller gets it once this screen finishes.
            setResult(Activity.RESULT_OK, Intent())
        }
    }
}
