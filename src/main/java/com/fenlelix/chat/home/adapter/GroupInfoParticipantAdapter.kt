/*
 * Shows a chat room's participants in a RecyclerView and filters them by name. updateRoom and
 * filterResults both rebuild mUserList in the same order: admins from tier1List, then tier2List,
 * then the remaining userList, each sorted by lower-cased name, with an author already added being
 * skipped. updateRoom must run first, because getItemCount reports zero until mChatRoom is set and
 * filterResults dereferences it. onBindViewHolder compares each row's author with the viewing
 * member, mMe, to decide which badges and the forward arrow to show, and row taps go to listener.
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
import com.fenlelix.chat.databinding.GroupInfoListItemBinding
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.bumptech.glide.Glide
import io.realm.Realm
import io.realm.RealmList

class GroupInfoParticipantAdapter(
    val context: Context
) : RecyclerView.Adapter<GroupInfoParticipantAdapter.Viewholder>() , Filterable {

    /**
     * Stays null until updateRoom runs, so getItemCount returns 0 before then.
     */
    var mChatRoom: ChatRoom? = null
    /**
     * The displayed rows, which are rebuilt in place. Index positions in the RecyclerView map
     * directly to this list.
     */
    var mUserList = RealmList<Author>()
    /**
     * The viewing member's Author record, loaded from Realm by SharedPrefs.memberId. It is null
     * when no Author has that id.
     */
    var mMe: Author? = null
    /**
     * Kept so the next updateRoom call reuses the instance while it is still open.
     */
    private var mRealm: Realm? = null

    /**
     * Returns a new filter on each call. All of the work ends up in filterResults.
     */
    override fun getFilter(): Filter {
        return GroupInfoParticipantFilter(this)
    }

    /**
     * Merge example: if tier1List holds B, tier2List holds A, and userList holds A, C and B, the
     * rows are B, A, C. A lower tier never reorders an author already added from a higher one.
     * Null names sort before non-null names inside each group.
     */
    fun updateRoom(chatRoom: ChatRoom) {
        mChatRoom = chatRoom
        mUserList.clear()
        for (author in mChatRoom!!.tier1List.sortedBy { author -> author.authourName?.toLowerCase() }) {
            if (!mUserList.contains(author)) {
                mUserList.add(author)
            }
        }
        for (author in mChatRoom!!.tier2List.sortedBy { author -> author.authourName?.toLowerCase() }) {
            if (!mUserList.contains(author)) {
                mUserList.add(author)
            }
        }
        for (author in mChatRoom!!.userList.sortedBy { author -> author.authourName?.toLowerCase() }) {
            if (!mUserList.contains(author)) {
                mUserList.add(author)
            }
        }
        // Opens the default Realm only when there is no open instance to reuse, and stores it in
        // mRealm.
        val realm = mRealm?.takeIf { !it.isClosed } ?: Realm.getDefaultInstance().also { mRealm = it }
        mMe = realm.where(Author::class.java).equalTo("memberId", SharedPrefs.memberId).findFirst()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding = DataBindingUtil.inflate<GroupInfoListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.group_info_list_item,
            parent,
            false
        )
        return Viewholder(binding)
    }

    override fun getItemCount(): Int {
       return if (mChatRoom != null) {
            mUserList.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        // Guards against positions bound after mUserList has shrunk.
        if (position < mUserList.size) {
            val author = mUserList[position]
            if (author != null) {
                holder.binding.ivRank.setImageResource(UserUtils.getRankIcon(author.ranking))
                try {
                    // If countryCode is null or not numeric, the exception lands in the catch,
                    // which clears the flag image.
                    Glide.with(context)
                        .load(UserUtils.getCountryIcon((context.applicationContext as MyApp).countryList, Integer.parseInt(author.countryCode!!)))
                        .into(holder.binding.ivCountry2)
                } catch (e: Exception) {
                    e.printStackTrace()
                    holder.binding.ivCountry2.setImageResource(0)
                }
                if (!author.authourName.isNullOrEmpty()) {
                    holder.binding.tvName.text = TextUtils.getDecodedText(author.authourName!!.trim())
                }else {
                    holder.binding.tvName.text = ""
                }
                holder.binding.tvId.text = "${context.getString(R.string.member_id)}${author.memberId}"

                // The admin badge shows for members of either tier. GONE removes its space from
                // the layout.
                holder.binding.tvAdmin.visibility = if (mChatRoom!!.tier1List.contains(author) || mChatRoom!!.tier2List.contains(author)) {
                    View.VISIBLE
                }else {
                    View.GONE
                }

                // INVISIBLE keeps the layout space reserved even when this row is not the current
                // user.
                holder.binding.tvYou.visibility = if (SharedPrefs.memberId == author.memberId) {
                    View.VISIBLE
                }else {
                    View.INVISIBLE
                }

                if (!author.authorAvatarUri.isNullOrEmpty()) {
                    Glide.with(context)
                        .load(author.authorAvatarUri)
                        .error(R.drawable.avatar)
                        .into(holder.binding.ivParticipantAvatar)
                }else {
                    holder.binding.ivParticipantAvatar.setImageResource(R.drawable.avatar)
                }
                
                // The arrow is never shown on the viewer's own row. For a tier-1 viewer it is
                // shown for everyone except level-0 authors when the viewer is level 2. For a
                // tier-2 viewer it needs the same country or a community phone match, and the
                // author must not be level 2 or 3. Any other viewer needs a level-1 author from
                // the same country, or a community phone match. Example: a tier-2 viewer from
                // country 44 sees the arrow for a level-1 author from country 44.
                holder.binding.ivForwardMore.visibility = if (SharedPrefs.memberId != author.memberId) {
                    if (mChatRoom!!.tier1List.contains(mMe)) { // case me is in tier 1
                        if (mMe?.userLevel == 2 && author.userLevel == 0) {
                            View.INVISIBLE
                        }else {
                            View.VISIBLE
                        }
                    } else if (mChatRoom!!.tier2List.contains(mMe)) { // case me is in tier 2
                        if (author.countryCode == mMe?.countryCode && !(author.userLevel == 2 || author.userLevel == 3)) {
                            View.VISIBLE
                        }else {
                            if ((context.applicationContext as MyApp).getCommunityMemberPhoneNumberList(false).contains(author.authorPhoneNum) && !(author.userLevel == 2 || author.userLevel == 3)) {
                                View.VISIBLE
                            }else {
                                View.INVISIBLE
                            }
                        }
                    }else {
                        if (author.countryCode == mMe?.countryCode && author.userLevel == 1) {
                            View.VISIBLE
                        }else {
                            if ((context.applicationContext as MyApp).getCommunityMemberPhoneNumberList(false).contains(author.authorPhoneNum)) {
                                View.VISIBLE
                            }else {
                                View.INVISIBLE
                            }
                        }
                    }
                }else {
                    View.INVISIBLE
                }
            }

            // The wrapper collapses only when both the "you" label and the arrow are hidden.
            // Otherwise it stays visible.
            holder.binding.lyYouForwardMore.visibility = if (holder.binding.tvYou.visibility == View.INVISIBLE || holder.binding.tvYou.visibility == View.GONE) {
                if (holder.binding.ivForwardMore.visibility == View.INVISIBLE || holder.binding.ivForwardMore.visibility == View.GONE) {
                    View.GONE
                }else {
                    View.VISIBLE
                }
            }else {
                View.VISIBLE
            }

            // Captures this row's author. Because the listener is lateinit, a tap before it is
            // assigned throws.
            holder.binding.root.setOnClickListener {
                listener.onSelectUser(it!!, author!!)
            }
        }
    }

    /**
     * Example: " Ann " becomes "ann", which matches "Joanna" and "ANNE". When the query is
     * non-empty, authors with a null name are left out. A blank query rebuilds the same full list
     * that updateRoom builds.
     */
    fun filterResults(text: String) {
        val q = text.toLowerCase().trim()
        mUserList.clear()
        if ("" != q) {
            for (author in mChatRoom!!.tier1List.sortedBy { author -> author.authourName?.toLowerCase() }) {
                author.authourName?.let {
                    if (it.toLowerCase().trim().contains(q) && !mUserList.contains(author)) {
                        mUserList.add(author)
                    }
                }
            }
            for (author in mChatRoom!!.tier2List.sortedBy { author -> author.authourName?.toLowerCase() }) {
                author.authourName?.let {
                    if (it.toLowerCase().trim().contains(q) && !mUserList.contains(author)) {
                        mUserList.add(author)
                    }
                }
            }
            for (author in mChatRoom!!.userList.sortedBy { author -> author.authourName?.toLowerCase() }) {
                author.authourName?.let {
                    if (it.toLowerCase().trim().contains(q) && !mUserList.contains(author)) {
                        mUserList.add(author)
                    }
                }
            }
        }else {
            for (author in mChatRoom!!.tier1List.sortedBy { author -> author.authourName?.toLowerCase() }) {
                if (!mUserList.contains(author)) {
                    mUserList.add(author)
                }
            }
            for (author in mChatRoom!!.tier2List.sortedBy { author -> author.authourName?.toLowerCase() }) {
                if (!mUserList.contains(author)) {
                    mUserList.add(author)
                }
            }
            for (author in mChatRoom!!.userList.sortedBy { author -> author.authourName?.toLowerCase() }) {
                if (!mUserList.contains(author)) {
                    mUserList.add(author)
                }
            }
        }
        // Redraws every row, since the list is replaced wholesale rather than diffed.
        notifyDataSetChanged()
    }

    class Viewholder(val binding: GroupInfoListItemBinding) : RecyclerView.ViewHolder(binding.root)

    // Filtering is done on the main thread in publishResults via the adapter
    class GroupInfoParticipantFilter(val adapter: GroupInfoParticipantAdapter): Filter() {
        /**
         * Returns empty results on purpose. The matching runs later, in publishResults.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults()
        }

        /**
         * Passes the constraint as a string, so filterResults lower-cases and trims it before
         * matching.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            adapter.filterResults(constraint.toString())
        }
    }

    /**
     * Receives row taps from onBindViewHolder.
     */
    lateinit var listener: ParticipantAdapterListener

    interface ParticipantAdapterListener {
        fun onSelectUser(v: View, author: Author)
    }
}
