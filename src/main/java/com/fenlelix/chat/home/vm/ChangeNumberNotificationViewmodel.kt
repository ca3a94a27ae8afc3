/*
 * Holds the old and new phone numbers and the contact lists for a phone-number change screen, and
 * turns the two numbers into one change request sent through the app's send method.
 */
package com.fenlelix.chat.home.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.fenlelix.chat.MyApp
import com.fenlelix.chat.home.model.Author
import com.google.gson.JsonObject

class ChangeNumberNotificationViewmodel(application: Application) :
    AndroidViewModel(application) {
    val myApp: MyApp = application as MyApp
    var selectedContacts: List<Author>? = null
    var allContacts: List<Author>? = null
    var contactChatWith: List<Author>? = null
    var selectedContactCount: MutableLiveData<Int> = MutableLiveData<Int>()
    var oldPhoneNume: MutableLiveData<String> = MutableLiveData<String>()
    var newPhonenum: MutableLiveData<String> = MutableLiveData<String>()
    var allContactCount = MutableLiveData<Int>()
    var contactChatWithCount = MutableLiveData<Int>()
    /**
     * Both number fields start as empty strings rather than null, so the non-null assertions in
     * sendReqTacChangePhoneNum hold even before the UI sets them.
     */
    init {
        selectedContactCount.value = 0
        oldPhoneNume.value = ""
        newPhonenum.value = ""

        allContactCount.value = 0
        contactChatWithCount.value = 0
    }

    fun sendReqTacChangePhoneNum() {
        val requestTacChangePhoneNum = JsonObject()
        requestTacChangePhoneNum.addProperty("ev", "request_tac_changePhoneNo")
        val phone = JsonObject()

        val old = JsonObject()
        // Each number is expected as "country-phone": "60-123456" gives countryid "60" and phoneno
        // "123456", while a value with no dash puts the whole string in both fields.
        old.addProperty("countryid",oldPhoneNume.value!!.substringBefore("-"))
        old.addProperty("phoneno",oldPhoneNume.value!!.substringAfter("-"))

        phone.add("old",old)

        val new = JsonObject()
        new.addProperty("countryid",newPhonenum.value!!.substringBefore("-"))
        new.addProperty("phoneno",newPhonenum.value!!.substringAfter("-"))

        phone.add("new",new)
        requestTacChangePhoneNum.add("phone",phone)
        myApp.send(requestTacChangePhoneNum.toString())
    }

}
