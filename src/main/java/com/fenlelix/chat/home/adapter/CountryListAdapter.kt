/*
 * Shows Realm-stored countries for choosing a phone code, highlights the one whose phonecode
 * equals selectedCountryCode, and reports taps through MyCountryListListener. Search runs through
 * getFilter. Its publishResults calls filterResults, which queries Realm on the Chinese or English
 * name depending on the app language and swaps in the async results. The secondary constructor
 * must be used, because bind and filterResults read the lateinit mRealm and mcontext.
 */
package com.fenlelix.chat.home.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.fenlelix.chat.R
import com.fenlelix.chat.aiviews.LocaleHelper
import com.fenlelix.chat.databinding.ItemCountryBinding
import com.fenlelix.chat.home.model.response.CountryModel

import io.realm.Case
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter

import java.util.Locale

import org.apache.commons.lang3.StringUtils

class CountryListAdapter(
    data: OrderedRealmCollection<CountryModel>?,
    autoUpdate: Boolean
) : RealmRecyclerViewAdapter<CountryModel, CountryListAdapter.MyCountryViewHolder>(data, autoUpdate), Filterable {

    lateinit var mRealm: Realm
    lateinit var mcontext: Context
    /**
     * Phone code of the row to highlight. The secondary constructor replaces this default.
     */
    var selectedCountryCode: Int = 60

    constructor(
        context: Context, realm: Realm, data: OrderedRealmCollection<CountryModel>?,
        autoUpdate: Boolean, selectedCountryCode: Int
    ) : this(
        data,
        autoUpdate
    ) {
        mRealm = realm
        mcontext = context
        this.selectedCountryCode = selectedCountryCode
    }

    interface MyCountryListListener {
        fun selectCountry(author: CountryModel)
    }

    /**
     * Must be assigned before any row is tapped.
     */
    lateinit var listener: MyCountryListListener


    /**
     * Declared inner so it can reach the adapter's mcontext.
     */
    inner class MyCountryViewHolder(val binding: ItemCountryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(country: CountryModel, selectedCountryCode: Int) {
            // A phonecode of 44 shows as "+44".
            binding.tvCountryCode.text = "+" + country.phonecode
            // The name is lowercased, trimmed and then capitalized, so "UNITED KINGDOM" shows as
            // "United kingdom". The app language "zh" selects the cn name, and any other language
            // selects en.
            binding.tvCountryName.text = StringUtils.capitalize(
                if( LocaleHelper.getLanguage(mcontext) == "zh") country.cn?.toLowerCase(
                    Locale.getDefault())?.trim()
                else country.en?.toLowerCase(
                    Locale.getDefault())?.trim()
            )

            // Both branches set colour, both typefaces and the check mark, so a recycled row never
            // keeps another row's selected styling.
            if (selectedCountryCode == country.phonecode) {
                binding.tvCountryName.setTextColor(
                    ContextCompat.getColor(
                        this@CountryListAdapter.mcontext,
                        R.color.selectedTextColor1
                    )
                )
                binding.tvCountryName.typeface = Typeface.DEFAULT_BOLD
                binding.tvCountryCode.typeface = Typeface.DEFAULT_BOLD
                binding.ivSelected.visibility = View.VISIBLE
            } else {
                binding.tvCountryName.setTextColor(
                    ContextCompat.getColor(
                        this@CountryListAdapter.mcontext,
                        R.color.unselectedTextColor1
                    )
                )
                binding.tvCountryName.typeface = Typeface.DEFAULT
                binding.tvCountryCode.typeface = Typeface.DEFAULT
                // INVISIBLE rather than GONE keeps the check mark's space, so selected and
                // unselected rows stay aligned.
                binding.ivSelected.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCountryViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_country,
            parent, false
        )
        return MyCountryViewHolder(binding as ItemCountryBinding)
    }

    override fun onBindViewHolder(holder: MyCountryViewHolder, position: Int) {
        // A null collection or item throws via `!!`.
        val historyItem: CountryModel? = data?.get(position)
        historyItem!!.let {
            holder.bind( it, selectedCountryCode)
            holder.binding.root.setOnClickListener {
                // Reads the item again at click time through getItem(position).
                listener.selectCountry(getItem(position)!!)
            }
        }
    }


    /**
     * performFiltering returns empty results, so no work runs off the UI thread. publishResults
     * ignores those results and runs the Realm query itself.
     */
    class MyAuthourFilter(val adapter: CountryListAdapter) : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults()
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            adapter.filterResults(constraint.toString())
        }
    }

    override fun getFilter(): Filter {
        return MyAuthourFilter(this)
    }

    /**
     * Text is lowercased and trimmed. Empty text queries every country. Otherwise the query
     * matches a case-insensitive substring, so "Chi" matches an en name containing "china".
     * findAllAsync returns results that fill in later, and updateData swaps them into the adapter.
     */
    fun filterResults(text: String) {
        var text = text
        text = text.toLowerCase(Locale.getDefault()).trim()
        val query = mRealm.where(CountryModel::class.java)
        if ("" != text) {
            if( LocaleHelper.getLanguage(mcontext) == "zh")
                query.contains("cn", text, Case.INSENSITIVE)
            else query.contains("en", text, Case.INSENSITIVE)
        }
        updateData(query.findAllAsync())
    }
}
