/*
 * Shows the language list and applies the chosen language only when Done is tapped. The adapter
 * holds the current choice, and the Done handler reads it with getSelected. setNewLocale stores
 * that choice through LocaleHelper, then restarts the task at the splash screen if the user is
 * logged in, or at the intro screen if not.
 */
package com.fenlelix.chat.home.ui

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.aiviews.ListPaddingDecoration
import com.fenlelix.chat.aiviews.LocaleHelper
import com.fenlelix.chat.databinding.ActivitySelectLanguageBinding
import com.fenlelix.chat.home.adapter.LanguageAdapter

class SelectLanguageActivity : BaseActivity() {

    lateinit var binding: ActivitySelectLanguageBinding

    lateinit var adapter: LanguageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_language)

        adapter = LanguageAdapter(this)
        binding.rvLanguage.adapter = adapter
        binding.rvLanguage.isNestedScrollingEnabled = false
        binding.rvLanguage.addItemDecoration(ListPaddingDecoration(this, 0, 0))
        // Reads the adapter's current choice and passes on its language value, so picking a row
        // alone changes nothing until this button is pressed.
        binding.tvDone.setOnClickListener {
            setNewLocale(adapter.getSelected().language, false)
        }
        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    private fun setNewLocale(language: String, restartProcess: Boolean) {
        // Both branches store the locale before the next screen starts. Clearing the task also
        // removes the activities that were created under the previous language.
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
