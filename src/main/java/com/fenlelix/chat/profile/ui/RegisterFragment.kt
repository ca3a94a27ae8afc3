/*
 * Phone-number step of registration, hosted in LoginActivity. The user picks a country through
 * CountrySelectionActivity and types a number; Next passes the number to
 * RegisterFragmentViewmodel, which answers through two LiveData values observed here. Each
 * observer resets its value after handling it. That way a value delivered again to a new observer,
 * such as after the view is recreated, does not repeat an alert or a navigation. A successful code
 * request leads to VerifyTacFragment through LoginActivity.addFragment, and the viewmodel gets
 * EventBus events only while the fragment is started.
 */
package com.fenlelix.chat.profile.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fenlelix.chat.BindingAdapter
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.AlertListener
import com.fenlelix.chat.Utils.AlertUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.aiviews.LocaleHelper
import com.fenlelix.chat.databinding.FragmentRegisterBinding
import com.fenlelix.chat.home.ui.CountrySelectionActivity
import com.fenlelix.chat.profile.vm.RegisterFragmentViewmodel
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

class RegisterFragment : Fragment() {

    companion object {
        /**
         * The arguments Bundle is empty; nothing in this fragment reads it.
         */
        fun newInstance(): Fragment {
            val fragment = RegisterFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: FragmentRegisterBinding
    lateinit var viewmodel: RegisterFragmentViewmodel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false)
        // The viewmodel is scoped to this fragment, so it and its LiveData outlive a recreated
        // view.
        viewmodel = ViewModelProviders.of(this).get(RegisterFragmentViewmodel::class.java)
        binding.lifecycleOwner = this
        binding.model = viewmodel

        // Any language other than the three listed falls back to the English icon.
        binding.ivIcon.setImageResource(when (LocaleHelper.getLanguage(activity!!)){
            "en" -> R.drawable.ic_splash_icon_en
            "zh" -> R.drawable.ic_splash_icon_zh
            "th" -> R.drawable.ic_splash_icon_th
            else -> R.drawable.ic_splash_icon_en
        })

        binding.nextBtn.setOnClickListener {(activity as BaseActivity).buttonOneClick(it)
            // Only emptiness is checked here. An empty field shows an error, and any other text
            // goes to the viewmodel as typed.
            if (binding.phoneNumberET.text.toString().isNotEmpty()){
                viewmodel.unFormattedPhoneNumber.value = binding.phoneNumberET.text.toString()
                viewmodel.checkPhoneAvailability()
            }
            else binding.phoneNumberET.error = getString(R.string.enter_valid_data)
        }
        // The flag and the country name open the same picker, seeded with the current code. The
        // answer comes back as request 122 in onActivityResult.
        binding.selectedCountry.setOnClickListener {
            val intent = Intent(activity, CountrySelectionActivity::class.java)
            intent.putExtra("selected_country", viewmodel.selectedCountryCode.value)
            startActivityForResult(intent,122)
            activity!!.overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        }
        binding.tvCountryName.setOnClickListener {
            val intent = Intent(activity, CountrySelectionActivity::class.java)
            intent.putExtra("selected_country", viewmodel.selectedCountryCode.value)
            startActivityForResult(intent,122)
            activity!!.overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        }

        // Only a failed check shows anything. Code 101 gets a fixed unsupported-country message.
        // Every other code shows the server's responseMessage in an OK alert whose buttons do
        // nothing.
        viewmodel.mPhoneAvailabilityResponse.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (!it.status) {
                    when (it.code) {
                        "104" -> {
                            activity!!.let { it1 ->
                                AlertUtils.simpleAlertOk(it1,it.responseMessage,object : AlertListener{
                                    override fun onOkClicked() {
                                    }

                                    override fun onCancelClicked() {
                                    }

                                })
                            }
                        }
                        "101" -> {
                            AlertUtils.simpleAlert(activity!!,getString(R.string.socket_error_un_supported_country))
                        }
                        else ->{
                            activity!!.let { it1 ->
                                AlertUtils.simpleAlertOk(it1,it.responseMessage,object : AlertListener{
                                    override fun onOkClicked() {
                                    }

                                    override fun onCancelClicked() {
                                    }

                                })
                            }
                        }
                    }
                }
                // Reset to null so the null check above skips this value if it is delivered again.
                viewmodel.mPhoneAvailabilityResponse.value = null
            }
        })

        viewmodel.requestTacSuccess.observe(viewLifecycleOwner, Observer {
            if (it) {

                viewmodel.mRequestTacResponse.value?.let {

                    if (it.status) {
                        goForVerifyTac()
                    } else {
                        // A failed request that carries a previous number means an earlier code is
                        // still pending. If that number without dashes equals the current one, the
                        // pending code is used and verification goes ahead; otherwise the user is
                        // told to wait.
                        if (it.prevPhoneNum == null) {
                            activity!!.let { it1 ->
                                AlertUtils.simpleAlert(it1, it.responseMessage)
                            }
                        } else {
                            if (it.prevPhoneNum?.replace("-", "").equals(viewmodel.getCurrentPhoneNum())) {
                                goForVerifyTac()
                            } else {
                                activity!!.let { it1 ->
                                    AlertUtils.simpleAlert(it1, getString(R.string.please_wait_untill_your_previous_requested_otp_expires))
                                }
                                // Please wait until your previous requested OTP expires
                            }
                        }
                    }
                }
                // Reset so the same result is not handled twice.
                viewmodel.requestTacSuccess.value =false
            }
        })


        return binding.root
    }

    /**
     * Assumes the host is LoginActivity; the cast throws otherwise. The full number is built by
     * BindingAdapter.getActualPhoneNum from the country code and the typed number.
     */
    private fun goForVerifyTac() {
        (activity as LoginActivity).addFragment(VerifyTacFragment.newInstance(viewmodel.selectedCountryCode.value.toString(),
                BindingAdapter.getActualPhoneNum(viewmodel.selectedCountryCode.value,viewmodel.unFormattedPhoneNumber.value),
                viewmodel.testTag,
                viewmodel.remingSec))
    }


    override fun onStart() {
        super.onStart()
        // Registration here is paired with unregistration in onStop, so the viewmodel is never
        // registered twice. EventBus rejects a subscriber with no subscriber methods.
        EventBus.getDefault().register(viewmodel)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(viewmodel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 122){
            if (resultCode == Activity.RESULT_OK){
                // A code of 0, the default when the extra is missing, leaves the selection
                // unchanged. The name, when present, is lower-cased, trimmed and first-letter
                // capitalised, so "  UNITED STATES " becomes "United states".
                if(data!!.getIntExtra("selected_country",0)!=0){
                    data.getStringExtra("selected_country_name")?.let { viewmodel.selectedCountryName.value = StringUtils.capitalize(it.toLowerCase().trim()) }
                    viewmodel.selectedCountryCode.value = data.getIntExtra("selected_country",0)
                }
            }
        }
    }




}
