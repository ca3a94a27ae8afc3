/*
 * Feeds a RecyclerView list of chat rooms read live from Realm and, while a search text is active,
 * a second section of matching messages below a title row. The constructor queries rooms by
 * chatType and sorts them newest first. filterResults, reached through getFilter's ChatroomFilter,
 * swaps in new async room and message queries. Every result set carries a change listener that
 * calls notifyDataSetChanged, so row counts and view types are recomputed from the current result
 * sizes on each change. onBindViewHolder fills one ChatroomViewHolder layout for both room and
 * message rows, building avatar, flag, date, delivery ticks and a last-message preview whose text
 * is HTML-escaped before getReplacedText resolves mentions.
 */
package com.fenlelix.chat.chatkit.dialogue

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.fenlelix.chat.BindingAdapter
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.UserUtils
import com.fenlelix.chat.aiviews.LocaleHelper
import com.fenlelix.chat.chatkit.commons.ImageLoader
import com.fenlelix.chat.chatkit.commons.ViewHolder
import com.fenlelix.chat.chatkit.commons.models.IDialog
import com.fenlelix.chat.chatkit.utils.DateFormatter
import com.fenlelix.chat.databinding.ItemChatroomListTitleBinding
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.model.Message
import com.bumptech.glide.Glide

import io.realm.Case
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

import java.util.Date
import java.util.Locale

import org.apache.commons.lang3.StringUtils

/**
 * The adapter runs Realm queries in its constructor and on each filter, so it has to be created
 * and used on the thread that owns mRealm. chatType picks the listed room types: 1 and 2 each
 * select one type, and any other value allows both.
 */
class ChatroomListAdapter<DIALOG : IDialog<*>>(val mContext: Context,
                                               val mRealm: Realm,
                                               var chatType: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {


    /**
     * Must be assigned before the RecyclerView first asks for getItemCount, which reports on every
     * call whether both sections are empty. Reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ChatroomListListener

    /**
     * Adapter-level listeners are only stored here. onBindViewHolder copies them into each holder
     * on every bind, so a listener set later reaches a row the next time that row is bound.
     */
    private var onChatroomClickListener: OnChatroomClickListener<DIALOG>? = null
    private var onChatroomViewClickListener: OnChatroomViewClickListener<DIALOG>? = null

    private var onLongItemClickListener: OnChatroomLongClickListener<DIALOG>? = null
    private var onChatroomViewLongClickListener: OnChatroomViewLongClickListener<DIALOG>? = null

    private var onMessageClickListener: OnMessageClickListener<DIALOG>? = null
    /**
     * When set, its text wins over the holder's relative-time text. A null result from it still
     * falls back to getDateString.
     */
    private var datesFormatter: DateFormatter.Formatter? = null
    /**
     * Handed to each ChatroomViewHolder once, in onCreateViewHolder, where the holder's setter
     * applies sizes and colours. onBindViewHolder dereferences it with !! for room rows, so it
     * must be set before rooms are bound.
     */
    private var dialogStyle: DialogListStyle? = null

    /**
     * Keyed by room identity. A room row shows the checked overlay and tick whenever its identity
     * is a key here, whatever the value.
     */
    @JvmField var selectedDialog: HashMap<String, Int> = HashMap()
    private var selectedDialogChatroom: HashMap<String, ChatRoom> = HashMap()
    private var selectedGroup: HashMap<String, Boolean> = HashMap()

    fun getOnChatroomClickListener(): OnChatroomClickListener<DIALOG>? {
        return onChatroomClickListener
    }

    fun setOnChatroomClickListener(onChatroomClickListener: OnChatroomClickListener<DIALOG>?) {
        this.onChatroomClickListener = onChatroomClickListener
    }

    fun getOnChatroomViewClickListener(): OnChatroomViewClickListener<DIALOG>? {
        return onChatroomViewClickListener
    }

    fun setOnChatroomViewClickListener(onChatroomViewClickListener: OnChatroomViewClickListener<DIALOG>?) {
        this.onChatroomViewClickListener = onChatroomViewClickListener
    }

    fun getOnLongItemClickListener(): OnChatroomLongClickListener<DIALOG>? {
        return onLongItemClickListener
    }

    fun setOnLongItemClickListener(onLongItemClickListener: OnChatroomLongClickListener<DIALOG>?) {
        this.onLongItemClickListener = onLongItemClickListener
    }

    fun getOnChatroomViewLongClickListener(): OnChatroomViewLongClickListener<DIALOG>? {
        return onChatroomViewLongClickListener
    }

    fun setOnChatroomViewLongClickListener(onChatroomViewLongClickListener: OnChatroomViewLongClickListener<DIALOG>?) {
        this.onChatroomViewLongClickListener = onChatroomViewLongClickListener
    }

    fun getOnMessageClickListener(): OnMessageClickListener<DIALOG>? {
        return onMessageClickListener
    }

    fun setOnMessageClickListener(onMessageClickListener: OnMessageClickListener<DIALOG>?) {
        this.onMessageClickListener = onMessageClickListener
    }

    fun getDialogStyle(): DialogListStyle? {
        return dialogStyle
    }

    fun setDialogStyle(dialogStyle: DialogListStyle?) {
        this.dialogStyle = dialogStyle
    }

    fun getDatesFormatter(): DateFormatter.Formatter? {
        return datesFormatter
    }

    fun setDatesFormatter(datesFormatter: DateFormatter.Formatter?) {
        this.datesFormatter = datesFormatter
    }

    fun getSelectedDialog(): HashMap<String, Int> {
        return selectedDialog
    }

    /**
     * Replacing the map does not notify the adapter; overlays change only when rows are next
     * bound.
     */
    fun setSelectedDialog(selectedDialog: HashMap<String, Int>) {
        this.selectedDialog = selectedDialog
    }

    fun getSelectedDialogChatroom(): HashMap<String, ChatRoom> {
        return selectedDialogChatroom
    }

    fun setSelectedDialogChatroom(selectedDialogChatroom: HashMap<String, ChatRoom>) {
        this.selectedDialogChatroom = selectedDialogChatroom
    }

    fun getSelectedGroup(): HashMap<String, Boolean> {
        return selectedGroup
    }

    fun setSelectedGroup(selectedGroup: HashMap<String, Boolean>) {
        this.selectedGroup = selectedGroup
    }

    /**
     * View type ids returned by getItemViewType. TYPE_CHATROOM and TYPE_MESSAGE share the
     * ChatroomViewHolder layout, and TYPE_MESSAGE_TITLE uses the data-bound title layout.
     */
    val TYPE_CHATROOM: Int = 1
    val TYPE_MESSAGE_TITLE: Int = 2
    val TYPE_MESSAGE: Int = 3

    /**
     * Live Realm results that filterResults replaces rather than mutates. A null or not yet loaded
     * set counts as zero rows. messages stays null whenever no search text is active, which also
     * removes the title row.
     */
    var chatrooms: RealmResults<ChatRoom>? = null
    var messages: RealmResults<Message>? = null

    init {
        // Realm joins consecutive conditions with AND, so each branch sets only the type rule, and
        // the deleted flag and sort are appended after it.
        val queryChatooms = this.mRealm.where(ChatRoom::class.java)
        // Any chatType other than 1 or 2 ORs both type rules inside an outer group, so the later
        // isDeleted condition applies to both.
        when (chatType) {
            // Type 1 rooms are listed only once they have a recentMessage. Type 2 rooms need a
            // non-null identity.
            1 -> queryChatooms.beginGroup().equalTo("type", 1).and().isNotNull("recentMessage").endGroup()
            2 -> queryChatooms.beginGroup().equalTo("type", 2).and().isNotNull("identity").endGroup()
            else ->
                queryChatooms.beginGroup().beginGroup().equalTo("type", 1).and().isNotNull("recentMessage").endGroup()
                        .or().beginGroup().equalTo("type", 2).and().isNotNull("identity").endGroup().endGroup()
        }
        // findAll runs synchronously, so the size is known at once. Rooms flagged isDeleted are
        // dropped, and the most recently updated room comes first.
        chatrooms = queryChatooms.notEqualTo("isDeleted", true).sort("lastUpdated", Sort.DESCENDING).findAll()
        messages = null
        // Any insert, delete or change among the matching rooms rebinds the whole list rather than
        // single rows.
        chatrooms?.addChangeListener { _, _ -> notifyDataSetChanged() }

        // messages was just set to null, so message listeners are attached only by filterResults.
        messages?.addChangeListener { _, _ -> notifyDataSetChanged() }

    }

    /**
     * TYPE_CHATROOM and TYPE_MESSAGE inflate custom_chat_list_item into a ChatroomViewHolder.
     * TYPE_MESSAGE_TITLE inflates item_chatroom_list_title through data binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_CHATROOM, TYPE_MESSAGE -> {
                try {
                    // The holder is built by reflection through its View constructor. Any
                    // exception, such as one thrown by a view lookup in the holder's init, is
                    // printed, and the code falls through to the end of the method.
                    val holder = ChatroomViewHolder::class.java.getDeclaredConstructor(View::class.java)
                    holder.isAccessible = true
                    return holder.newInstance(LayoutInflater.from(parent.context).inflate(R.layout.custom_chat_list_item, parent, false)).apply {
                        // Setting dialogStyle on the holder runs its applyStyle, so text sizes,
                        // divider and bubble look are fixed when the holder is created.
                        dialogStyle = this@ChatroomListAdapter.dialogStyle
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            TYPE_MESSAGE_TITLE -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_chatroom_list_title,
                        parent, false)

                // The cast requires item_chatroom_list_title to generate
                // ItemChatroomListTitleBinding.
                return TitleViewHolder(binding as ItemChatroomListTitleBinding)
            }
        }
        // Reached only when no branch returned a holder; the expression then throws a
        // NullPointerException.
        return null!!
    }

    /**
     * Positions below the room count bind rooms from chatrooms. The position equal to that count
     * binds the title, and later positions bind messages; see getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_CHATROOM -> {
                // Room rows get the adapter's four room listeners and no message listener, copied
                // again on every bind.
                val chatroomHolder = (holder as ChatroomViewHolder<DIALOG>).apply {
                    onChatroomClickListener = this@ChatroomListAdapter.onChatroomClickListener
                    onChatroomViewClickListener = this@ChatroomListAdapter.onChatroomViewClickListener
                    onLongItemClickListener = this@ChatroomListAdapter.onLongItemClickListener
                    onChatroomViewLongClickListener = this@ChatroomListAdapter.onChatroomViewLongClickListener
                    this.onMessageClickListener = null
                    datesFormatter = this@ChatroomListAdapter.datesFormatter
                }
                // The position indexes chatrooms directly because room rows come first.
                val dialog = chatrooms!![position]
                if (dialog is IDialog<*>) {
                    // An unread room changes only the background. A read room gets
                    // applyDefaultStyle, which also resets the date and message text colours and
                    // typefaces.
                    if (dialog.unreadCount > 0) {
                        chatroomHolder.applyUnreadStyle()
                    } else {
                        chatroomHolder.applyDefaultStyle()
                    }
                    // Only dialogType 1 shows the rank icon and the country flag.
                    if (dialog.dialogType == 1) {
                        chatroomHolder.ivRank!!.visibility = View.VISIBLE
                        chatroomHolder.ivRank!!.setImageResource(UserUtils.getRankIcon(dialog.dialogRank))

                        try {
                            chatroomHolder.ivCountry!!.visibility = View.VISIBLE
                            // The country id is parsed with toInt. A non-numeric id, or any
                            // failure in the icon lookup or the Glide load, lands in the catch,
                            // which hides the flag and clears its image.
                            val countryId = UserUtils.getCountryIcon((mContext.applicationContext
                                    as MyApp).countryList, dialog.dialogCountryId.toInt())
                            Glide.with(mContext).load(countryId).into(chatroomHolder.ivCountry!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            chatroomHolder.ivCountry!!.visibility = View.GONE
                            chatroomHolder.ivCountry!!.setImageResource(0)

                        }

                    } else {
                        // Other types clear both images so that a reused holder does not keep a
                        // previous room's rank or flag.
                        chatroomHolder.ivRank!!.visibility = View.GONE
                        chatroomHolder.ivRank!!.setImageResource(0)
                        chatroomHolder.ivCountry!!.visibility = View.GONE
                        chatroomHolder.ivCountry!!.setImageResource(0)

                    }

                    chatroomHolder.tvName!!.text = dialog.dialogName

                    chatroomHolder.tvDate!!.visibility = View.VISIBLE
                    // Without a last message the date is blanked. With one, createdAt must be
                    // non-null whenever the formatter gives no text.
                    if (dialog.lastMessage!=null) {
                        val createdAt = dialog.lastMessage!!.createdAt
                        val date: String? = this.datesFormatter?.format(createdAt)
                        // The formatter's text wins. A null formatter or a null result uses
                        // getDateString, for example "5 minutes ago" or, for a future time, the
                        // TIME_12 clock time.
                        chatroomHolder.tvDate!!.text = date ?: chatroomHolder.getDateString(createdAt!!)
                    } else {
                        chatroomHolder.tvDate!!.text = ""
                    }

                    // A non-empty photo string is parsed as a Uri and loaded by Glide, which shows
                    // the error drawable if loading fails. An empty or null photo sets the
                    // drawable directly. dialogType 2 uses ic_avatar_group, and every other type
                    // uses avatar.
                    if (!dialog.dialogPhoto.isNullOrEmpty()) {
                        if (dialog.dialogType == 2) {
                            Glide.with(mContext).load(Uri.parse(dialog.dialogPhoto)).error(R.drawable.ic_avatar_group).into(chatroomHolder.ivAvatar!!)
                        } else {
                            Glide.with(mContext).load(Uri.parse(dialog.dialogPhoto)).error(R.drawable.avatar).into(chatroomHolder.ivAvatar!!)

                        }
                    } else {
                        if (dialog.dialogType == 2) {
                            chatroomHolder.ivAvatar!!.setImageResource(R.drawable.ic_avatar_group)
                        } else {
                            chatroomHolder.ivAvatar!!.setImageResource(R.drawable.avatar)
                        }

                    }

                    if (dialog.lastMessage!=null) {
                        // Ticks appear only for messages sent by the local user, matched when the
                        // sender phone equals SharedPrefs.countryCode followed by
                        // SharedPrefs.phoneNum. For everyone else the status icon is cleared and
                        // hidden.
                        if(dialog.lastMessage?.sender?.authorPhoneNum != SharedPrefs.countryCode + SharedPrefs.phoneNum) {
                            chatroomHolder.lastMessageStatus?.setImageResource(0)
                            chatroomHolder.lastMessageStatus!!.visibility = View.GONE
                        } else {
                            // Checks run from strongest to weakest. Read and reached gives the
                            // read tick, reached alone gives the reached tick, a non-null
                            // reachedServer gives the sent tick, and anything else gives the
                            // timer. For example, isAllReached true with isAllReaded false shows
                            // ic_tic_reached_white.
                            if (dialog.lastMessage!!.isAllReaded && dialog.lastMessage!!.isAllReached) {
                                chatroomHolder.lastMessageStatus?.setImageResource(R.drawable.ic_tic_read)
                                chatroomHolder.lastMessageStatus!!.visibility = View.VISIBLE
                            } else if (dialog.lastMessage!!.isAllReached) {
                                chatroomHolder.lastMessageStatus?.setImageResource(R.drawable.ic_tic_reached_white)
                                chatroomHolder.lastMessageStatus!!.visibility = View.VISIBLE
                            } else if (dialog.lastMessage!!.reachedServer != null) {
                                chatroomHolder.lastMessageStatus?.setImageResource(R.drawable.ic_tic_sent_white)
                                chatroomHolder.lastMessageStatus!!.visibility = View.VISIBLE
                            } else {
                                chatroomHolder.lastMessageStatus?.setImageResource(R.drawable.ic_timer_white)
                                chatroomHolder.lastMessageStatus!!.visibility = View.VISIBLE
                            }
                        }
                        // The prefix is the trimmed author name plus ": ", so "  Ann " gives "Ann:
                        // ". An empty name gives ": ", and a missing sender gives "".
                        val author = dialog.lastMessage!!.sender
                        val authourName = if (author != null)
                            (if (author.authourName.isNullOrEmpty()) "" else author.authourName!!.trim()) + ": " else ""
                        when (dialog.lastMessage!!.type) {
                            "image" -> {
                                // Each media branch hides the sender label first and shows it
                                // again only for dialogType 2 rooms when the sender is not the
                                // local user. It shows a type icon and a fixed localized label
                                // instead of content. The video, voice, contact, location and docs
                                // branches repeat this pattern with their own icon and string.
                                chatroomHolder.tvLastMessageUser!!.visibility = View.GONE
                                chatroomHolder.ivLastMessageUser!!.visibility = View.VISIBLE
                                chatroomHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_image)
                                chatroomHolder.tvLastMessage!!.visibility = View.VISIBLE
                                // A deleted message hides both the delivery status and the type
                                // icon, leaving only the deleted notice.
                                if (dialog.lastMessage!!.isDeleted) {
                                    chatroomHolder.lastMessageStatus!!.visibility = View.GONE
                                    chatroomHolder.ivLastMessageUser!!.visibility = View.GONE
                                    chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                                } else {
                                    if (dialog.lastMessage!!.sender?.authorPhoneNum != SharedPrefs.countryCode + SharedPrefs.phoneNum) {
                                        if (dialog.dialogType == 2) {
                                            chatroomHolder.tvLastMessageUser!!.visibility = View.VISIBLE
                                            chatroomHolder.tvLastMessageUser!!.text = authourName
                                        }
                                    }
                                    chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.photo)
                                }
                            }
                            "video" -> {
                                chatroomHolder.tvLastMessageUser!!.visibility = View.GONE
                                chatroomHolder.ivLastMessageUser!!.visibility = View.VISIBLE
                                chatroomHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_video)
                                chatroomHolder.tvLastMessage!!.visibility = View.VISIBLE
                                if (dialog.lastMessage!!.isDeleted) {
                                    chatroomHolder.lastMessageStatus!!.visibility = View.GONE
                                    chatroomHolder.ivLastMessageUser!!.visibility = View.GONE
                                    chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                                } else {
                                    if (dialog.lastMessage!!.sender?.authorPhoneNum != SharedPrefs.countryCode + SharedPrefs.phoneNum) {
                                        if (dialog.dialogType == 2) {
                                            chatroomHolder.tvLastMessageUser!!.visibility = View.VISIBLE
                                            chatroomHolder.tvLastMessageUser!!.text = authourName
                                        }
                                    }
                                    chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.videos)
                                }
                            }
                            "voice" -> {
                                chatroomHolder.tvLastMessageUser!!.visibility = View.GONE
                                chatroomHolder.ivLastMessageUser!!.visibility = View.VISIBLE
                                chatroomHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_voice)
                                chatroomHolder.tvLastMessage!!.visibility = View.VISIBLE
                                if (dialog.lastMessage!!.isDeleted) {
                                    chatroomHolder.ivLastMessageUser!!.visibility = View.GONE
                                    chatroomHolder.lastMessageStatus!!.visibility = View.GONE
                                    chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                                } else {
                                    if (dialog.lastMessage!!.sender?.authorPhoneNum != SharedPrefs.countryCode + SharedPrefs.phoneNum) {
                                        if (dialog.dialogType == 2) {
                                            chatroomHolder.tvLastMessageUser!!.visibility = View.VISIBLE
                                            chatroomHolder.tvLastMessageUser!!.text = authourName
                                        }
                                    }
                                    chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.voice)
                                }
                            }
                            "contact" -> {
                                chatroomHolder.tvLastMessageUser!!.visibility = View.GONE
                                chatroomHolder.ivLastMessageUser!!.visibility = View.VISIBLE
                                chatroomHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_contact)
                                chatroomHolder.tvLastMessage!!.visibility = View.VISIBLE
                                if (dialog.lastMessage!!.isDeleted) {
                                    chatroomHolder.ivLastMessageUser!!.visibility = View.GONE
                                    chatroomHolder.lastMessageStatus!!.visibility = View.GONE
                                    chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                                } else {
                                    if (dialog.lastMessage!!.sender?.authorPhoneNum != SharedPrefs.countryCode + SharedPrefs.phoneNum) {
                                        if (dialog.dialogType == 2) {
                                            chatroomHolder.tvLastMessageUser!!.visibility = View.VISIBLE
                                            chatroomHolder.tvLastMessageUser!!.text = authourName
                                        }
                                    }
                                    chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.contact)
                                }
                            }
                            "location" -> {
                                chatroomHolder.tvLastMessageUser!!.visibility = View.GONE
                                chatroomHolder.ivLastMessageUser!!.visibility = View.VISIBLE
                                chatroomHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_location)
                                chatroomHolder.tvLastMessage!!.visibility = View.VISIBLE
                                if (dialog.lastMessage!!.isDeleted) {
                                    chatroomHolder.ivLastMessageUser!!.visibility = View.GONE
                                    chatroomHolder.lastMessageStatus!!.visibility = View.GONE
                                    chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                                } else {
                                    if (dialog.lastMessage!!.sender?.authorPhoneNum != SharedPrefs.countryCode + SharedPrefs.phoneNum) {
                                        if (dialog.dialogType == 2) {
                                            chatroomHolder.tvLastMessageUser!!.visibility = View.VISIBLE
                                            chatroomHolder.tvLastMessageUser!!.text = authourName
                                        }
                                    }
                                    chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.location)
                                }
                            }
                            "docs" -> {
                                chatroomHolder.tvLastMessageUser!!.visibility = View.GONE
                                chatroomHolder.ivLastMessageUser!!.visibility = View.VISIBLE
                                chatroomHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_document)
                                chatroomHolder.tvLastMessage!!.visibility = View.VISIBLE
                                if (dialog.lastMessage!!.isDeleted) {
                                    chatroomHolder.lastMessageStatus!!.visibility = View.GONE
                                    chatroomHolder.ivLastMessageUser!!.visibility = View.GONE
                                    chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                                } else {
                                    if (dialog.lastMessage!!.sender?.authorPhoneNum != SharedPrefs.countryCode + SharedPrefs.phoneNum) {
                                        if (dialog.dialogType == 2) {
                                            chatroomHolder.tvLastMessageUser!!.visibility = View.VISIBLE
                                            chatroomHolder.tvLastMessageUser!!.text = authourName
                                        }
                                    }
                                    chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.document)
                                }
                            }
                            "text" -> {
                                // Text previews show no type icon.
                                chatroomHolder.tvLastMessageUser!!.visibility = View.GONE
                                chatroomHolder.ivLastMessageUser!!.visibility = View.GONE
                                chatroomHolder.tvLastMessage!!.visibility = View.VISIBLE
                                if (dialog.lastMessage != null) {
                                    if (dialog.lastMessage!!.isDeleted) {
                                        chatroomHolder.lastMessageStatus!!.visibility = View.GONE
                                        chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                                    } else {
                                        if (dialog.lastMessage!!.sender?.authorPhoneNum != SharedPrefs.countryCode + SharedPrefs.phoneNum) {
                                            if (dialog.dialogType == 2) {
                                                chatroomHolder.tvLastMessageUser!!.visibility = View.VISIBLE
                                                chatroomHolder.tvLastMessageUser!!.text = authourName
                                            }
                                        }
                                        // The raw text is HTML-escaped before mentions are
                                        // resolved, so user markup shows literally while the
                                        // mention spans added by getReplacedText render. For
                                        // example, "a<b @{15}" becomes "a&lt;b " followed by a
                                        // bold coloured "@Ann" span when author 15 is named Ann,
                                        // and then fromHtml parses the result.
                                        val text = getReplacedText(escapeHtml(dialog.lastMessage!!.text))!!
                                        chatroomHolder.tvLastMessage!!.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                                    }
                                } else {
                                    chatroomHolder.tvLastMessage!!.text = null
                                }
                            }
                            "info" -> {
                                // Info rows never show delivery status, a sender label or an icon,
                                // even when the local user sent them.
                                chatroomHolder.lastMessageStatus?.visibility = View.GONE
                                chatroomHolder.tvLastMessageUser!!.visibility = View.GONE
                                chatroomHolder.ivLastMessageUser?.visibility = View.GONE
                                chatroomHolder.tvLastMessage?.visibility = View.VISIBLE
                                if (dialog.lastMessage != null) {
                                    if (dialog.lastMessage!!.isDeleted) {
                                        chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)

                                    } else {
                                        // Info messages are rendered from a localized string resource when one matches
                                        val text = if (dialog.lastMessage!!.messageInfoData != null) {
                                            // getIdentifier looks up a string resource by the
                                            // stored name in this package. It returns 0 when none
                                            // exists, which drops to the escaped raw text.
                                            val resID = mContext.getResources().getIdentifier(dialog.lastMessage!!.messageInfoData!!.stringName, "string", mContext.getPackageName())
                                            if (resID > 0) {
                                                // The resource text keeps its own markup. Only
                                                // value1 and value2 are HTML-encoded before they
                                                // replace the literal "%1$s" and "%2$s". For
                                                // example, "A&B" becomes "A&amp;B".
                                                var msg = BindingAdapter.getStringByLocal(mContext, resID, LocaleHelper.getLanguage(mContext))
                                                if (dialog.lastMessage!!.messageInfoData!!.value1 != null) {
                                                    msg = msg.replace("%1\$s", TextUtils.htmlEncode(dialog.lastMessage!!.messageInfoData!!.value1!!))
                                                }
                                                if (dialog.lastMessage!!.messageInfoData!!.value2 != null) {
                                                    msg = msg.replace("%2\$s", TextUtils.htmlEncode(dialog.lastMessage!!.messageInfoData!!.value2!!))
                                                }
                                                // The filled template still goes through
                                                // getReplacedText, so mentions in the template or
                                                // the values are resolved.
                                                getReplacedText(msg)
                                            } else {
                                                getReplacedText(escapeHtml(dialog.lastMessage!!.text))
                                            }
                                        } else {
                                            getReplacedText(escapeHtml(dialog.lastMessage!!.text))
                                        }
                                        chatroomHolder.tvLastMessage!!.text = HtmlCompat.fromHtml(text!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                                    }
                                } else {
                                    chatroomHolder.tvLastMessage!!.text = ""
                                }
                            }
                        }

                    } else {
                        // INVISIBLE, unlike GONE, keeps the views' space in the layout when a room
                        // has no last message.
                        chatroomHolder.lastMessageStatus!!.visibility = View.INVISIBLE
                        chatroomHolder.tvLastMessageUser!!.visibility = View.INVISIBLE
                        chatroomHolder.ivLastMessageUser!!.visibility = View.INVISIBLE
                        chatroomHolder.tvLastMessage!!.visibility = View.INVISIBLE
                    }
                    // The bubble shows only when the style enables it and the count is positive.
                    // Its text is set either way, for example "0" on a hidden bubble.
                    chatroomHolder.tvBubble!!.visibility = if (dialogStyle!!.isDialogUnreadBubbleEnabled && dialog.unreadCount > 0) View.VISIBLE else View.GONE
                    chatroomHolder.tvBubble!!.text = dialog.unreadCount.toString()

                    // Both click callbacks run when set, the plain one first. The position is the
                    // value captured at this bind and is refreshed on the next full rebind.
                    chatroomHolder.container.setOnClickListener {
                        onChatroomClickListener?.onChatroomClick(dialog, position)
                        onChatroomViewClickListener?.onChatroomViewClick(it, dialog, position)
                    }

                    // Returning true when either long-click listener is set consumes the long
                    // press, so no click follows it. With neither set, the press is left
                    // unconsumed.
                    chatroomHolder.container.setOnLongClickListener {
                        onLongItemClickListener?.onChatroomLongClick(dialog, position)
                        onChatroomViewLongClickListener?.onChatroomViewLongClick(it, dialog, position)
                        onLongItemClickListener != null || onChatroomViewLongClickListener != null
                    }

                    // Selection is looked up by identity rather than by position, so it follows a
                    // room when lastUpdated sorting moves it.
                    if (selectedDialog.containsKey(dialog.identity)) {
                        chatroomHolder.selectedOverlay!!.visibility = View.VISIBLE
                        chatroomHolder.selectedTick!!.visibility = View.VISIBLE
                    } else {
                        chatroomHolder.selectedOverlay!!.visibility = View.GONE
                        chatroomHolder.selectedTick!!.visibility = View.GONE
                    }
                }
            }
            // The title row shows the localized message string as the header of the message
            // section.
            TYPE_MESSAGE_TITLE -> {
                val titleHolder = (holder as ChatroomListAdapter<*>.TitleViewHolder)
                titleHolder.bind(mContext.getString(R.string.message))
            }
            TYPE_MESSAGE -> {
                // Message rows drop every room listener, so only onMessageClickListener can react
                // to them.
                val chatroomHolder = (holder as ChatroomViewHolder<DIALOG>).apply {
                    onChatroomClickListener = null
                    onChatroomViewClickListener = null
                    onLongItemClickListener = null
                    onChatroomViewLongClickListener = null
                    this.onMessageClickListener = this@ChatroomListAdapter.onMessageClickListener
                    datesFormatter = this@ChatroomListAdapter.datesFormatter
                }
                // Message rows follow the chatrooms and the title row
                val message = messages!![(position - 1) - getChatroomResultSize()]
                // Message rows always use the default, read look.
                chatroomHolder.applyDefaultStyle()
                // chatRoom may be null. In that case rank and flag are hidden, the name is null,
                // and the avatar falls back to the avatar drawable.
                if (message!!.chatRoom != null && message.chatRoom!!.dialogType == 1) {
                    chatroomHolder.ivRank!!.visibility = View.VISIBLE
                    chatroomHolder.ivRank!!.setImageResource(UserUtils.getRankIcon(message.chatRoom?.dialogRank))
                    try {
                        chatroomHolder.ivCountry!!.visibility = View.VISIBLE
                        val countryId = UserUtils.getCountryIcon((mContext.applicationContext
                                as MyApp).countryList, message.chatRoom?.dialogCountryId!!.toInt())
                        Glide.with(mContext).load(countryId).into(chatroomHolder.ivCountry!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        chatroomHolder.ivCountry!!.visibility = View.GONE
                        chatroomHolder.ivCountry!!.setImageResource(0)

                    }

                } else {
                    chatroomHolder.ivRank!!.visibility = View.GONE
                    chatroomHolder.ivRank!!.setImageResource(0)
                    chatroomHolder.ivCountry!!.visibility = View.GONE
                    chatroomHolder.ivCountry!!.setImageResource(0)
                }
                chatroomHolder.tvName!!.text = message.chatRoom?.dialogName

                val createdAt = message.createdAt
                val date: String? = this.datesFormatter?.format(createdAt)
                chatroomHolder.tvDate!!.visibility = View.VISIBLE
                // createdAt must be non-null whenever the formatter gives no text.
                chatroomHolder.tvDate!!.text = date ?: chatroomHolder.getDateString(createdAt!!)
                if (!message.chatRoom?.dialogPhoto.isNullOrEmpty()) {
                    if (message.chatRoom != null && message.chatRoom!!.dialogType == 2) {
                        Glide.with(mContext).load(Uri.parse(message.chatRoom?.dialogPhoto)).error(R.drawable.ic_avatar_group).into(chatroomHolder.ivAvatar!!)
                    } else {
                        Glide.with(mContext).load(Uri.parse(message.chatRoom?.dialogPhoto)).error(R.drawable.avatar).into(chatroomHolder.ivAvatar!!)

                    }
                } else {
                    if (message.chatRoom != null && message.chatRoom!!.dialogType == 2) {
                        chatroomHolder.ivAvatar!!.setImageResource(R.drawable.ic_avatar_group)
                    } else {
                        chatroomHolder.ivAvatar!!.setImageResource(R.drawable.avatar)
                    }
                }

                // Same tick rules as room rows, applied to this message itself.
                if(message.sender?.authorPhoneNum != SharedPrefs.countryCode + SharedPrefs.phoneNum) {
                    chatroomHolder.lastMessageStatus?.setImageResource(0)
                    chatroomHolder.lastMessageStatus!!.visibility = View.GONE
                } else {
                    if (message.isAllReaded && message.isAllReached) {
                        chatroomHolder.lastMessageStatus?.setImageResource(R.drawable.ic_tic_read)
                        chatroomHolder.lastMessageStatus!!.visibility = View.VISIBLE
                    } else if (message.isAllReached) {
                        chatroomHolder.lastMessageStatus?.setImageResource(R.drawable.ic_tic_reached_white)
                        chatroomHolder.lastMessageStatus!!.visibility = View.VISIBLE
                    } else if (message.reachedServer != null) {
                        chatroomHolder.lastMessageStatus?.setImageResource(R.drawable.ic_tic_sent_white)
                        chatroomHolder.lastMessageStatus!!.visibility = View.VISIBLE
                    } else {
                        chatroomHolder.lastMessageStatus?.setImageResource(R.drawable.ic_timer_white)
                        chatroomHolder.lastMessageStatus!!.visibility = View.VISIBLE
                    }
                }

                val author = message.sender
                val authourName = if (author != null)
                    (if (author.authourName.isNullOrEmpty()) "" else author.authourName!!.trim()) + ": " else ""
                // Same per-type preview as room rows, with the sender label shown only when the
                // message's chatRoom is non-null and of dialogType 2.
                when (message.type) {
                    "image" -> {
                        chatroomHolder.tvLastMessageUser!!.visibility = View.GONE
                        chatroomHolder.ivLastMessageUser!!.visibility = View.VISIBLE
                        chatroomHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_image)
                        chatroomHolder.tvLastMessage!!.visibility = View.VISIBLE
                        if (message.isDeleted) {
                            chatroomHolder.lastMessageStatus!!.visibility = View.GONE
                            chatroomHolder.ivLastMessageUser!!.visibility = View.GONE
                            chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                        } else {
                            if (message.sender?.authorPhoneNum != SharedPrefs.countryCode + SharedPrefs.phoneNum) {
                                if (message.chatRoom != null && message.chatRoom!!.dialogType == 2) {
                                    chatroomHolder.tvLastMessageUser!!.visibility = View.VISIBLE
                                    chatroomHolder.tvLastMessageUser!!.text = authourName
                                }
                            }
                            chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.photo)
                        }
                    }
                    "video" -> {
                        chatroomHolder.tvLastMessageUser!!.visibility = View.GONE
                        chatroomHolder.ivLastMessageUser!!.visibility = View.VISIBLE
                        chatroomHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_video)
                        chatroomHolder.tvLastMessage!!.visibility = View.VISIBLE
                        if (message.isDeleted) {
                            chatroomHolder.lastMessageStatus!!.visibility = View.GONE
                            chatroomHolder.ivLastMessageUser!!.visibility = View.GONE
                            chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                        } else {
                            if (message.sender?.authorPhoneNum != SharedPrefs.countryCode + SharedPrefs.phoneNum) {
                                if (message.chatRoom != null && message.chatRoom!!.dialogType == 2) {
                                    chatroomHolder.tvLastMessageUser!!.visibility = View.VISIBLE
                                    chatroomHolder.tvLastMessageUser!!.text = authourName
                                }
                            }
                            chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.videos)
                        }
                    }
                    "voice" -> {
                        chatroomHolder.tvLastMessageUser!!.visibility = View.GONE
                        chatroomHolder.ivLastMessageUser!!.visibility = View.VISIBLE
                        chatroomHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_voice)
                        chatroomHolder.tvLastMessage!!.visibility = View.VISIBLE
                        if (message.isDeleted) {
                            chatroomHolder.ivLastMessageUser!!.visibility = View.GONE
                            chatroomHolder.lastMessageStatus!!.visibility = View.GONE
                            chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                        } else {
                            if (message.sender?.authorPhoneNum != SharedPrefs.countryCode + SharedPrefs.phoneNum) {
                                if (message.chatRoom != null && message.chatRoom!!.dialogType == 2) {
                                    chatroomHolder.tvLastMessageUser!!.visibility = View.VISIBLE
                                    chatroomHolder.tvLastMessageUser!!.text = authourName
                                }
                            }
                            chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.voice)
                        }
                    }
                    "contact" -> {
                        chatroomHolder.tvLastMessageUser!!.visibility = View.GONE
                        chatroomHolder.ivLastMessageUser!!.visibility = View.VISIBLE
                        chatroomHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_contact)
                        chatroomHolder.tvLastMessage!!.visibility = View.VISIBLE
                        if (message.isDeleted) {
                            chatroomHolder.ivLastMessageUser!!.visibility = View.GONE
                            chatroomHolder.lastMessageStatus!!.visibility = View.GONE
                            chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                        } else {
                            if (message.sender?.authorPhoneNum != SharedPrefs.countryCode + SharedPrefs.phoneNum) {
                                if (message.chatRoom != null && message.chatRoom!!.dialogType == 2) {
                                    chatroomHolder.tvLastMessageUser!!.visibility = View.VISIBLE
                                    chatroomHolder.tvLastMessageUser!!.text = authourName
                                }
                            }
                            chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.contact)
                        }
                    }
                    "location" -> {
                        chatroomHolder.tvLastMessageUser!!.visibility = View.GONE
                        chatroomHolder.ivLastMessageUser!!.visibility = View.VISIBLE
                        chatroomHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_location)
                        chatroomHolder.tvLastMessage!!.visibility = View.VISIBLE
                        if (message.isDeleted) {
                            chatroomHolder.ivLastMessageUser!!.visibility = View.GONE
                            chatroomHolder.lastMessageStatus!!.visibility = View.GONE
                            chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                        } else {
                            if (message.sender?.authorPhoneNum != SharedPrefs.countryCode + SharedPrefs.phoneNum) {
                                if (message.chatRoom != null && message.chatRoom!!.dialogType == 2) {
                                    chatroomHolder.tvLastMessageUser!!.visibility = View.VISIBLE
                                    chatroomHolder.tvLastMessageUser!!.text = authourName
                                }
                            }
                            chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.location)
                        }
                    }
                    "docs" -> {
                        chatroomHolder.tvLastMessageUser!!.visibility = View.GONE
                        chatroomHolder.ivLastMessageUser!!.visibility = View.VISIBLE
                        chatroomHolder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_document)
                        chatroomHolder.tvLastMessage!!.visibility = View.VISIBLE
                        if (message.isDeleted) {
                            chatroomHolder.lastMessageStatus!!.visibility = View.GONE
                            chatroomHolder.ivLastMessageUser!!.visibility = View.GONE
                            chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                        } else {
                            if (message.sender?.authorPhoneNum != SharedPrefs.countryCode + SharedPrefs.phoneNum) {
                                if (message.chatRoom != null && message.chatRoom!!.dialogType == 2) {
                                    chatroomHolder.tvLastMessageUser!!.visibility = View.VISIBLE
                                    chatroomHolder.tvLastMessageUser!!.text = authourName
                                }
                            }
                            chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.document)
                        }
                    }
                    "text" -> {
                        chatroomHolder.tvLastMessageUser!!.visibility = View.GONE
                        chatroomHolder.ivLastMessageUser!!.visibility = View.GONE
                        chatroomHolder.tvLastMessage!!.visibility = View.VISIBLE
                        if (message.isDeleted) {
                            chatroomHolder.lastMessageStatus!!.visibility = View.GONE
                            chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                        } else {
                            if (message.sender?.authorPhoneNum != SharedPrefs.countryCode + SharedPrefs.phoneNum) {
                                if (message.chatRoom != null && message.chatRoom!!.dialogType == 2) {
                                    chatroomHolder.tvLastMessageUser!!.visibility = View.VISIBLE
                                    chatroomHolder.tvLastMessageUser!!.text = authourName
                                }
                            }
                            val text = getReplacedText(escapeHtml(message.text))!!
                            chatroomHolder.tvLastMessage!!.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        }
                    }
                    "info" -> {
                        chatroomHolder.lastMessageStatus?.visibility = View.GONE
                        chatroomHolder.tvLastMessageUser!!.visibility = View.GONE
                        chatroomHolder.ivLastMessageUser?.visibility = View.GONE
                        chatroomHolder.tvLastMessage?.visibility = View.VISIBLE

                        if (message.isDeleted) {
                            chatroomHolder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)

                        } else {
                            // Info messages are rendered from a localized string resource when one matches
                            val text = if (message.messageInfoData != null) {
                                // Same resource lookup, value encoding and fallback as the info
                                // branch of room rows.
                                val resID = mContext.getResources().getIdentifier(message.messageInfoData!!.stringName, "string", mContext.getPackageName())
                                if (resID > 0) {
                                    var msg = BindingAdapter.getStringByLocal(mContext, resID, LocaleHelper.getLanguage(mContext))
                                    if (message.messageInfoData!!.value1 != null) {
                                        msg = msg.replace("%1\$s", TextUtils.htmlEncode(message.messageInfoData!!.value1!!))
                                    }
                                    if (message.messageInfoData!!.value2 != null) {
                                        msg = msg.replace("%2\$s", TextUtils.htmlEncode(message.messageInfoData!!.value2!!))
                                    }
                                    getReplacedText(msg)
                                } else {
                                    getReplacedText(escapeHtml(message.text))
                                }
                            } else {
                                getReplacedText(escapeHtml(message.text))
                            }
                            chatroomHolder.tvLastMessage!!.text = HtmlCompat.fromHtml(text!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        }
                    }
                }
                // Message rows never show an unread bubble.
                chatroomHolder.tvBubble!!.visibility = View.GONE
                chatroomHolder.tvBubble!!.text = ""
                // A click passes the Message, not its room, together with the row's adapter
                // position.
                chatroomHolder.container.setOnClickListener {
                    this.onMessageClickListener?.onMessageClick(message, position)
                }

                // Clearing the long-click listener removes any handler left from an earlier bind
                // of this holder.
                chatroomHolder.container.setOnLongClickListener(null)

                // Message rows never show the selection overlay or tick.
                chatroomHolder.selectedOverlay!!.visibility = View.GONE
                chatroomHolder.selectedTick!!.visibility = View.GONE
            }
        }
    }
    /**
     * The text is inserted as given, so callers must HTML-encode it first. The colour goes into an
     * unquoted attribute.
     */
    private fun getColoredSpanned(text: String, color: String): String {
        return "<b><font color=$color>$text</font></b>"
    }

    /**
     * Null stays null. Otherwise TextUtils.htmlEncode escapes <, >, &, ' and ", so fromHtml later
     * displays the text literally.
     */
    private fun escapeHtml(text: String?): String? {
        return if (text == null) null else TextUtils.htmlEncode(text)
    }

    /**
     * Replaces every "@{phone}" mention with the colored author name, or with the
     * phone number when no named author is stored for it.
     */
    fun getReplacedText(message: String?): String? {
        // Each call resolves the first "@{...}" marker and recurses while any remain. A null
        // message comes back as null because substringBetween finds nothing.
        var msg=message
        // substringBetween takes the text between the first "@{" and the next "}", so "hi @{1-555}
        // and @{42}" gives "1-555".
        val contSub=StringUtils.substringBetween(msg,"@{","}")
        if (contSub!=null) {
            // Each mention opens and closes the default Realm instance on the calling thread.
            // Hyphens are removed before matching authorPhoneNum, so "1-555" looks up "1555".
            val userName = Realm.getDefaultInstance().use { it.where(Author::class.java)
                    .equalTo("authorPhoneNum", contSub.replace("-", "")).findFirst()?.authourName }
            if (!userName.isNullOrEmpty()) {
                // StringUtils.replace swaps every occurrence of this exact marker, so repeated
                // mentions of one number need one lookup. The name is HTML-encoded before it
                // enters the span.
                msg = StringUtils.replace(msg, "@{" + contSub + "}", getColoredSpanned("@" + TextUtils.htmlEncode(userName), "#00D3B9"))
                return if(StringUtils.substringBetween(msg,"@{","}")!=null){
                    getReplacedText(msg)
                }else{
                    msg
                }
            } else {
                // Unknown numbers render as "@+" followed by the marker's contents, hyphens kept,
                // in the same bold colour, so "@{1-555}" becomes "@+1-555".
                msg = StringUtils.replace(msg, "@{" + contSub + "}", getColoredSpanned("@+" + contSub, "#00D3B9"))
            }
        }
        // Recursion ends once no "@{...}" pair is left, since each step replaces the marker it
        // found.
        return if(StringUtils.substringBetween(msg,"@{","}")!=null){
            getReplacedText(msg)
        }else{
            msg
        }
    }

    /**
     * A new filter is returned on each call, bound to this adapter.
     */
    override fun getFilter(): Filter {
        return ChatroomFilter(this)
    }

    /**
     * Holders that already exist keep their old style, because a style reaches a holder only in
     * onCreateViewHolder.
     */
    fun setStyle(dialogStyle: DialogListStyle) {
        this.dialogStyle = dialogStyle
    }

    /**
     * Rebuilds both queries from scratch for chatType and the search text, then replaces the live
     * results. It touches mRealm, so it runs on the thread that owns it; ChatroomFilter calls it
     * from publishResults.
     */
    fun filterResults(text: String) {
        // The text is lowercased with the default locale and trimmed, so "  Ann " becomes "ann".
        // The contains conditions below are case-insensitive anyway.
        val filteredText = text.toLowerCase(Locale.getDefault()).trim()

        val queryChatoom = mRealm.where(ChatRoom::class.java)
        val queryMessage = mRealm.where(Message::class.java)

        when (chatType) {
            1 -> {
                queryChatoom.beginGroup().equalTo("type", 1)
                        .and().isNotNull("recentMessage").endGroup()
                // Message search follows the chatRoom link's type and excludes messages flagged
                // deleted or deleted by me.
                queryMessage.equalTo("chatRoom.type", 1).notEqualTo("isDeleted", true)
                        .notEqualTo("isDeletedByMe", true)
            }
            2 -> {
                queryChatoom.beginGroup().equalTo("type", 2).and().isNotNull("identity").endGroup()
                queryMessage.equalTo("chatRoom.type", 2).notEqualTo("isDeleted", true)
                        .notEqualTo("isDeletedByMe", true)
            }
            else -> {
                queryChatoom.beginGroup().beginGroup().equalTo("type", 1).and().isNotNull("recentMessage").endGroup()
                        .or().beginGroup().equalTo("type", 2).and().isNotNull("identity").endGroup().endGroup()
                queryMessage.notEqualTo("isDeleted", true).notEqualTo("isDeletedByMe", true)
            }
        }
        // An empty text leaves only the type rules, so all rooms are listed again and the message
        // section disappears.
        if ("" != filteredText) {
            when (chatType) {
                1 -> {
                    // These groups are ANDed after the type group. Type 1 rooms must match the
                    // private opponent's phone or name, type 2 rooms must match roomName, and any
                    // other chatType accepts either.
                    queryChatoom.beginGroup().equalTo("type", 1)
                            .beginGroup().contains("privateOpponent.authorPhoneNum", filteredText,
                                    Case.INSENSITIVE).or().contains("privateOpponent.authourName",
                                    filteredText, Case.INSENSITIVE).endGroup().endGroup()
                }
                2 -> queryChatoom.beginGroup().equalTo("type", 2).contains("roomName",
                        filteredText, Case.INSENSITIVE).endGroup()
                else -> queryChatoom.beginGroup().beginGroup().equalTo("type", 1).beginGroup()
                        .contains("privateOpponent.authorPhoneNum",
                                filteredText, Case.INSENSITIVE).or()
                        .contains("privateOpponent.authourName", filteredText,
                                Case.INSENSITIVE).endGroup().endGroup().or()
                        .beginGroup().equalTo("type", 2).contains("roomName",
                                filteredText, Case.INSENSITIVE).endGroup().endGroup()
            }

            // Messages match on a case-insensitive substring of their "message" field.
            queryMessage.contains("message",filteredText,Case.INSENSITIVE)
        }

        // Unlike the constructor query, this one also requires a non-null identity for type 1
        // rooms. It still drops deleted rooms and sorts newest first by lastUpdated.
        queryChatoom.isNotNull("identity").notEqualTo("isDeleted", true)
                .sort("lastUpdated", Sort.DESCENDING)
        // Old listeners are removed before the reference is replaced, so the previous result set
        // no longer triggers rebinds.
        chatrooms?.removeAllChangeListeners()
        // findAllAsync returns at once with an unloaded set that counts as zero rows, so the list
        // briefly shows no rooms. The listener rebinds when the query finishes.
        chatrooms = queryChatoom.findAllAsync()
        chatrooms?.addChangeListener { _, _ -> notifyDataSetChanged() }


        // Matching messages are ordered by sent, newest first.
        queryMessage.sort("sent", Sort.DESCENDING)
        messages?.removeAllChangeListeners()
        // Messages are queried only for a non-empty text. Null hides the message section and its
        // title.
        messages = if("" != filteredText){ queryMessage.findAllAsync()
        }else{
            null
        }
        messages?.addChangeListener { _, _ -> notifyDataSetChanged() }

        // This immediate rebind shows the swapped, still-loading result sets. The change listeners
        // refresh the list again once the data arrives.
        notifyDataSetChanged()
    }

    /**
     * No filtering work happens in performFiltering. publishResults, which Filter calls on the UI
     * thread, hands the constraint text to filterResults.
     */
    class ChatroomFilter<DIALOG : IDialog<*>>(val adapter: ChatroomListAdapter<DIALOG>) : Filter() {

        override fun performFiltering(p0: CharSequence?): FilterResults {
            // An empty result is enough because publishResults does not read it.
            return FilterResults()
        }

        override fun publishResults(constraint: CharSequence?, p1: FilterResults?) {
            adapter.filterResults(constraint.toString())
        }

    }

    /**
     * isChatListEmpty is called from getItemCount, with true when both sections have no rows.
     */
    interface ChatroomListListener {
        fun selectChatroom(chatroom: ChatRoom)
        fun isChatListEmpty(isEmpty: Boolean)
    }

    /**
     * Room callbacks receive the ChatRoom and the adapter position captured when the row was
     * bound.
     */
    interface OnChatroomClickListener<DIALOG : IDialog<*>> {
        fun onChatroomClick(chatroom: ChatRoom, position: Int)
    }

    interface OnChatroomLongClickListener<DIALOG : IDialog<*>> {
        fun onChatroomLongClick(chatroom: ChatRoom, position: Int)
    }

    interface OnChatroomViewClickListener<DIALOG : IDialog<*>> {
        fun onChatroomViewClick(view: View, chatroom: ChatRoom, position: Int)
    }

    interface OnChatroomViewLongClickListener<DIALOG : IDialog<*>> {
        fun onChatroomViewLongClick(view: View, dialog: ChatRoom, position: Int)
    }

    /**
     * Receives the Message and its adapter position, which counts the room rows and the title row
     * before it.
     */
    interface OnMessageClickListener<DIALOG : IDialog<*>> {
        fun onMessageClick(message: Message, position: Int)
    }

    /**
     * Returns 0 for a null set, for one that is no longer valid (for example after its Realm is
     * closed), or for an async set still loading. Otherwise it returns the live size.
     */
    fun getChatroomResultSize(): Int {
        return if (chatrooms == null || !chatrooms!!.isValid || (chatrooms!!.isValid && !chatrooms!!.isLoaded)) {
            0
        } else chatrooms!!.size
    }

    /**
     * Same rules as getChatroomResultSize, applied to messages.
     */
    fun getMessageResultSize(): Int {
        return if (messages == null || !messages!!.isValid || (messages!!.isValid && !messages!!.isLoaded)) {
            0
        } else messages!!.size
    }

    /**
     * Counts the rooms, plus the title and the messages only when at least one message matched.
     * For example, 3 rooms and 2 messages give 6, and 3 rooms with no messages give 3.
     */
    override fun getItemCount(): Int {
        // The listener is notified on every count request, not only when the data changes.
        listener.isChatListEmpty(getChatroomResultSize() + getMessageResultSize() == 0)
        return getChatroomResultSize() + if (getMessageResultSize() > 0) getMessageResultSize() + 1 else 0
    }

    /**
     * With 3 rooms, positions 0 to 2 are rooms, 3 is the title and 4 onward are messages. With no
     * rooms, position 0 is the title.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < getChatroomResultSize()) {
            TYPE_CHATROOM
        } else if (position == getChatroomResultSize()) {
            TYPE_MESSAGE_TITLE
        } else {
            TYPE_MESSAGE
        }
    }

    /**
     * Makes the view unclickable and posts a task that restores it 800 ms later, so repeated taps
     * in that window are dropped.
     */
    private fun buttonOneClick(v: View) {
        v.isClickable = false
        v.postDelayed({ v.isClickable = true }, 800)
    }

    /**
     * Holds the per-row listener and formatter references that onBindViewHolder copies from the
     * adapter on each bind.
     */
    abstract class BaseChatroomViewHolder<DIALOG : IDialog<*>>(itemView: View)
        : ViewHolder<DIALOG>(itemView) {

        var imageLoader: ImageLoader? = null
        var datesFormatter: DateFormatter.Formatter? = null

        var onChatroomClickListener: OnChatroomClickListener<DIALOG>? = null
        var onChatroomViewClickListener: OnChatroomViewClickListener<DIALOG>? = null

        var onLongItemClickListener: OnChatroomLongClickListener<DIALOG>? = null
        var onChatroomViewLongClickListener: OnChatroomViewLongClickListener<DIALOG>? = null

        var onMessageClickListener: OnMessageClickListener<DIALOG>? = null

        internal fun setImageLoader(imageLoader: ImageLoader) {
            this.imageLoader = imageLoader
        }
    }


    /**
     * Looks up all row views once in init. The same holder class serves both room rows and message
     * rows.
     */
    class ChatroomViewHolder<DIALOG : IDialog<*>>(itemView: View)
        : BaseChatroomViewHolder<DIALOG>(itemView) {

        var root: ViewGroup? = null
        var container: ViewGroup
        var ivRank: ImageView? = null
        var ivCountry: ImageView? = null
        var tvName: TextView? = null
        var tvDate: TextView? = null
        var tvLastMessageUser: AppCompatTextView? = null
        var ivLastMessageUser: ImageView? = null
        var tvLastMessage: TextView? = null
        var tvBubble: TextView? = null
        var ivAvatar: ImageView? = null
        var selectedOverlay: View? = null
        var selectedTick: AppCompatImageView? = null
        var lastMessageStatus: AppCompatImageView? = null

        var dividerContainer: ViewGroup? = null
        var divider: View? = null

        /**
         * Assigning a style restyles the holder at once through applyStyle. onCreateViewHolder
         * does this once per holder.
         */
        internal var dialogStyle: DialogListStyle? = null
            set(value) {
                field = value
                applyStyle()
            }

        init {
            root = itemView.findViewById(R.id.dialogRootLayout)
            // Views fetched with an as cast must exist in custom_chat_list_item, because casting a
            // null lookup to a non-null type throws.
            container = itemView.findViewById<View>(R.id.dialogContainer) as ViewGroup
            ivRank = itemView.findViewById<View>(R.id.dialogRank) as ImageView
            ivCountry = itemView.findViewById<View>(R.id.dialogCountry) as ImageView
            tvName = itemView.findViewById<View>(R.id.dialogName) as TextView
            tvDate = itemView.findViewById<View>(R.id.dialogDate) as TextView
            lastMessageStatus = itemView.findViewById(R.id.iv_msg_status)
            tvLastMessageUser = itemView.findViewById(R.id.dialogLastMessageUser)
            ivLastMessageUser = itemView.findViewById<View>(R.id.dialogLastMessageUserAvatar) as ImageView
            tvLastMessage = itemView.findViewById<View>(R.id.dialogLastMessage) as TextView
            tvBubble = itemView.findViewById<View>(R.id.dialogUnreadBubble) as TextView
            ivAvatar = itemView.findViewById<View>(R.id.dialogAvatar) as ImageView
            dividerContainer = itemView.findViewById(R.id.dialogDividerContainer)
            divider = itemView.findViewById(R.id.dialogDivider)
            selectedOverlay = itemView.findViewById(R.id.iv_checked_overlay)
            selectedTick = itemView.findViewById(R.id.iv_checked)

        }

        /**
         * Left empty because the adapter binds each row directly in onBindViewHolder.
         */
        override fun onBind(dialog: DIALOG) {

        }

        /**
         * Sizes are applied as raw pixels through COMPLEX_UNIT_PX, so the style values must
         * already be pixel values. Without a style, nothing changes.
         */
        private fun applyStyle() {
            if (dialogStyle != null) {
                if (tvName != null) {
                    tvName!!.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            dialogStyle!!.dialogTitleTextSize.toFloat())
                }

                if (tvLastMessage != null) {
                    tvLastMessage!!.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            dialogStyle!!.dialogMessageTextSize.toFloat())
                }

                if (tvDate != null) {
                    tvDate!!.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            dialogStyle!!.dialogDateSize.toFloat())
                }

                if (divider != null) {
                    divider!!.setBackgroundColor(dialogStyle!!.dialogDividerColor)
                }
                if (dividerContainer != null) {
                    dividerContainer!!.setPadding(dialogStyle!!.dialogDividerLeftPadding, 0, dialogStyle!!.dialogDividerRightPadding, 0)
                }

                if (ivAvatar != null) {
                    // Layout params are changed in place before the holder is attached, so the
                    // avatar size comes from the style rather than from the layout XML.
                    ivAvatar!!.layoutParams.width = dialogStyle!!.dialogAvatarWidth
                    ivAvatar!!.layoutParams.height = dialogStyle!!.dialogAvatarHeight
                }

                if (ivLastMessageUser != null) {
                    ivLastMessageUser!!.layoutParams.width = dialogStyle!!.dialogMessageAvatarWidth
                    ivLastMessageUser!!.layoutParams.height = dialogStyle!!.dialogMessageAvatarHeight
                }

                if (tvBubble != null) {
                    (tvBubble!!.background as? GradientDrawable)?.setColor(dialogStyle!!.dialogUnreadBubbleBackgroundColor)
                    tvBubble!!.visibility = if (dialogStyle!!.isDialogDividerEnabled) View.VISIBLE else View.GONE
                    tvBubble!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogStyle!!.dialogUnreadBubbleTextSize.toFloat())
                    tvBubble!!.setTextColor(dialogStyle!!.dialogUnreadBubbleTextColor)
                    tvBubble!!.setTypeface(tvBubble!!.typeface, dialogStyle!!.dialogUnreadBubbleTextStyle)
                }
            }
        }

        /**
         * Resets the background and the date and last-message colours and typefaces to the read
         * look.
         */
        fun applyDefaultStyle() {
            if (dialogStyle != null) {
                if (root != null) {
                    root!!.setBackgroundColor(dialogStyle!!.dialogItemBackground)
                }
                if (tvDate != null) {
                    tvDate!!.setTextColor(dialogStyle!!.dialogDateColor)
                    tvDate!!.setTypeface(Typeface.DEFAULT, dialogStyle!!.dialogDateStyle)
                }
                if (tvLastMessage != null) {
                    tvLastMessage!!.setTextColor(dialogStyle!!.dialogMessageTextColor)
                    tvLastMessage!!.setTypeface(Typeface.DEFAULT, dialogStyle!!.dialogMessageTextStyle)
                }
            }
        }

        /**
         * Changes only the background, leaving the date and message text in whatever colour and
         * typeface were last applied.
         */
        fun applyUnreadStyle() {
            if (dialogStyle != null) {
                if (root != null) {
                    root!!.setBackgroundColor(dialogStyle!!.dialogUnreadItemBackground)
                }
            }
        }

        /**
         * Uses the relative text when one is available, and otherwise the 12-hour clock time from
         * DateFormatter, which is what future dates get.
         */
        fun getDateString(date: Date): String {
            val timeInfo = getDisplayableTime(date)
            return if (!timeInfo.isNullOrEmpty()) timeInfo else DateFormatter.format(date, DateFormatter.Template.TIME_12)
        }

        /** Returns a relative time text for past dates, or null for dates in the future. */
        fun getDisplayableTime(date: Date): String? {
            // Works in whole seconds. A date equal to or after now skips the table and returns
            // null.
            val start = date.time
            val end = System.currentTimeMillis()
            if (end > start) {
                val diff = (end - start) / 1000

                val minutes = diff / 60
                val hours = minutes / 60
                val days = hours / 24
                // Months divide days by 31 and years divide days by 365 with integer division, so
                // 40 days give 1 month and 400 days give 1 year.
                val months = days / 31
                val years = days / 365

                // Thresholds are checked in order. For example, 90 s gives "a minute ago", 2000 s
                // gives "33 minutes ago", 3000 s gives "an hour ago", 7200 s gives "2 hours ago",
                // 100000 s gives "yesterday" and 432000 s gives "5 days ago".
                return when {
                    diff < 0 -> DateFormatter.format(date, DateFormatter.Template.TIME_12)
                    diff < 60 -> (if (diff == 1L) "one second ago" else "$diff seconds ago")
                    diff < 120 -> "a minute ago"
                    diff < 2700 -> minutes.toString() + " minutes ago"
                    diff < 5400 -> "an hour ago"
                    diff < 24 * 60 * 60 -> hours.toString() + " hours ago"
                    diff < 48 * 60 * 60 -> "yesterday"
                    diff < 30 * 24 * 60 * 60 -> days.toString() + " days ago"
                    // Between 30 and 360 days the month count is used: 40 days gives "one month
                    // ago", and 100 days gives "3 months ago".
                    diff < 12 * 30 * 24 * 60 * 60 -> if (months <= 1) "one month ago" else "$months months ago"
                    else -> if (years <= 1) "one year ago" else "$years years ago"
                }
            }
            return null
        }

    }

    fun getPayloadForImageLoader(): Any? {
        return null
    }

    /**
     * Declared inner, so onBindViewHolder refers to it as ChatroomListAdapter<*>.TitleViewHolder.
     * bind writes the header text into tvTitle.
     */
    inner class TitleViewHolder(val binding: ItemChatroomListTitleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String) {
            binding.tvTitle.text = title
        }
    }


}
