/*
 * Shows a contact screen whose email, hotline and social-media rows appear only when the view
 * model's contact-info response carries that kind of data. onCreate binds the layout, ties a
 * loading popup to mLoading, wires the row clicks, fetches contact info and then observes the
 * result. Email opens a mail app directly. The other two rows open ContactUsItemsActivity with
 * only a type extra, and that screen reads its lists from its own ContactUsViewModel.
 */
package com.fenlelix.chat.profile.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fenlelix.chat.R
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityContactUsBinding
import com.fenlelix.chat.profile.vm.ContactUsViewModel

class ContactUsActivity : BaseActivity() {

    lateinit var binding: ActivityContactUsBinding
    lateinit var viewmodel: ContactUsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us)
        viewmodel = ViewModelProviders.of(this).get(ContactUsViewModel::class.java)
        // Shows the loading popup while mLoading is true and dismisses it when it turns false.
        viewmodel.mLoading.observe(this, Observer {
            if (it) {
                popup.popupLoading(rootView)
            } else {
                popup.dismissPopupLoading()
            }
        })

        binding.lifecycleOwner = this

        binding.ivBack.setOnClickListener { onBackPressed() }

        binding.lyEmail.setOnClickListener {
            buttonOneClick(it)
            // Reads the latest response at click time, so a click before data arrives, or with a
            // blank email, does nothing.
            if(!viewmodel.mContactInfoResponse.value?.data?.email.isNullOrEmpty()) {
                val uri = Uri.parse("mailto:${viewmodel.mContactInfoResponse.value?.data?.email}")
                val mailClient =
                    Intent(Intent.ACTION_SENDTO, uri)
                startActivity(Intent.createChooser(mailClient, "Chooser Title"))
            }
        }

        binding.lyHotline.setOnClickListener {
            buttonOneClick(it)
            if(viewmodel.mContactInfoResponse.value?.data?.hotlines != null) {
                val intent = Intent(this, ContactUsItemsActivity::class.java)
                // Only the type string travels in the extra; the items screen picks its title and
                // list from it.
                intent.putExtra(
                    CONTACT_US_ITEMS_TYPE,
                    CONTACT_US_ITEMS_TYPE_HOTLINE
                )
                startActivity(intent)
                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
            }
        }

        binding.lySocialMedia.setOnClickListener {
            buttonOneClick(it)
            if(viewmodel.mContactInfoResponse.value?.data?.socialMedias != null) {
                val intent = Intent(this, ContactUsItemsActivity::class.java)
                intent.putExtra(
                    CONTACT_US_ITEMS_TYPE,
                    CONTACT_US_ITEMS_TYPE_SOCIAL_MEDIA
                )
                startActivity(intent)
                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
            }
        }

        viewmodel.getContactInfo()
        // LiveData hands its current value to a newly active observer, so a response set before
        // this line is still delivered.
        viewmodel.mContactInfoResponse.observe(this, Observer { response ->
            response?.let {
                if(response.status) {
                    binding.lyEmail.visibility = if (!response.data?.email.isNullOrEmpty()) View.VISIBLE else View.GONE
                    // A non-null but empty list still shows the row; for example hotlines = []
                    // makes lyHotline visible and tappable.
                    binding.lyHotline.visibility = if (response.data?.hotlines != null) View.VISIBLE else View.GONE
                    binding.lySocialMedia.visibility = if (response.data?.socialMedias != null) View.VISIBLE else View.GONE
                } else {
                    binding.lyEmail.visibility = View.GONE
                    binding.lyHotline.visibility = View.GONE
                    binding.lySocialMedia.visibility = View.GONE
                }
            }
        })

    }

}
