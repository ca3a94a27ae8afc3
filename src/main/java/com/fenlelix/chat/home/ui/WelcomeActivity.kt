/*
 * Greets a user after their first login by showing their nickname, member id, level and avatar
 * from SharedPrefs. It also watches that user's Realm Author record so a newer avatar replaces the
 * cached one. Continue clears the first-login flag and opens a fresh dashboard task. The Realm
 * instance and listener live until onDestroy.
 */
package com.fenlelix.chat.home.ui

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityWelcomeBinding
import com.fenlelix.chat.home.model.Author
import com.bumptech.glide.Glide

import io.realm.Realm
import io.realm.RealmChangeListener

class WelcomeActivity : BaseActivity() {

    lateinit var binding: ActivityWelcomeBinding

    private var realm: Realm? = null
    private var author: Author? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)
        // The lifecycle owner lets the binding observe LiveData with this activity's lifecycle.
        binding.setLifecycleOwner(this)

        binding.nickname = SharedPrefs.nickName
        binding.memberid = SharedPrefs.memberId
        binding.userlevel = SharedPrefs.userLevel
        binding.btnContinue.setOnClickListener {
            // Clearing the flag first makes SplashActivity route straight to the dashboard on
            // later launches.
            SharedPrefs.isFirstTimeLogin = false
            val intent = Intent(this, DashboardActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        }


        //Need to load User Avatar
        //get Icon from sharedPrefs
        if (SharedPrefs.myIcon != null) {
            //Just to make sure this activity is still available
            if (!isFinishing) {
                Glide.with(applicationContext)
                    .load(SharedPrefs.myIcon)
                    .error(R.drawable.avatar)
                    .into(binding.ivAvatar)
            }
        }

        //Listen current user
        realm = Realm.getDefaultInstance()
        // The key joins the country code and phone number with no separator, for example "86" and
        // "13800000000" become "8613800000000".
        val author = realm!!.where(Author::class.java)
            .equalTo("authorPhoneNum", "${SharedPrefs.countryCode}${SharedPrefs.phoneNum}")
            .findFirst()
        if (author != null) {
            this.author = author
            author.addChangeListener(authorListener)
        }



    }

    /**
     * Initialized during construction, so it exists before onCreate registers it.
     */
    private val authorListener = RealmChangeListener<Author> { updatedAuthor ->

        val myIcon = updatedAuthor.authorAvatarUri

        // Glide targets a view, so loading is moved onto the UI thread.
        runOnUiThread {
            //Just to make sure this activity is still available
            if (!isFinishing) {
                if (!myIcon.isNullOrEmpty()) {
                    Glide.with(this@WelcomeActivity)
                        .load(myIcon)
                        .error(R.drawable.avatar)
                        .into(binding.ivAvatar)
                }
            }
        }
    }

    /**
     * The listener is removed before the Realm closes, because the managed Author becomes invalid
     * once its Realm is closed.
     */
    override fun onDestroy() {
        author?.removeChangeListener(authorListener)
        author = null
        realm?.close()
        realm = null
        super.onDestroy()
    }
}
