/*
 * Lists contacts (Author records from Realm) for picking group members, tracks the picked ones by
 * phone number, and reports every tap to a MyAuthourListListener. Searching goes through
 * getFilter: its Filter does no work in the background step, and its publish step calls
 * filterResults. filterResults builds a Realm query from the search text and the stored country,
 * product and join-date filters, then swaps in the async results with updateData. The
 * four-argument constructor must be used so that mRealm and mContext exist before binding or
 * filtering, and listener must be assigned before any row is tapped.
 */
package com.fenlelix.chat.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.TextUtils
import com.fenlelix.chat.Utils.UserUtils
import com.fenlelix.chat.databinding.CreateGroupSelectContactListItemBinding
import com.fenlelix.chat.home.model.Author
import com.bumptech.glide.Glide

import io.realm.Case
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter
import io.realm.Sort

class SelectContactCreateGroupListAdapter : RealmRecyclerViewAdapter<Author, SelectContactCreateGroupListAdapter.MyAuthourViewHolder> ,
    Filterable {


    lateinit var mRealm: Realm
    lateinit var listener: MyAuthourListListener
    lateinit var mContext: Context
    /**
     * Keyed by authorPhoneNum, so two authors with the same number share one entry; filterResults
     * never clears it, so picks stay checked across searches.
     */
    var selecteAuthour : HashMap<String, Author> = HashMap()

    var filterText: String = ""
    /**
     * A null list means no restriction on that field, and 0 for either join date means no bound on
     * that side; the setters below only store values, and updateMemberFilter re-runs the query.
     */
    private var selectedCountryFilter: List<String>? = null
    private var selectedProductFilter: List<Long>? = null
    private var startJoiningDateFilter: Long = 0
    private var endJoiningDateFilter: Long = 0


    /**
     * Leaves mRealm and mContext unset, so binding or filtering after using only this constructor
     * throws UninitializedPropertyAccessException.
     */
    constructor(data: OrderedRealmCollection<Author>, autoUpdate: Boolean)  : super(data, autoUpdate) {
    }

    constructor(
        context: Context,
        realm: Realm,
        data: OrderedRealmCollection<Author>,
        autoUpdate: Boolean
    ): this(data, autoUpdate) {
        this.mRealm = realm
        this.mContext = context
    }

    fun getSelectedCountryFilter(): List<String>? {
        return selectedCountryFilter
    }

    fun setSelectedCountryFilter(selectedCountryFilter: List<String>?) {
        this.selectedCountryFilter = selectedCountryFilter
    }

    fun getSelectedProductFilter(): List<Long>? {
        return selectedProductFilter
    }

    fun setSelectedProductFilter(selectedProductFilter: List<Long>?) {
        this.selectedProductFilter = selectedProductFilter
    }

    fun getStartJoiningDateFilter(): Long {
        return startJoiningDateFilter
    }

    fun setStartJoiningDateFilter(startJoiningDateFilter: Long) {
        this.startJoiningDateFilter = startJoiningDateFilter
    }

    fun getEndJoiningDateFilter(): Long {
        return endJoiningDateFilter
    }

    fun setEndJoiningDateFilter(endJoiningDateFilter: Long) {
        this.endJoiningDateFilter = endJoiningDateFilter
    }


    override fun getFilter(): Filter {
        return MyAuthourFilter(this)
    }

    /**
     * Removes a pick without calling the listener and redraws all rows; it does nothing if the
     * number is not picked.
     */
    fun unselectItem(selectedAuthor: Author ) {
        if (selecteAuthour.containsKey(selectedAuthor.authorPhoneNum)) {
            selecteAuthour.remove(selectedAuthor.authorPhoneNum)
            notifyDataSetChanged()
        }

    }

    class MyAuthourFilter(val  adapter : SelectContactCreateGroupListAdapter) : Filter() {
        /**
         * Returns empty results on purpose, since the background thread does no work;
         * publishResults then runs on the UI thread and starts the query there.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
           return  FilterResults()
        }

        // The actual filtering runs as an async Realm query
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Kept so that updateMemberFilter can re-run the same search text after the filters
            // change.
            adapter.filterText = constraint.toString()
            adapter.filterResults(constraint.toString())
        }

    }

    /**
     * Inner class, so bind can reach the adapter, but bind sets the name trimmed and undecoded,
     * and onBindViewHolder then replaces that text with the decoded form.
     */
    inner class MyAuthourViewHolder(val binding: CreateGroupSelectContactListItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(author: Author) {


            if(author.authourName==null || author.authourName!!.length==0){
                binding.tvName.text =""
            }else {
                binding.tvName.text = author.authourName?.trim()
            }
            // The flag is drawn in ivCountry2 by onBindViewHolder, so this view stays hidden.
            binding.ivCountry.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAuthourViewHolder {
        return MyAuthourViewHolder(

            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.create_group_select_contact_list_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyAuthourViewHolder, position: Int) {
        val author = data!![position]
        holder.bind(author)


        // Set from the map on every bind, so a recycled view never keeps another author's check
        // mark.
        holder.binding.ivSelected.setImageResource(if(selecteAuthour.containsKey(author.authorPhoneNum)) R.drawable.ic_check_green else  R.drawable.ic_uncheck_circle)

        // The author is captured at bind time; a tap toggles the pick, tells the listener, and
        // redraws only this row's icon, and adding throws if authorPhoneNum is null.
        holder.binding.root.setOnClickListener {
            // Fails early if no listener has been set
            listener
            if(selecteAuthour.containsKey(author.authorPhoneNum) ) {
                selecteAuthour.remove(author.authorPhoneNum)
                listener.removeContact(author)
            }else{
                selecteAuthour.put(author.authorPhoneNum!!, author)
                listener.addContact(author)
            }
            holder.binding.ivSelected.setImageResource(if(selecteAuthour.containsKey(author.authorPhoneNum)) R.drawable.ic_check_green else  R.drawable.ic_uncheck_circle)
        }


        if (author.authorAvatarUri.isNullOrEmpty()) {
            holder.binding.ivAvatar.setImageResource(R.drawable.avatar)
        } else {
            Glide.with(mContext).load(author.authorAvatarUri).error(R.drawable.avatar).into(holder.binding.ivAvatar)
        }


        holder.binding.ivRank.setImageResource(UserUtils.getRankIcon(author.ranking))


        // A null or non-numeric countryCode, such as "abc", throws in toInt; the catch then clears
        // the flag with resource 0 instead of showing a stale one.
        try {
            Glide.with(mContext).load(UserUtils.getCountryIcon( (mContext.applicationContext as MyApp).countryList,
                author.countryCode!!.toInt()
            ))
                .into(holder.binding.ivCountry2)

        } catch (e: Exception){
            e.printStackTrace()
            holder.binding.ivCountry2.setImageResource(0)
        }

        if(author.authourName==null || author.authourName!!.length==0){
            holder.binding.tvName.text =""
        }else {
            holder.binding.tvName.text = author.authourName?.trim()?.toString()?.let { TextUtils.getDecodedText(it) }
        }

        // newUserPeriod is in seconds
        if (author.newUserPeriod!= null) {
            // For example, if newUserPeriod is 1,700,000,000 and the current time in seconds is
            // below it, the badge shows; INVISIBLE keeps its layout space either way.
            val currentTimestampSeconds = System.currentTimeMillis()/1000
            if (currentTimestampSeconds < author.newUserPeriod!!) {
                holder.binding.tvNew.visibility = View.VISIBLE
            } else {
                holder.binding.tvNew.visibility = View.INVISIBLE
            }
        } else {
            holder.binding.tvNew.visibility = View.INVISIBLE
        }

    }

    /**
     * Always leaves out the signed-in user, built as country code plus phone number, along with
     * authors who have a null or empty name and suspended authors.
     */
    fun filterResults(text: String) {
        val query: String = text.toLowerCase()
        val filterPattern = query.trim()
        var realmQuery = mRealm.where(Author::class.java).notEqualTo("authorPhoneNum", SharedPrefs.countryCode+ SharedPrefs.phoneNum)
            .isNotNull("authourName")
            .isNotEmpty("authourName")
            .notEqualTo("isSuspended", true)
        // An empty or blank search adds no name condition; otherwise the name must contain the
        // text, ignoring case.
        if ("" != filterPattern) {
            realmQuery = realmQuery.contains("authourName", filterPattern, Case.INSENSITIVE)
        }

        // Levels 1 to 3 get the stored country, product and date filters; every other level sees
        // only authors in its own country code.
        if (SharedPrefs.userLevel == 1 || SharedPrefs.userLevel == 2 || SharedPrefs.userLevel == 3){
            selectedCountryFilter?.let {
                realmQuery = realmQuery.`in`("countryCode", selectedCountryFilter!!.toTypedArray())
            }
            selectedProductFilter?.let {
                // These conditions go through the productPackageArray link, so an author matches
                // when any of its packages has a listed id; both date bounds are inclusive.
                realmQuery = realmQuery.`in`("productPackageArray.productId", selectedProductFilter!!.toTypedArray())
            }
            if (startJoiningDateFilter > 0) {
                realmQuery = realmQuery.greaterThanOrEqualTo("productPackageArray.joinDate", startJoiningDateFilter)
            }
            if (endJoiningDateFilter > 0) {
                realmQuery = realmQuery.lessThanOrEqualTo("productPackageArray.joinDate", endJoiningDateFilter)
            }
        } else {
            realmQuery.equalTo("countryCode", SharedPrefs.countryCode)
        }
        // findAllAsync returns results that are still loading, and updateData swaps them in so the
        // list redraws once loading finishes, sorted by name A to Z.
        updateData(realmQuery.sort("authourName", Sort.ASCENDING).findAllAsync())
    }

    /**
     * The default arguments mean that calling this with no arguments clears every filter and
     * re-runs the current search text.
     */
    fun updateMemberFilter(selectedCountryFilter: List<String>? = null, selectedProductFilter: List<Long>? = null, startJoiningDateFilter: Long = 0, endJoiningDateFilter: Long = 0) {
        this.selectedCountryFilter = selectedCountryFilter
        this.selectedProductFilter = selectedProductFilter
        this.startJoiningDateFilter = startJoiningDateFilter
        this.endJoiningDateFilter = endJoiningDateFilter
        filterResults(filterText)
    }

    /**
     * Receives each tap on a row, so the caller can keep its own list of picked members.
     */
    open interface MyAuthourListListener {
        open fun addContact(author: Author)
        open fun removeContact(author: Author)

    }

}
