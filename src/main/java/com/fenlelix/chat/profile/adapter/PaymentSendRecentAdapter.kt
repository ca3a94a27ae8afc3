/*
 * Shows recent payment recipients from a Realm-backed list of Author records, one row per author
 * with an avatar and a name. Each row is inflated through data binding, and the generic binding is
 * cast to ItemPaymentSendRecentBinding when it is bound. Every avatar first gets a generated
 * circular placeholder built from the username. Glide then loads the author's avatar URI and falls
 * back to that placeholder on error. A row click passes the clicked view and its author to the
 * optional listener.
 */
package com.fenlelix.chat.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.AvatarGenerator
import com.fenlelix.chat.R
import com.fenlelix.chat.databinding.ItemPaymentSendRecentBinding
import com.fenlelix.chat.home.model.Author
import com.bumptech.glide.Glide
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter

class PaymentSendRecentAdapter(
    var mContext: Context,
    var mRealm: Realm,
    data: OrderedRealmCollection<Author>?,
    autoUpdate: Boolean,
    var listener: OnPaymentSendRecentClickListener?
) :
    RealmRecyclerViewAdapter<Author, PaymentSendRecentAdapter.Viewholder>(data, autoUpdate) {

    class Viewholder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_payment_send_recent, parent, false
        )
        return Viewholder(binding)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val binding = holder.binding as ItemPaymentSendRecentBinding

        // When the adapter has no collection, author is null; the row still binds, with an empty
        // avatar label, an empty name, and a null author passed on click.
        val author = data?.get(position)

        binding.root.setOnClickListener {
            listener?.onAuthorClicked(it, author)
        }

        // The placeholder label is the username with its first "btd" removed, so "btdalice" gives
        // "alice"; a null author or username gives an empty label.
        val authorAvatarPlaceholder = AvatarGenerator.AvatarBuilder(mContext)
            .setLabel(author?.btdUsername?.replaceFirst("btd", "") ?: "")
            .setAvatarSize(120)
            .setTextSize(25)
            .toCircle()
            .setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.paymentRecipientDefaultBackgroundColor
                )
            )
            .setTextColor(ContextCompat.getColor(mContext, R.color.textColor3))
            .build()

        // Both branches set ivAvatar, so a recycled row never keeps the previous author's image; a
        // null or empty URI skips Glide entirely.
        if (!author?.authorAvatarUri.isNullOrEmpty()) {
            Glide.with(mContext)
                .load(author?.authorAvatarUri)
                .error(authorAvatarPlaceholder)
                .into(binding.ivAvatar)
        } else {
            binding.ivAvatar.setImageDrawable(authorAvatarPlaceholder)
        }

        // The displayed name is trimmed; a null or empty username leaves the name blank.
        binding.tvName.text =
            if (!author?.btdUsername.isNullOrEmpty()) author?.btdUsername?.trim() else ""
    }

    /**
     * Implemented by the host screen; the author argument is nullable because the adapter's
     * collection may be null.
     */
    public interface OnPaymentSendRecentClickListener {
        fun onAuthorClicked(view: View, author: Author?)
    }
}
