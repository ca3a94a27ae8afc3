/*
 * Lists hotline or social-media contact entries, chosen by the CONTACT_US_ITEMS_TYPE extra that
 * ContactUsActivity sends. onCreate sets the title from that extra, attaches ContactUsItemsAdapter
 * to the RecyclerView, and observes this activity's own ContactUsViewModel. Each successful
 * response is turned into a fresh list of ContactUsItem objects, each with an icon, a name, an
 * optional description and a click listener, and that list replaces the adapter's contents.
 * Hotline entries open the dialer, and social-media entries open their web URL, with Facebook
 * first trying its app link.
 */
package com.fenlelix.chat.profile.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.aiviews.LocaleHelper
import com.fenlelix.chat.databinding.ActivityContactUsItemsBinding
import com.fenlelix.chat.profile.adapter.ContactUsItemsAdapter
import com.fenlelix.chat.profile.model.ContactUsItem
import com.fenlelix.chat.profile.vm.ContactUsViewModel
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

class ContactUsItemsActivity : BaseActivity() {

    lateinit var binding: ActivityContactUsItemsBinding
    lateinit var viewmodel: ContactUsViewModel
    lateinit var adapter: ContactUsItemsAdapter

    /**
     * Shared PhoneNumberUtil instance, used to format each hotline's number for display.
     */
    val phoneUtil = PhoneNumberUtil.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us_items)
        viewmodel = ViewModelProviders.of(this).get(ContactUsViewModel::class.java)

        binding.lifecycleOwner = this

        binding.ivBack.setOnClickListener { onBackPressed() }

        // A missing or unknown extra falls back to the generic contact-us title.
        binding.tvName.text = when(intent.getStringExtra(CONTACT_US_ITEMS_TYPE)) {
            CONTACT_US_ITEMS_TYPE_HOTLINE -> getString(R.string.menu_hotline)
            CONTACT_US_ITEMS_TYPE_SOCIAL_MEDIA -> getString(R.string.menu_social_media)
            else -> getString(R.string.menu_contact_us)
        }

        adapter = ContactUsItemsAdapter(this)
        binding.rvContactListItems.layoutManager = LinearLayoutManager(this)
        binding.rvContactListItems.adapter = adapter
        // Stops the RecyclerView from acting as a nested-scrolling child.
        binding.rvContactListItems.isNestedScrollingEnabled=false

        viewmodel.mContactInfoResponse.observe(this, Observer { response ->
            response?.let {
                if (response.status) {
                    // This when has no else branch, so without a known type extra the adapter is
                    // never filled.
                    when (intent.getStringExtra(CONTACT_US_ITEMS_TYPE)) {
                        CONTACT_US_ITEMS_TYPE_HOTLINE -> {
                            response.data?.hotlines?.let { hotlines ->
                                val list = ArrayList<ContactUsItem>()
                                for(hotline in hotlines) {
                                    val item = ContactUsItem()
                                    item.iconUrl = null
                                    item.iconId = R.drawable.ic_hotline
                                    // Picks the name in the app language and falls back to English
                                    // when that translation is null or empty; English itself falls
                                    // back to an empty string. For example, with language "th",
                                    // name.th = "" and name.en = "Support", the item shows
                                    // "Support".
                                    item.name = when(LocaleHelper.getLanguage(this)) {
                                        "en" -> hotline.name?.en.let { it ?: "" }
                                        "zh" -> if (hotline.name?.zh.isNullOrEmpty()) hotline.name?.en.let { it ?: "" } else hotline.name?.zh
                                        "ms" -> if (hotline.name?.ms.isNullOrEmpty()) hotline.name?.en.let { it ?: "" } else hotline.name?.ms
                                        "th" -> if (hotline.name?.th.isNullOrEmpty()) hotline.name?.en.let { it ?: "" } else hotline.name?.th
                                        else -> hotline.name?.en.let { it ?: "" }
                                    }
                                    // Formats the stored number in international style for
                                    // display; if parsing throws NumberParseException, the raw
                                    // phoneNo is shown instead.
                                    item.description = try {
                                        val numberProto = phoneUtil.parse(hotline.phoneNo, "")
                                        phoneUtil.format(
                                            numberProto,
                                            PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                                        )
                                    } catch (e: NumberParseException) {
                                        hotline.phoneNo
                                    }

                                    // ACTION_DIAL opens the dialer pre-filled rather than placing
                                    // the call, so no call permission is needed; the tel URI uses
                                    // the raw phoneNo, not the formatted text.
                                    item.clickListener = View.OnClickListener {
                                        buttonOneClick(it)
                                        // A failed launch, such as no dialer app, is only logged.
                                        try {
                                            startActivity(
                                                Intent(
                                                    Intent.ACTION_DIAL,
                                                    Uri.fromParts("tel", hotline.phoneNo, null)
                                                )
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                    list.add(item)
                                }
                                adapter.updateContactUsItems(list)
                            }
                        }
                        CONTACT_US_ITEMS_TYPE_SOCIAL_MEDIA -> {
                            response.data?.socialMedias?.let { socialMedias ->
                                val list = ArrayList<ContactUsItem>()
                                for (sm in socialMedias) {
                                    val item = ContactUsItem()
                                    // Both the remote icon URL and a local drawable chosen by type
                                    // are stored; any type other than facebook, twitter or
                                    // instagram gets ic_menu_empty_icon.
                                    item.iconUrl = sm.iconUrl
                                    item.iconId = when(sm.type) {
                                        "facebook" -> R.drawable.ic_facebook
                                        "twitter" -> R.drawable.ic_twitter
                                        "instagram" -> R.drawable.ic_instagram
                                        else -> R.drawable.ic_menu_empty_icon
                                    }
                                    item.name = sm.name
                                    // Social entries carry no description line.
                                    item.description = null

                                    // Facebook entries get a listener that tries the Facebook app
                                    // first, while all other types open webUrl directly.
                                    item.clickListener = if (sm.type == "facebook")
                                        View.OnClickListener {
                                            buttonOneClick(it)
                                            try {
                                            // The flag is set before every external launch
                                            // attempt, including the fallback and the non-Facebook
                                            // path.
                                            SharedPrefs.isGoingOutWithPermission = true
                                            startActivity(
                                                Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse("fb://facewebmodal/f?href=${sm.webUrl}")
                                                )
                                            )
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                // The second attempt opens webUrl with a plain
                                                // ACTION_VIEW, leaving it to a browser; a failure
                                                // here is only logged.
                                                try {
                                                    SharedPrefs.isGoingOutWithPermission = true
                                                    startActivity(
                                                        Intent(
                                                            Intent.ACTION_VIEW
                                                        ).apply {
                                                            data = Uri.parse(sm.webUrl)
                                                        }
                                                    )
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        }
                                    else
                                        View.OnClickListener {
                                            buttonOneClick(it)
                                            try {
                                                SharedPrefs.isGoingOutWithPermission = true
                                                startActivity(Intent(Intent.ACTION_VIEW).apply {
                                                    data = Uri.parse(sm.webUrl)
                                                })
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    list.add(item)
                                }
                                adapter.updateContactUsItems(list)
                            }
                        }
                    }
                }
            }
        })
    }

}
