/*
 * Shows chat rooms from a Realm collection as a multi-select list for forwarding, and re-runs a
 * Realm query to narrow that list by search text. onBindViewHolder fills each row through
 * MyChatRoomViewHolder.bind and toggles the row's room in selecteRooms, keyed by localRoomId,
 * redrawing every row so the check marks follow the map. getFilter returns MychatRoomFilter, whose
 * publishResults calls filterResults; that method builds the query and swaps in its async results
 * with updateData. Binding and filtering read the lateinit mContext and mRealm, so the adapter
 * must be built with the context-and-realm constructor.
 */
package com.fenlelix.chat.home.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.UserUtils
import com.fenlelix.chat.databinding.ForwardSelectChatroomItemBinding
import com.fenlelix.chat.home.model.ChatRoom
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import io.realm.Case
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter
import java.util.Locale

class MyForwardChatListAdapter :
    RealmRecyclerViewAdapter<ChatRoom, MyForwardChatListAdapter.MyChatRoomViewHolder>, Filterable {

    lateinit var listener: MyForwardChatRoomListListener
    lateinit var mRealm: Realm
    lateinit var mContext: Context
    /**
     * Rooms picked for forwarding, keyed by localRoomId; the map is never cleared by
     * filterResults, so a room stays selected while a search hides it.
     */
    var selecteRooms: HashMap<Long, ChatRoom> = hashMapOf()

    /**
     * Leaves mRealm and mContext unset, so binding or filtering through an adapter built only this
     * way throws UninitializedPropertyAccessException.
     */
    constructor(
        data: OrderedRealmCollection<ChatRoom>?,
        autoUpdate: Boolean
    ) : super(data, autoUpdate)

    constructor(
        context: Context,
        realm: Realm,
        data: OrderedRealmCollection<ChatRoom>?,
        autoUpdate: Boolean
    ) : this(data, autoUpdate) {
        mRealm = realm
        mContext = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyChatRoomViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.forward_select_chatroom_item,
            parent,
            false
        ) as ForwardSelectChatroomItemBinding
        return MyChatRoomViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyChatRoomViewHolder, position: Int) {
        val room = this.data!![position]
        holder.bind(mContext, room)

        holder.binding.root.setOnClickListener {
            listener.selectContact(getItem(position)!!)
        }

        // Replaces the listener above: a click toggles the room's selection
        holder.binding.root.setOnClickListener {
            listener
            // A second tap on a room already in the map removes it, so each tap flips the
            // selection.
            if (selecteRooms.containsKey(room.localRoomId)) {
                selecteRooms.remove(room.localRoomId)
            } else {
                selecteRooms[room.localRoomId] = room
            }
            // Redraws every row rather than only this one, because ivSelected is only updated
            // during binding.
            notifyDataSetChanged()
        }

        // Set on every bind because ViewHolders are recycled; without it a reused row would keep
        // the previous room's check mark.
        holder.binding.ivSelected.visibility =
            if (selecteRooms.containsKey(room?.localRoomId)) View.VISIBLE else View.GONE
    }


    class MyChatRoomViewHolder(val binding: ForwardSelectChatroomItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * For private rooms (type 1) the title, rank and country come from the first userList
         * entry; with an empty userList the title stays blank, rank falls back to "Bronze" and
         * countryId stays "0". Other rooms show roomName and no rank or flag.
         */
        fun bind(mContext: Context, chatroom: ChatRoom) {
            binding.chatroom = chatroom
            var title: String? = ""
            var rank: String? = ""
            var countryId: String? = "0"
            if (chatroom.type == 1) { // private
                if (chatroom.userList.size > 0) {
                    val author = chatroom.userList[0]
                    title = author.authourName
                    rank = author.ranking
                    countryId = author.countryCode
                } else {
                    rank = "Bronze"
                }
            } else { // group, discussion
                title = chatroom.roomName
            }

            // With no photo the row's pending Glide request is cleared first, so a late load for
            // the row's previous room cannot overwrite the default avatar.
            if (!chatroom.dialogPhoto.isNullOrEmpty())
                Glide.with(mContext)
                    .load(Uri.parse(chatroom.dialogPhoto))
                    .error(R.drawable.avatar)
                    .transforms(CenterCrop(), RoundedCorners(16))
                    .into(binding.dialogAvatar)
            else {
                Glide.with(mContext).clear(binding.dialogAvatar)
                binding.dialogAvatar.setImageResource(R.drawable.avatar)
            }

            if (chatroom.type == 1) { // only for private
                binding.dialogRank.visibility = View.VISIBLE
                binding.dialogRank.setImageResource(UserUtils.getRankIcon(rank))
                // A null or non-numeric countryId makes the !! or toInt() throw; the catch then
                // hides the flag instead of ending the bind.
                try {
                binding.dialogCountry.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(UserUtils.getCountryIcon((mContext.applicationContext as MyApp).countryList,countryId!!.toInt()))
                    .into(binding.dialogCountry)
                    } catch (e: Exception) {
                    e.printStackTrace()
                    binding.dialogCountry.visibility = View.GONE
                    binding.dialogCountry.setImageResource(0)
                }
            } else { // hiding extras for other than private chatroom
                binding.dialogRank.visibility = View.GONE
                binding.dialogRank.setImageResource(0)
                binding.dialogCountry.visibility = View.GONE
                binding.dialogCountry.setImageResource(0)
            }
            binding.dialogName.text = title
        }
    }

    override fun getFilter(): Filter {
        return MychatRoomFilter(this)
    }

    class MychatRoomFilter(val adapter: MyForwardChatListAdapter) : Filter() {
        /**
         * Returns empty results on the filter's worker thread; the query runs in publishResults on
         * the UI thread instead, where mRealm, which Realm ties to the thread that opened it, can
         * be used.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults()
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A null constraint becomes the text "null" through toString(), not an empty search.
            adapter.filterResults(constraint.toString())
        }
    }

    /**
     * Starts from every room whose identity is not the user's own country code followed by phone
     * number and that is not marked deleted, then narrows by type and text.
     */
    fun filterResults(text: String) {
        val searchText = text.lowercase(Locale.getDefault()).trim()
        var query =
            mRealm.where(ChatRoom::class.java)
                .notEqualTo("identity", SharedPrefs.countryCode + SharedPrefs.phoneNum)
                .notEqualTo("isDeleted", true)

        // Empty search: users at level 1, 2 or 3 keep every room; any other level sees only type-1
        // rooms whose privateOpponent has the user's country code, plus all type-2 rooms.
        if ("" == searchText) {//Search is empty

            if (SharedPrefs.userLevel != 1 && SharedPrefs.userLevel != 2 && SharedPrefs.userLevel != 3) {
                query =
                    query.beginGroup()
                        .beginGroup()
                        .equalTo("type", 1)
                        .equalTo("privateOpponent.countryCode", SharedPrefs.countryCode)
                        .endGroup()
                        .or()
                        .beginGroup()
                        .equalTo("type", 2)
                        .endGroup()
                        .endGroup()
            }

        } else {
            // Non-empty search matches, case-insensitively, a type-1 room when a userList
            // authourName contains the text (and, for levels outside 1 to 3, a userList
            // countryCode equals the user's), or a type-2 room by roomName. Example: " Ann "
            // becomes "ann", which matches author "Joanna".
            if (SharedPrefs.userLevel != 1 && SharedPrefs.userLevel != 2 && SharedPrefs.userLevel != 3) {
                query =
                    query.beginGroup().beginGroup()
                        .equalTo("type", 1)
                        .contains("userList.authourName", searchText, Case.INSENSITIVE)
                        .equalTo("userList.countryCode", SharedPrefs.countryCode)
                        .endGroup()
                        .or()
                        .beginGroup()
                        .equalTo("type", 2)
                        .contains("roomName", searchText, Case.INSENSITIVE)
                        .endGroup()
                        .endGroup()

            } else {
                query =
                    query.beginGroup().beginGroup()
                        .equalTo("type", 1)
                        .contains("userList.authourName", searchText, Case.INSENSITIVE)
                        .endGroup()
                        .or()
                        .beginGroup()
                        .equalTo("type", 2)
                        .contains("roomName", searchText, Case.INSENSITIVE)
                        .endGroup()
                        .endGroup()

            }
        }


        // findAllAsync returns at once with a result that loads later; the list redraws on load
        // only if the adapter was built with autoUpdate true, which registers the change listener.
        this.updateData(query.findAllAsync())
    }

    interface MyForwardChatRoomListListener {
        fun selectContact(author: ChatRoom)
    }
}
