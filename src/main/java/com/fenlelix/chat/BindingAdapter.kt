/*
 * Supplies static data-binding adapters that show a phone number with its country code, set text
 * from any value and load an image URL through Glide. It also has helpers that reduce a phone
 * number to its national digits and read a string resource in a chosen language. ConversionUtils
 * uses that last helper for its localized unit words.
 */
package com.fenlelix.chat

import android.content.Context
import android.content.res.Configuration
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import com.bumptech.glide.Glide
import com.google.i18n.phonenumbers.Phonenumber
import java.util.Locale
import kotlin.jvm.JvmStatic

object BindingAdapter {

    // For country code 60 a leading trunk prefix "0" is dropped
    @androidx.databinding.BindingAdapter("bind:countryCode", "bind:phonenum")
    @JvmStatic
    fun setPhoneNum(view: AppCompatTextView, countryCode: String?, phonenum: String?) {
        // Example: code "60" with "0123" takes the else branch and shows (60) 123. Any other code,
        // or a null number, shows the number as given, with null shown as empty.
        if (!countryCode.equals("60", false) || phonenum == null || !phonenum.startsWith("0", false)) {
            view.text = "(" + countryCode + ") " + phonenum.orEmpty()
        } else {
            view.text = "("+countryCode+") " + phonenum.replaceFirst("0", "")
        }
    }

    @androidx.databinding.BindingAdapter("bind:text")
    @JvmStatic
    fun setBindText(view: AppCompatTextView, value: Any?) {
        // A null value leaves the view's current text as it was instead of clearing it.
        if (value != null) {
            view.text = value.toString()
        }
    }

    @androidx.databinding.BindingAdapter("bind:imageUrl")
    @JvmStatic
    fun loadImage(view: ImageView, imageUrl: String?) {
        Glide.with(view.context).load(imageUrl).into(view)
    }





    @androidx.databinding.BindingAdapter("bind:spinnerData")
    @JvmStatic
    fun <T> setSpinnerProperties(spinner: AppCompatSpinner, items: LiveData<List<T>>) {
    }

    // Returns the national number as digits, or "" if it can't be parsed
    @JvmStatic
    fun getActualPhoneNum(countryCode: Int?, phonenum: String?): String {
        var phoneNumStr = ""
        try {
            if (phonenum != null) {
                // toLong throws on non-digit input and countryCode!! throws on null, and the catch
                // turns both into "". Example: "0123" becomes 123, so leading zeros are lost.
                val phoneNumber = Phonenumber.PhoneNumber()

                phoneNumStr = phoneNumber.setCountryCode(countryCode!!)
                    .setNationalNumber(phonenum.toLong()).nationalNumber.toString()
            }
        } catch (e: Exception) {
            phoneNumStr = ""
        }
        return phoneNumStr
    }

    @JvmStatic
    fun getStringByLocal(context: Context, id: Int, locale: String): String {
        // The configuration is copied so the context's own one is not changed, and the derived
        // context resolves id in the given language.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(locale))
        return context.createConfigurationContext(configuration).resources.getString(id)
    }

}
