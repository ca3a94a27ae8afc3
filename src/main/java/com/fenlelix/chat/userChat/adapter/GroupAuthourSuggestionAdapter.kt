/*
 * Lists contacts as suggestions in a RecyclerView and narrows them by typed text through a Realm
 * query. The Filter only forwards the text to filterResults. That method queries originalData,
 * drops the user's own number and swaps the adapter's data for the async results. Each row shows
 * the trimmed name, and a tap hands the tapped Author to listener.
 */
package com.fenlelix.chat.userChat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.databinding.SuggestSelectContactListItemBinding
import com.fenlelix.chat.home.model.Author
import io.realm.Case
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter

class GroupAuthourSuggestionAdapter(data: OrderedRealmCollection<Author>, autoUpdate: Boolean) :
    RealmRecyclerViewAdapter<Author, GroupAuthourSuggestionAdapter.MyAuthourViewHolder>(
        data,
        autoUpdate
    ), Filterable {

    lateinit var mRealm: Realm
    var originalData: OrderedRealmCollection<Author>? = null
    lateinit var listener: MySuggestionAuthourListListener

    /**
     * Use this constructor when filtering is needed: it keeps the unfiltered collection in
     * originalData, which every filterResults call queries from.
     */
    constructor(
        realm: Realm,
        data: OrderedRealmCollection<Author>,
        autoUpdate: Boolean
    ) : this(data, autoUpdate) {
        this.mRealm = realm
        this.originalData = data // for filter
    }


    override fun getFilter(): Filter {
        return MyAuthourFilter(this)
    }

    class MyAuthourFilter(val adapter: GroupAuthourSuggestionAdapter) : Filter() {

        /**
         * Does no work on the worker thread; the Realm query runs from publishResults, on the main
         * thread that owns the Realm data.
         */
        override fun performFiltering(p0: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            return filterResults
        }

        override fun publishResults(text: CharSequence?, p1: FilterResults?) {
            adapter.filterResults(text.toString())
        }
    }

    fun filterResults(text: String) {
        val ltext = text.lowercase().trim()
        // Starts from the full original collection each time and always excludes the author whose
        // number equals the stored country code plus phone number.
        val transactions = originalData!!.where()
            .notEqualTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)

        // Blank text adds no condition, so every other author is listed; otherwise an author
        // matches when the name contains the text, or when the name is empty and the number
        // contains it.
        if (ltext != "") {
            transactions
                .beginGroup()
                .beginGroup()
                .contains(
                    "authorPhoneNum",
                    if (ltext.startsWith("+")) {
                        // A leading plus is dropped before matching numbers, e.g. "+4477" searches
                        // "4477"; a lone "+" becomes empty, which every number contains.
                        if (ltext.length > 1) {
                            ltext.substring(1)
                        } else {
                            ltext.replace("+", "")
                        }
                    } else {
                        ltext
                    },
                    Case.INSENSITIVE
                )
                .and()
                .equalTo("authourName", "")
                .endGroup()
                .or()
                .contains("authourName", ltext, Case.INSENSITIVE)
                .endGroup()
        }
        // Replaces the displayed collection with async results that start empty and fill in once
        // Realm finishes the query.
        updateData(transactions.findAllAsync())
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyAuthourViewHolder {
        val itemView: SuggestSelectContactListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.suggest_select_contact_list_item,
            viewGroup,
            false
        )

        return MyAuthourViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyAuthourViewHolder, position: Int) {

        holder.bind(data?.get(position)!!)
        holder.binding.root.setOnClickListener {
             // Reads the position at click time because the bound position can be stale after the
             // data changes; listener must be set before any tap.
             val currentPosition = holder.adapterPosition
             if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
             val contact = getItem(currentPosition) ?: return@setOnClickListener
             println("contact selected")
             listener.selectContact(contact)
        }
    }

    interface MySuggestionAuthourListListener {
        fun selectContact(selectedContact:Author)
    }

    class MyAuthourViewHolder(val binding: SuggestSelectContactListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Author) {

            // Null or empty names show as blank text.
            if (!item.authourName.isNullOrEmpty()) {
                binding.tvName.text = item.authourName!!.trim()
            } else {
                binding.tvName.text = ""
            }

        }

    }
}
