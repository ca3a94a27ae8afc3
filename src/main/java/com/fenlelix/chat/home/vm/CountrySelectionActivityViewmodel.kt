/*
 * Loads the country list from a fixed JSON URL, stores the rows in the app's Realm, and reports
 * progress through a LiveData; a second method hands the same job to the app repository.
 */
package com.fenlelix.chat.home.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.fenlelix.chat.MyApp
import com.fenlelix.chat.api.NetworkManager
import com.fenlelix.chat.api.ResourceAPI
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.home.model.response.CountryModel

import io.realm.Realm

import org.json.JSONArray

class CountrySelectionActivityViewmodel(application: Application) :
    AndroidViewModel(application) {

    var myApp: MyApp = application as MyApp

    /**
     * The LiveData starts as loading. A success writes the rows to Realm and then passes the
     * status on, as any other status is.
     */
    fun getCountry(): MutableLiveData<ResourceAPI<Any>> {
        val countries = MutableLiveData<ResourceAPI<Any>>()
        countries.value = ResourceAPI.loading(null)
        NetworkManager.instance
            .callGETAPI(
                "https://assets.example/setting/country.json",
                object : NetworkManager.OnRequestListener {
                    override fun onRequest(
                        html: String,
                        repository: ResourceAPI<out Any>
                    ) {
                        // Any failure in parsing the body or writing to Realm ends here, so
                        // observers get an error instead of staying on loading.
                        try {
                            val status = repository.status
                            when (status) {
                                StatusAPI.SUCCESS -> {
                                    // The response body must be a JSON array of country objects;
                                    // any other shape throws and is turned into an error below.
                                    val countryList: JSONArray = JSONArray(html.toString())
                                    // The write finishes before success is published, so an
                                    // observer that reads Realm on success finds the new rows;
                                    // createOrUpdate replaces rows with a matching primary key
                                    // instead of adding duplicates.
                                    myApp.mRealm.executeTransaction { realm: Realm ->
                                        realm.createOrUpdateAllFromJson(
                                            CountryModel::class.java, countryList
                                        )
                                    }
                                    // Plain value assignment needs the listener to run on the main
                                    // thread.
                                    countries.value = repository
                                }
                                else -> {
                                    countries.value = repository
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            countries.value = ResourceAPI.error(null)
                        }

                    }
                }
            )

        return countries
    }
    /**
     * Unlike getCountry, returns nothing, so any result reaches callers only through the
     * repository.
     */
    fun getCountryList() {
        myApp.appRepository.getCountryList()
    }

}
