package com.fenlelix.chat.profile.ui

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.fenlelix.chat.R
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityLoginBinding
import com.fenlelix.chat.home.ui.IntroActivity

/**
 * The sign-in screen that IntroActivity opens: RegisterFragment (country and phone number) and
 * then VerifyTacFragment (the SMS code), one at a time in the container. The fragments talk to the
 * server and go on to the next screen themselves.
 */
class LoginActivity : BaseActivity() {

    lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.lifecycleOwner = this

        // After a recreation the fragment manager restores the fragments itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, RegisterFragment.newInstance())
                .commit()
        }
    }

    /**
     * Shows fragment in place of the current one, which Back brings again. Replacing stops the
     * current fragment, so its viewmodel leaves the EventBus while the next one is shown.
     */
    fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Back from the code step returns to the number step; from the number step it returns to the
     * intro screen, which closed when this one opened.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            startActivity(Intent(this, IntroActivity::class.java))
            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
            finish()
        }
    }
}
