/*
 * Serves the contact-picker screen by asking a new AppRepository for the contact list and by
 * sending a country_codes request. Neither method returns data, so results must arrive elsewhere.
 */
package com.fenlelix.chat.home.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.fenlelix.chat.AppRepository
import com.fenlelix.chat.MyApp
import com.google.gson.JsonObject

class CreateGroupSelectContactViewmodel(application: Application) :
    AndroidViewModel(application) {
    val myApp: MyApp = application as MyApp
    val repository: AppRepository = AppRepository(application)

    fun getContactList() {
        repository.getContactList()
    }

    fun getCountryCodes() {
        val countryCodes = JsonObject()
        countryCodes.addProperty("ev", "country_codes")
        myApp.send(countryCodes.toString())
    }
}
