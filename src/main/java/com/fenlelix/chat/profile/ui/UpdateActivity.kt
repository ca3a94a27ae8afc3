/*
 * Shows a screen that asks the user to update the app. The icon is picked by the current language.
 * The button opens the store page with an ACTION_VIEW intent, then closes the screen and ends the
 * whole process.
 */
package com.fenlelix.chat.profile.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fenlelix.chat.R
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.aiviews.LocaleHelper
import com.fenlelix.chat.databinding.ActivityUpdateBinding
import kotlin.system.exitProcess

class UpdateActivity : BaseActivity() {

    lateinit var binding: ActivityUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update)
        // Any language other than zh or th, including en, gets the en icon.
        binding.ivIcon.setImageResource(
            when (LocaleHelper.getLanguage(this)) {
                "en" -> R.drawable.ic_splash_icon_en_2
                "zh" -> R.drawable.ic_splash_icon_zh_2
                "th" -> R.drawable.ic_splash_icon_th_2
                else -> R.drawable.ic_splash_icon_en_2
            }
        )
        binding.btnUpdate.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.fenlelix.chat.pro&hl=en")
            startActivity(intent)
            finish()
            // Ends the entire app process right after the store page is requested, not just this
            // activity.
            exitProcess(0)
        }
    }
}
