/*
 * Shows a searchable list of countries read from the default Realm, marks the one whose phone code
 * came in the launching intent, and returns the picked country's phone code and name as an
 * activity result. The Realm opened in onCreate is handed to the adapter and also kept in
 * countryRealm so that onDestroy can close it. Typing in the search view drives the adapter's
 * filter. A tap on a row reaches selectCountry, which sets RESULT_OK and finishes.
 */
package com.fenlelix.chat.home.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.fenlelix.chat.R
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.aiviews.LocaleHelper
import com.fenlelix.chat.databinding.ActivityCountrySelectionBinding
import com.fenlelix.chat.home.adapter.CountryListAdapter
import com.fenlelix.chat.home.model.response.CountryModel
import com.fenlelix.chat.home.vm.CountrySelectionActivityViewmodel
import io.realm.Realm

class CountrySelectionActivity : BaseActivity(){

    lateinit var viewmodel: CountrySelectionActivityViewmodel
    lateinit var binding:ActivityCountrySelectionBinding

    lateinit var adapter:CountryListAdapter

    /**
     * Kept so onDestroy can close the same instance the adapter reads from; it has to stay open
     * while the list is shown.
     */
    private var countryRealm: Realm? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_country_selection)
        viewmodel = ViewModelProviders.of(this).get(CountrySelectionActivityViewmodel::class.java)

        val context: Context = this

        val realm = Realm.getDefaultInstance()
        countryRealm = realm
        // All CountryModel rows with no condition; narrowing for search happens in the adapter's
        // filter, not in this query.
        val countrys = realm.where(CountryModel::class.java)
                .findAll()

        // Default phone code: 86 for Chinese locale, 60 otherwise
        val selfPanel = this.intent.getIntExtra("selected_country"
                , if (LocaleHelper.getLanguage(this.application)== "zh") 86 else 60)

        // The incoming extra uses the same key as SELECTED_COUNTRY, so a caller can send back a
        // code from an earlier result and have it marked as selected again.
        adapter = CountryListAdapter(context = context, data = countrys, realm = realm
                , autoUpdate = true, selectedCountryCode = selfPanel)

        adapter.listener = (object : CountryListAdapter.MyCountryListListener {
            override fun selectCountry(country: CountryModel) {

                val returnIntent = Intent()
                // The caller reads the phone code under SELECTED_COUNTRY and the name under
                // SELECTED_COUNTRY_NAME; the name comes from cn when the app language is "zh" and
                // from en otherwise.
                returnIntent.putExtra(SELECTED_COUNTRY, country.phonecode)
                returnIntent.putExtra(SELECTED_COUNTRY_NAME, if (LocaleHelper.getLanguage(application) == "zh") country.cn else country.en)
                // setResult must come before finish so the result reaches the caller.
                setResult(Activity.RESULT_OK,returnIntent)
                finish()
            }
        })

        binding.searchView.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            // Submitting runs the same filter as typing; returning false leaves the SearchView's
            // own submit handling in place.
            override fun onQueryTextSubmit(query: String?): Boolean {
                adapter.filter.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {

                // Tests the view's current query rather than the nullable newText, so a cleared
                // box is filtered with an empty string instead of null.
                if (binding.searchView.query.isEmpty()) {

                    adapter.filter.filter("")

                }else{

                    adapter.filter.filter(newText)


                }

                return false
            }
        })

        binding.rvCountry.adapter = adapter
        binding.rvCountry.isNestedScrollingEnabled = false

        // The SearchView does not expose its inner text field, so it is looked up by the AppCompat
        // id to set the text and hint colours; the cast fails if that view is not a
        // SearchAutoComplete.
        val searchSrcTextView = binding.searchView.findViewById<View>(androidx.appcompat.R.id.search_src_text) as SearchView.SearchAutoComplete
        searchSrcTextView.setTextColor(ContextCompat.getColor(context, R.color.yellow))
        searchSrcTextView.setHintTextColor(ContextCompat.getColor(context, R.color.text_hint_gray))
        binding.searchView.queryHint = getString(R.string.search_hint)

        viewmodel.getCountryList()
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Closes the Realm from getDefaultInstance in onCreate; the adapter's results can't be read
     * after this, so it is done only as the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countryRealm?.close()
        countryRealm = null
    }
}
