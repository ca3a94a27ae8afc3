/*
 * Lists the user's call history from a Realm collection, marking each row as outgoing, incoming or
 * missed. Direction comes from comparing the caller's phone number with the saved country code and
 * phone number joined together. The other party (the callee when outgoing, the caller when
 * incoming) supplies the row's name, rank icon, country flag and avatar. The click handlers repeat
 * the same test to pass that party to MyCallHistoryListListener. Build the adapter with the
 * secondary constructor so the image loader is set, and assign listener before any row can be
 * tapped.
 */
package com.fenlelix.chat.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.fenlelix.chat.BindingAdapter
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.TextUtils
import com.fenlelix.chat.Utils.UserUtils
import com.fenlelix.chat.aiviews.LocaleHelper
import com.fenlelix.chat.chatkit.commons.ImageLoader
import com.fenlelix.chat.databinding.CallHistoryListItemBinding
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.CallHistory
import com.bumptech.glide.Glide

import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter

class CallHistoryAdapter(
    val context: Context,
    data: OrderedRealmCollection<CallHistory>?,
    autoUpdate: Boolean
) : RealmRecyclerViewAdapter<CallHistory, CallHistoryAdapter.MyCallHistoryViewHolder>(data, autoUpdate) {



    /**
     * Assigned only by the secondary constructor; the primary constructor leaves it uninitialized.
     */
    lateinit var mRealm: Realm


    /**
     * Delegates to the primary constructor first. The `imageLoader = null` initializer runs inside
     * that primary constructor, so the assignment below is not overwritten even though the
     * property is declared later.
     */
    constructor(context: Context, realm: Realm, data: OrderedRealmCollection<CallHistory>?, autoUpdate: Boolean, imageLoader: ImageLoader) : this(context,data,autoUpdate) {
        mRealm = realm
        this.imageLoader = imageLoader
    }

    /**
     * When null, every row falls back to the default avatar icon.
     */
    private var imageLoader: ImageLoader? = null
    /**
     * Both callbacks receive the other party of the call, never the local user.
     */
    interface MyCallHistoryListListener {
        fun selectHistory(selectedContact: Author)
        fun selectMoreInfo(selectedContact: Author)
    }

    /**
     * Must be assigned before a row or its more-info button is clicked, otherwise the lateinit
     * access throws.
     */
    lateinit var listener: MyCallHistoryListListener


    class MyCallHistoryViewHolder(val binding: CallHistoryListItemBinding, val context: Context) : RecyclerView.ViewHolder(binding.root) {
        fun bind(call: CallHistory, imageLoader: ImageLoader?) {
            binding.callHistory = call
            // Plain string concatenation with no separator: a saved country code "86" and phone
            // "123" match only a caller number of exactly "86123". A null caller compares unequal,
            // so it falls into the incoming branch.
            if (call.caller?.authorPhoneNum == SharedPrefs.countryCode + SharedPrefs.phoneNum) {
                // outgoing
                binding.isincoming = false
                // Outgoing calls are never shown as missed.
                binding.ismissed = false
                binding.ivRank.setImageResource(UserUtils.getRankIcon(call.callee?.ranking))
                // A null callee country code throws from `!!`, and a non-numeric one throws from
                // parseInt. Both are caught, and the flag is cleared so a recycled row does not
                // keep the previous row's flag.
                try {
                    Glide.with(context)
                        .load(
                            UserUtils.getCountryIcon(
                                (context.applicationContext as MyApp).countryList,
                                Integer.parseInt(call.callee?.countryCode!!)
                            )
                        )
                        .into(binding.ivCountry2)
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.ivCountry2.setImageResource(0)
                }

                // A missing callee or name leaves the text null, which shows as empty.
                binding.tvName.text = call.callee?.authourName?.let { TextUtils.getDecodedText(it) }
                // Looks up the label in the language LocaleHelper reports, not necessarily the
                // system locale.
                binding.tvWhat.text = BindingAdapter.getStringByLocal(context, R.string.outgoing, LocaleHelper.getLanguage(context))
                // The avatar loads only when the URI is non-empty and a loader exists. Otherwise
                // the default icon is set explicitly, which also replaces a recycled row's avatar.
                if (!call.callee?.authorAvatarUri.isNullOrEmpty() && imageLoader != null) {
                    imageLoader?.loadImage(
                        binding.ivAvatar as ImageView,
                        call.callee?.authorAvatarUri,
                        R.drawable.ic_default_user,
                        null
                    )
                } else {
                    binding.ivAvatar.setImageResource(R.drawable.ic_default_user)
                }
            } else {
                // incoming
                binding.isincoming = true
                // A call counts as missed when it has no start time but has an end time. Example:
                // startTime "" with an endTime set is missed, while both empty is shown as a plain
                // incoming call.
                binding.ismissed = if( call.startTime.isNullOrEmpty() && !call.endTime.isNullOrEmpty() ) true else false
                binding.ivRank.setImageResource(UserUtils.getRankIcon(call.caller?.ranking))
                try {
                    Glide.with(context)
                        .load(
                            UserUtils.getCountryIcon(
                                (context.applicationContext as MyApp).countryList,
                                Integer.parseInt(call.caller?.countryCode!!)
                            )
                        )
                        .into(binding.ivCountry2)
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.ivCountry2.setImageResource(0)
                }

                binding.tvName.text = call.caller?.authourName?.let { TextUtils.getDecodedText(it) }
                // Uses the same missed test as above to choose the label.
                if( call.startTime.isNullOrEmpty() && !call.endTime.isNullOrEmpty() ) {
                    binding.tvWhat.text = BindingAdapter.getStringByLocal(context, R.string.missed_call, LocaleHelper.getLanguage(context))
                } else {
                    binding.tvWhat.text = BindingAdapter.getStringByLocal(context, R.string.incomming, LocaleHelper.getLanguage(context))
                }

                if (!call.caller?.authorAvatarUri.isNullOrEmpty() && imageLoader != null) {
                    imageLoader?.loadImage(
                        binding.ivAvatar as ImageView,
                        call.caller?.authorAvatarUri,
                        R.drawable.ic_default_user,
                        null
                    )
                } else {
                    binding.ivAvatar.setImageResource(R.drawable.ic_default_user)
                }

            }
        }
    }

    /**
     * Inflated through DataBindingUtil and cast to the generated binding. attachToRoot is false
     * because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCallHistoryViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.call_history_list_item,
            parent, false
        )
        return MyCallHistoryViewHolder(binding as CallHistoryListItemBinding, context)
    }

    /**
     * A null collection or item throws via `!!`. Click listeners are replaced on every bind, so
     * each captures the call now shown in this row.
     */
    override fun onBindViewHolder(holder: MyCallHistoryViewHolder, position: Int) {
        val historyItem: CallHistory? = data?.get(position)
        historyItem!!.let { call: CallHistory ->
            holder.bind(call, imageLoader)
            holder.binding.root.setOnClickListener {
                this@CallHistoryAdapter.listener

                // Same direction test as bind. If the other party is null, the tap is ignored.
                if( call.caller?.authorPhoneNum == SharedPrefs.countryCode + SharedPrefs.phoneNum ) {
                    // outgoing
                    call.callee?.let {
                        listener.selectHistory(it)
                    }
                } else {
                    // incoming
                    call.caller?.let {
                        listener.selectHistory(it)
                    }
                }
            }
            holder.binding.ivMoreInfo.setOnClickListener {
                this@CallHistoryAdapter.listener

                // Unlike the row tap, a null other party here throws from `!!`.
                if( call.caller?.authorPhoneNum == SharedPrefs.countryCode + SharedPrefs.phoneNum ) {
                    // outgoing
                    listener.selectMoreInfo(call.callee!!)
                } else {
                    // incoming
                    listener.selectMoreInfo(call.caller!!)
                }
            }
        }

    }
}
