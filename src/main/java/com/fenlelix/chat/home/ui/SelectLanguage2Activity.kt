/*
 * Shows the language list and switches the app locale as soon as a row is chosen, since the Done
 * button is hidden. The adapter reports the pick through its listener. setNewLocale then saves the
 * language through LocaleHelper and restarts the app's task at the splash screen for a logged-in
 * user, or at the intro screen otherwise.
 */
package com.fenlelix.chat.home.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.aiviews.ListPaddingDecoration
import com.fenlelix.chat.aiviews.LocaleHelper
import com.fenlelix.chat.databinding.ActivitySelectLanguage2Binding
import com.fenlelix.chat.home.adapter.LanguageAdapter2
import com.fenlelix.chat.home.model.Language

class SelectLanguage2Activity : BaseActivity() {

    lateinit var binding: ActivitySelectLanguage2Binding

    lateinit var adapter: LanguageAdapter2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_language_2)

        adapter = LanguageAdapter2(this)
        // The row's locale language code is what gets applied; for example, a Language whose local
        // is French passes "fr".
        adapter.onLanguageSelectListener = (object : LanguageAdapter2.OnLanguageSelectListener{
            override fun onLanguageSelected(langauge: Language) {
                setNewLocale(langauge.local.language, false)
            }
        })
        binding.rvLanguage.adapter = adapter
        binding.rvLanguage.isNestedScrollingEnabled = false
        binding.rvLanguage.addItemDecoration(ListPaddingDecoration(this, 0, 0))
        // Hidden, so the user cannot tap Done, and a choice takes effect only through the row
        // listener above.
        binding.tvDone.visibility = View.GONE
        binding.tvDone.setOnClickListener {
            setNewLocale(adapter.getSelected().language, false)
        }
        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    /**
     * NEW_TASK combined with CLEAR_TASK removes every activity in the current task, so no screen
     * built under the old locale stays on the back stack. The fade replaces the default launch
     * animation.
     */
    private fun setNewLocale(language: String, restartProcess: Boolean) {
        if (SharedPrefs.isLogin) {
            LocaleHelper.setLocale(this, language)
            val intent = Intent(this, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        } else {
            LocaleHelper.setLocale(this, language)
            val intent = Intent(this, IntroActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        }
    }
}
