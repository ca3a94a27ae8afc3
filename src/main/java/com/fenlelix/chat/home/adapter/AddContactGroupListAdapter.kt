/*
 * Lists contacts stored in Realm as Author rows so the user can pick group members. Each row shows
 * an avatar, rank, country flag and name, plus a selected or unselected circle. The selection is
 * kept in selecteAuthour, keyed by authorPhoneNum, so it survives the collection being swapped,
 * and each tap toggles that map and reports the change to MyAuthourListListener. MyAuthourFilter
 * calls filterResults, which runs a new async Realm query and swaps it in with updateData. Only
 * the five-argument constructor sets mRealm and mContext, which binding and filtering both read.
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
import com.fenlelix.chat.MyFirebaseCrashlytics
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.UserUtils
import com.fenlelix.chat.databinding.CreateGroupSelectContactListItemBinding
import com.fenlelix.chat.home.model.Author
import com.bumptech.glide.Glide
import io.realm.Case
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter
import io.realm.Sort

class AddContactGroupListAdapter : RealmRecyclerViewAdapter<Author, AddContactGroupListAdapter.MyAuthourViewHolder>,
    Filterable {

    /**
     * Must be assigned before any row is tapped, because the click handler calls it without a
     * check.
     */
    lateinit var listener:MyAuthourListListener
    lateinit var mRealm: Realm
    lateinit var mContext: Context

    /**
     * Authors already in the group. filterResults leaves each of their phone numbers out of the
     * query.
     */
    var alrdyuser:ArrayList<Author> = ArrayList()
    /**
     * Selected authors keyed by phone number. Whether a key is present decides which circle icon a
     * row shows.
     */
    var selecteAuthour: HashMap<String,Author> = HashMap()

    constructor(data: OrderedRealmCollection<Author>, autoUpdate: Boolean) : super(
        data,
        autoUpdate
    )

    constructor(
        context: Context,
        realm: Realm,
        data: OrderedRealmCollection<Author>,
        autoUpdate: Boolean,
        alrdyuser:ArrayList<Author>
    ) : this(data, autoUpdate) {
        mRealm = realm
        mContext = context

        this.alrdyuser = alrdyuser

    }

    override fun getFilter(): Filter {
        return MyAuthourFilter(this)
    }

    /**
     * Removes the author from the selection and redraws every row, but does not call the listener.
     */
    fun unselectItem(selectedAuthor:Author){
        if(selecteAuthour.containsKey(selectedAuthor.authorPhoneNum)){
            selecteAuthour.remove(selectedAuthor.authorPhoneNum)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAuthourViewHolder {
        val binding = DataBindingUtil.inflate<CreateGroupSelectContactListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.create_group_select_contact_list_item,
            parent,
            false
        )
        return MyAuthourViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyAuthourViewHolder, position: Int) {

        val authour = data?.get(position)!!
        holder.bind(authour)

        holder.binding.ivSelected.setImageResource(
            if (selecteAuthour.containsKey(authour.authorPhoneNum)) {
                R.drawable.ic_circle_selected
            } else {
                R.drawable.ic_circle_unselected
            }
        )
        // Toggles the author in selecteAuthour, tells the listener, then resets only this row's
        // icon instead of notifying the adapter. Adding an author needs a non-null authorPhoneNum.
        holder.binding.root.setOnClickListener {
            listener
            if (selecteAuthour.containsKey(authour.authorPhoneNum)) {
                selecteAuthour.remove(authour.authorPhoneNum)
                listener.removeContact(authour)
            } else {
                selecteAuthour[authour.authorPhoneNum!!] = authour
                listener.addContact(authour)
            }

            holder.binding.ivSelected.setImageResource(
                if (selecteAuthour.containsKey(authour.authorPhoneNum)) {
                    R.drawable.ic_circle_selected
                } else {
                    R.drawable.ic_circle_unselected
                }
            )
 


        }

        // A null or empty avatar URI shows the default avatar. Otherwise Glide loads the URI with
        // the default avatar as its error image, and an exception thrown by the Glide call also
        // falls back to it and is reported to Crashlytics.
        if (authour.authorAvatarUri.isNullOrEmpty()) {
            holder.binding.ivAvatar.setImageResource(R.drawable.avatar)
        } else {
            try {
                Glide.with(mContext)
                    .load(authour.authorAvatarUri)
                    .error(R.drawable.avatar)
                    .into(holder.binding.ivAvatar)
            } catch (e: Exception) {
                holder.binding.ivAvatar.setImageResource(R.drawable.avatar)
                MyFirebaseCrashlytics().apiNetworkError(authour.authorAvatarUri!!, e)
            }
        }

        holder.binding.ivCountry.visibility = View.GONE


    }

    /**
     * Conditions are ANDed: not the user's own number (countryCode followed by phoneNum), a
     * non-empty name, not suspended, and none of alrdyuser's numbers. A non-empty search adds a
     * case-insensitive name match, so "  Ann " becomes "ann" and matches "Annie" or "JoAnna". An
     * empty search lists everyone left.
     */
    fun filterResults(text: String) {
        var mText = text.lowercase()
        mText = mText.trim()

        val query =
            mRealm.where(Author::class.java)
                .notEqualTo("authorPhoneNum",SharedPrefs.countryCode+SharedPrefs.phoneNum)
                .isNotNull("authourName").isNotEmpty("authourName")
                .notEqualTo("isSuspended", true)

        for(already in alrdyuser){
            query.notEqualTo("authorPhoneNum",already.authorPhoneNum)
        }

        if (mText.isNotEmpty()) {
            query.contains("authourName", mText, Case.INSENSITIVE)
        }

        // findAllAsync returns at once and fills in later. When autoUpdate is true, updateData
        // listens to the new results and redraws when they load.
        updateData(query.sort("authourName", Sort.ASCENDING).findAllAsync())
    }

    /**
     * performFiltering does no background work and returns empty results. The query runs in
     * publishResults, which Filter calls on the UI thread.
     */
    class MyAuthourFilter(val adapter: AddContactGroupListAdapter) : Filter() {
        override fun performFiltering(constraints: CharSequence?): FilterResults {
            return FilterResults()
        }

        override fun publishResults(constraints: CharSequence?, results: FilterResults?) {
            adapter.filterResults(constraints.toString())
        }
    }
   inner class MyAuthourViewHolder(val binding: CreateGroupSelectContactListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(author: Author) {
            binding.ivRank.setImageResource(UserUtils.getRankIcon(author.ranking))

            // countryCode is parsed as an Int to find the flag in the app's countryList. A null or
            // non-numeric code, or any other failure, clears the image instead.
            try {
                Glide.with(mContext).load(
                    UserUtils.getCountryIcon((mContext.applicationContext as MyApp).countryList, author.countryCode!!.toInt())
                ).into(binding.ivCountry2)
            } catch (e: Exception) {
                e.printStackTrace()
                binding.ivCountry2.setImageResource(0)
            }

            if (author.authourName.isNullOrEmpty()) {
                binding.tvName.text = ""
            } else {
                binding.tvName.text = (author.authourName?.trim())
            }
        }
    }



    interface MyAuthourListListener{
        fun addContact(author:Author)
        fun removeContact(author:Author)
    }
}
