/*
 * Shows an app info screen with a logo that depends on the current language, a fixed version
 * string and a back button.
 */
package com.fenlelix.chat.profile.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fenlelix.chat.R
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.aiviews.LocaleHelper
import com.fenlelix.chat.databinding.ActivityAppInfoBinding

class AppInfoActivity :BaseActivity() {
    lateinit var binding:ActivityAppInfoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        binding= DataBindingUtil.setContentView(this,R.layout.activity_app_info)

        // "zh" and "th" have their own icons; any other language uses the English one.
        binding.ivIcon.setImageResource(
                when(LocaleHelper.getLanguage(this)){

            "zh"->R.drawable.ic_splash_icon_zh_2
            "th"->R.drawable.ic_splash_icon_th_2
                else-> R.drawable.ic_splash_icon_en_2
        })
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.appVersion.text="1.0.31 (118)"
    }
}
