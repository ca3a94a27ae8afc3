/*
 * Lists Realm Author records as payment recipients, showing an avatar and a username, and sends
 * row clicks to an optional listener. Filtering does no background work. publishResults stores the
 * text and calls filterResults, which builds a new Realm query and swaps its async result in
 * through updateData. The query excludes the current user's number, keeps only community member
 * numbers and non-suspended authors with a non-empty name, and optionally matches the username.
 */
package com.fenlelix.chat.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.AvatarGenerator
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.databinding.ItemPaymentSendBinding
import com.fenlelix.chat.home.model.Author
import com.bumptech.glide.Glide
import io.realm.Case
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter
import io.realm.Sort
import java.util.Locale

class PaymentSendAdapter(
    var mContext: Context,
    var mRealm: Realm,
    data: OrderedRealmCollection<Author>?,
    autoUpdate: Boolean,
    var listener: OnPaymentSendClickListener?
): RealmRecyclerViewAdapter<Author, PaymentSendAdapter.Viewholder>(data, autoUpdate), Filterable {
    interface OnPaymentSendClickListener {
        fun onAuthorClicked(view: View, author: Author?)
    }

    class Viewholder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        val binding: ViewDataBinding

        init {
            this.binding = binding
        }
    }

    var filterText: String = ""

    override fun getFilter(): Filter = AdapterFilter(this)

    /**
     * performFiltering returns empty results, so all filtering runs in publishResults, which
     * Filter calls on the main thread where mRealm can be used.
     */
    class AdapterFilter(val adapter: PaymentSendAdapter): Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults()
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            adapter.filterText = constraint.toString()
            adapter.filterResults(constraint.toString())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_payment_send, parent, false)

        return Viewholder(binding)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val binding = holder.binding as ItemPaymentSendBinding
        // getData() is null when the adapter was built with a null collection; data is then null
        // and the row shows an empty name and label.
        val data = getData()?.get(position)

        binding.root.setOnClickListener {
            listener?.onAuthorClicked(it, data)
        }

        val avatarBuilder = AvatarGenerator.AvatarBuilder(mContext)

        // The avatar label is the username with its first "btd" removed, so "btdalice" gives
        // "alice", and a null username gives an empty label.
        val avatarTopUser = avatarBuilder.setLabel(data?.btdUsername?.replaceFirst("btd", "") ?: "")
            .setAvatarSize(120)
            .setTextSize(25)
            .toCircle()
            .setBackgroundColor(ContextCompat.getColor(mContext, R.color.paymentRecipientDefaultBackgroundColor))
            .setTextColor(ContextCompat.getColor(mContext,
                R.color.textColor3
            ))
            .build()

        // With a non-empty URI, Glide loads the remote avatar and falls back to the generated
        // circle if loading fails; otherwise the generated circle is shown directly.
        if (!data?.authorAvatarUri.isNullOrEmpty()) {
            Glide.with(mContext)
                .load(data?.authorAvatarUri)
                .error(avatarTopUser)
                .into(binding.ivAvatar)
        }
        else {
            binding.ivAvatar.setImageDrawable(avatarTopUser)
        }

        binding.tvName.text = if (!data?.btdUsername.isNullOrEmpty()) data?.btdUsername?.trim() else ""
    }

    fun filterResults(text: String) {
        var filter =  text
        // Lowercasing only normalizes the text, because the username match below is
        // case-insensitive anyway.
        filter = filter.lowercase(Locale.getDefault()).trim()

        // The current user is excluded by matching countryCode followed by phoneNum, in that
        // order, against authorPhoneNum.
        val conversations = mRealm.where(Author::class.java)
            .notEqualTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
            .`in`("authorPhoneNum", (mContext.applicationContext as MyApp).getCommunityMemberPhoneNumberList(false))
            .isNotNull("authourName")
            .isNotEmpty("authourName")
            .notEqualTo("isSuspended", true)
        if (filter != "") {
            // RealmQuery methods change the query in place, so this condition applies even though
            // the returned value is ignored; an empty filter lists all matching authors.
            conversations.contains("btdUsername", filter, Case.INSENSITIVE)
        }
        conversations.sort("authourName", Sort.ASCENDING)

        // findAllAsync returns results that fill in later, and with autoUpdate the adapter redraws
        // when they load.
        updateData(conversations.findAllAsync())
    }
}
