/*
 * Shows the intro screen before login. It picks a logo drawable by the current language code and
 * turns part of the terms text into a tappable link that opens an external page through a view
 * intent. The login button stays disabled until the accept-terms checkbox is checked. The language
 * label shows the matching entry from LocaleHelper's list, and tapping it opens
 * SelectLanguageActivity. goToLogin moves to LoginActivity with a shared-element transition on the
 * logo and finishes this activity, so Back does not return here.
 */
package com.fenlelix.chat.home.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.aiviews.LocaleHelper
import com.fenlelix.chat.databinding.ActivityIntroBinding
import com.fenlelix.chat.home.model.Language
import com.fenlelix.chat.profile.ui.LoginActivity

class IntroActivity : BaseActivity() {

    lateinit var binding: ActivityIntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro)

        // Any code other than "zh" or "th" falls back to the English logo.
        binding.ivLogo.setImageResource(when (LocaleHelper.getLanguage(this)) {
            "zh" -> R.drawable.ic_splash_icon_zh
            "th" -> R.drawable.ic_splash_icon_th
            else -> R.drawable.ic_splash_icon_en
        })

        makeLinks(
            Pair(getString(R.string.terms_and_condition), View.OnClickListener {
                SharedPrefs.isGoingOutWithPermission = true

                val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://chat.app.example/privacy-policy"))
                startActivity(i)
                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
            })
        )

        // Starts disabled, and the checkbox listener mirrors its state from then on, so unchecking
        // the box disables login again.
        binding.btnLogin.isEnabled = false
        binding.cbAcceptTerms.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.btnLogin.isEnabled = isChecked
        }

        binding.tvLanguage.setOnClickListener {
            startActivity(Intent(this, SelectLanguageActivity::class.java))
            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        }

        // If no entry's code matches, the label keeps its layout text. If several match, the last
        // one wins.
        val languageList = LocaleHelper.getLanguageList(this)
        for(language: Language in languageList){
            if (LocaleHelper.getLanguage(this) == language.language) {
                binding.tvLanguage.setText(language.name)
            }
        }
    }

    /**
     * Each pair's string must occur in the terms text, because its first occurrence (searched from
     * index 0) is the range made clickable. Spans are added to a copy of the text, which is then
     * written back as SPANNABLE.
     */
    fun makeLinks(vararg links: Pair<String, View.OnClickListener>) {
        val spannableString = SpannableString(binding.tvTermsAndConditions.getText())
        for (link in links) {
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Casts to AppCompatTextView, so the terms view must be of that type. The
                    // selection is collapsed to index 0 and the view redrawn so the tapped range
                    // is not left highlighted, and then the pair's listener runs.
                    Selection.setSelection(
                        (view as AppCompatTextView).text as Spannable,
                        0
                    )
                    view.invalidate()
                    link.second.onClick(view)
                }
            }
            val startIndexOfLink = binding.tvTermsAndConditions.text.toString().indexOf(link.first, 0)
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // ClickableSpan taps are delivered only with LinkMovementMethod set. The transparent
        // highlight hides the press color.
        binding.tvTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTermsAndConditions.setText(spannableString, TextView.BufferType.SPANNABLE)
        binding.tvTermsAndConditions.highlightColor = Color.TRANSPARENT
    }

    fun goToLogin(view: View) {
        val intent = Intent(this, LoginActivity::class.java)

        val sharedView: View = binding.ivLogo
        val transitionName = "logo"

        // The target screen's logo view must use the transition name "logo" for the image to
        // animate across.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, sharedView, transitionName)
        startActivity(intent, options.toBundle())
        overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        finish()
    }
}
