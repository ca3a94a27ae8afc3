/*
 * Shows Realm-backed chat rooms as rows in a RecyclerView and filters them with Realm queries.
 * onCreateViewHolder builds each DialogViewHolder by reflection from holderClass and hands it
 * dialogStyle. onBindViewHolder copies the adapter's loader, listeners and formatter onto the
 * holder, then fills in the name, date, avatar, last-message preview, send status, unread bubble
 * and selection overlay. getFilter leads to MyChatroomFilter.publishResults, which calls
 * filterResults; that method builds a query and swaps in the async results with updateData.
 * mContext, mRealm, listener and dialogStyle must all be set before the list first lays out,
 * counts or binds.
 */
package com.fenlelix.chat.chatkit.dialogue

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.UserUtils
import com.fenlelix.chat.chatkit.commons.ImageLoader
import com.fenlelix.chat.chatkit.commons.ViewHolder
import com.fenlelix.chat.chatkit.commons.models.IDialog
import com.fenlelix.chat.chatkit.utils.DateFormatter
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.model.Message
import com.bumptech.glide.Glide
import io.realm.Case
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter
import io.realm.Sort
import java.util.Date
import java.util.HashMap
import org.apache.commons.lang3.StringUtils

/**
 * The primary constructor only passes data and autoUpdate to RealmRecyclerViewAdapter, which
 * watches a managed collection for changes when autoUpdate is true. The secondary constructor also
 * fills the lateinit fields the adapter needs.
 */
class DialogsListAdapter<DIALOG : IDialog<*>>(data: OrderedRealmCollection<ChatRoom>?, autoUpdate: Boolean) : RealmRecyclerViewAdapter<ChatRoom, DialogsListAdapter.DialogViewHolder<DIALOG>>(data, autoUpdate), Filterable {

    /**
     * The class must declare a constructor that takes a single View, because onCreateViewHolder
     * looks it up by reflection.
     */
    var holderClass: Class<DialogViewHolder<*>> = DialogViewHolder::class.java
    /**
     * Inflated once per row. The layout must contain every id that DialogViewHolder's init casts
     * with as.
     */
    var itemLayoutId: Int = R.layout.custom_chat_list_item
    /**
     * When this is null, avatars fall back to drawable placeholders, and the last-message preview
     * and status are hidden.
     */
    private var imageLoader: ImageLoader? = null

    /**
     * mContext supplies strings and the Glide context, and mRealm runs filterResults queries.
     * Reading any of these three before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    lateinit var mRealm    : Realm
    /**
     * Called from getItemCount, so it must be assigned before RecyclerView asks for the count.
     */
    lateinit var listener: MyChatroomListListener

    /**
     * A formatter that returns null for a date falls back to the holder's getDateString.
     */
    var datesFormatter  : DateFormatter.Formatter? = null
    var onDialogClickListener: OnDialogClickListener<DIALOG>? = null
    var onDialogViewClickListener : OnDialogViewClickListener<DIALOG>? = null
    var onLongItemClickListener: OnDialogLongClickListener<DIALOG>? = null
    var onDialogViewLongClickListener: OnDialogViewLongClickListener<DIALOG>? = null
    /**
     * Keyed by room identity. Binding checks only whether a key is present, so the Int values do
     * not affect the overlay.
     */
    var selectedDialog = HashMap<String, Int>()
    /**
     * In filterResults, -1 applies no type restriction. A value of 1 also requires a non-null
     * recentMessage.
     */
    var chatType = -1

    /**
     * Given to each holder at creation. onBindViewHolder reads it with !!, so it must be non-null
     * before the first bind.
     */
    var dialogStyle: DialogListStyle? = null

    /**
     * Sets the lateinit Realm and Context, plus the type that filterResults uses to restrict the
     * query.
     */
    constructor(context: Context, realm: Realm, data: OrderedRealmCollection<ChatRoom>?, chatType: Int, autoUpdate: Boolean, imageLoader: ImageLoader) : this(data, autoUpdate) {
        this.mRealm    = realm
        this.chatType = chatType
        this.imageLoader = imageLoader
        this.mContext = context
    }

    /**
     * Builds one holder per inflated row. The concrete holder type comes from holderClass, not
     * from viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogViewHolder<DIALOG> {
        val view = LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)

        try {
            // isAccessible lets a non-public View constructor of the configured class be called.
            val constructor = holderClass.getDeclaredConstructor(View::class.java)
            constructor.isAccessible = true
            val holder: DialogViewHolder<*> = constructor.newInstance(view)
            if (holder is DialogViewHolder<*>) {
                // Assigning dialogStyle runs the holder's applyStyle through its setter, so text
                // sizes, divider and avatar sizes are applied once here, not on every bind.
                holder.dialogStyle = this.dialogStyle
            }
            @Suppress("UNCHECKED_CAST")
            return holder as DialogViewHolder<DIALOG>
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached only after reflection threw. `null!!` raises a NullPointerException, so the
        // method never returns normally from here.
        return null!!
    }

    /**
     * Holders are recycled, so each branch below sets both the visibility and the content of the
     * views it touches. That keeps a previous room's icons or text from showing through.
     */
    public override fun onBindViewHolder(holder: DialogViewHolder<DIALOG>, position: Int) {
        // Reassigned on every bind, so changes to the adapter's listeners or loader reach holders
        // that already exist.
        holder.imageLoader                  = imageLoader
        holder.onDialogClickListener        = onDialogClickListener
        holder.onDialogViewClickListener    = onDialogViewClickListener
        holder.onLongItemClickListener      = onLongItemClickListener
        holder.onDialogViewLongClickListener= onDialogViewLongClickListener
        holder.datesFormatter               = datesFormatter

        // Indexes the current Realm collection; after filterResults this is the swapped-in query
        // result.
        val room      = data!![position]

        // A row whose ChatRoom is not an IDialog gets no binding and keeps whatever the recycled
        // holder last showed.
        if (room is IDialog<*>) {
            // applyUnreadStyle changes only the background. applyDefaultStyle also sets the date
            // and message colours and typefaces.
            if (room.unreadCount > 0) {
                holder.applyUnreadStyle()
            } else {
                holder.applyDefaultStyle()
            }

            // Rooms with dialogType 1 show the rank and country icons and the single-avatar
            // placeholder. Other types hide both icons and use the group placeholder.
            if (room.dialogType == 1) {
                holder.ivRank!!.visibility = View.VISIBLE
                holder.ivRank!!.setImageResource(UserUtils.getRankIcon(room.dialogRank))

                // Any exception from the country id conversion, the icon lookup or the Glide call
                // hides the country icon. The rest of the row still binds.
                try {
                    holder.ivCountry!!.visibility = View.VISIBLE
                    Glide.with(mContext).load(UserUtils.getCountryIcon((mContext.applicationContext as MyApp).countryList, room.dialogCountryId.toInt())).into(holder.ivCountry!!)

                } catch (e: Exception) {
                    e.printStackTrace()
                    holder.ivCountry!!.visibility = View.GONE
                    holder.ivCountry!!.setImageResource(0)
                }

            } else {
                holder.ivRank!!.visibility = View.GONE
                // Resource 0 clears the drawable, so a recycled row does not keep a stale icon.
                holder.ivRank!!.setImageResource(0)

                holder.ivCountry!!.visibility = View.GONE
                holder.ivCountry!!.setImageResource(0)
            }

            holder.tvName!!.text = room.dialogName

            if (room.lastMessage != null) {
                val message     = room.lastMessage
                val createdAt   = message!!.createdAt

                // A configured formatter wins. For example, if it returns null for a message from
                // 30 hours ago, getDateString produces "yesterday".
                val formattedDate = if (datesFormatter != null) datesFormatter!!.format(createdAt) else null
                holder.tvDate!!.text = if (formattedDate != null) formattedDate else holder.getDateString(createdAt!!)
            } else {
                holder.tvDate!!.text = ""
            }

            // An empty photo path skips the loader and uses the placeholder that matches the room
            // type.
            if (imageLoader != null && room.dialogPhoto.isNotEmpty()) {
                if (room.dialogType == 1)
                    imageLoader!!.loadImage(holder.ivAvatar, room.dialogPhoto, R.drawable.avatar, null)
                else
                    imageLoader!!.loadImage(holder.ivAvatar, room.dialogPhoto, R.drawable.ic_avatar_group, null)
            } else {
                if (room.dialogType == 1)
                    holder.ivAvatar!!.setImageResource(R.drawable.avatar)
                else holder.ivAvatar!!.setImageResource(R.drawable.ic_avatar_group)
            }

            // The status icon and preview need both an image loader and a last message; otherwise
            // the branch at the end hides them.
            if(imageLoader != null && room.lastMessage != null){
                val lastMessage = room.lastMessage as Message
                val sender = lastMessage.sender
                // The status shows only for messages whose sender phone equals the country code
                // and phone number joined from SharedPrefs. A null sender gives a null receiver
                // for equals, which is false here.
                if(sender?.authorPhoneNum.equals(SharedPrefs.countryCode + SharedPrefs.phoneNum)){
                    holder.lastMessageStatus?.visibility = View.VISIBLE
                    // set proper status icon
                    if(lastMessage.isAllReaded && lastMessage.isAllReached){
                        holder.lastMessageStatus?.setImageResource(R.drawable.ic_dialogs_tic_read)

                    }else if(lastMessage.isAllReached){
                        holder.lastMessageStatus?.setImageResource(R.drawable.ic_dialogs_tic_reached)

                    }else if(lastMessage.reachedServer != null){
                        holder.lastMessageStatus?.setImageResource(R.drawable.ic_dialogs_tic_sent)

                    }else{
                        holder.lastMessageStatus?.setImageResource(R.drawable.ic_dialogs_tic_timer)
                    }
                }else{
                    holder.lastMessageStatus?.visibility = View.GONE
                }

                // Any type not listed matches no branch and leaves the preview text and icon as
                // the recycled holder had them.
                when(room.lastMessage!!.type){

                    "info" -> {
                        holder.ivLastMessageUser?.visibility = View.GONE
                        holder.tvLastMessage?.visibility = View.VISIBLE
                        if (room.lastMessage != null) {
                            if (room.lastMessage!!.isDeleted){
                                holder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                            } else {
                                // Mentions become coloured HTML spans, and fromHtml turns that
                                // markup into styled text.
                                val s = getReplacedText(room.lastMessage!!.text)!!
                                holder.tvLastMessage!!.text = HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_LEGACY)
                            }
                        } else {
                            holder.tvLastMessage!!.text = ""
                        }

                    }

                    "text" -> {
                        holder.ivLastMessageUser!!.visibility = View.GONE
                        holder.tvLastMessage!!.visibility = View.VISIBLE

                        if (room.lastMessage != null) {

                            if (room.lastMessage!!.isDeleted){
                                holder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                            } else {
                                // Any word still starting with "@{" after replacement had no
                                // closing brace, and it is blanked. For example, "hi @{12" becomes
                                // "hi  ". String.replace blanks every occurrence of that word.
                                val replacedText = getReplacedText(room.lastMessage!!.text)!!
                                val words = replacedText.split((" ").toRegex()).toTypedArray()
                                var text = replacedText
                                for (i in words.indices) {
                                    if (words[i].startsWith("@{"))
                                        text = text.replace(words[i], " ")
                                }

                                holder.tvLastMessage!!.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                            }

                        } else {
                            holder.tvLastMessage!!.text = ""
                        }
                    }

                    "image" -> {
                        // Media previews show a type icon and a localized label. A deleted message
                        // swaps the label for the deletion notice but keeps the icon.
                        holder.ivLastMessageUser!!.visibility = View.VISIBLE
                        holder.tvLastMessage!!.visibility = View.VISIBLE
                        holder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_image)
                        if (room.lastMessage!!.isDeleted){
                            holder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                        } else {
                            holder.tvLastMessage!!.text = mContext.getString(R.string.photo)
                        }
                    }

                    "voice" -> {
                        holder.ivLastMessageUser!!.visibility = View.VISIBLE
                        holder.tvLastMessage!!.visibility = View.VISIBLE
                        holder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_voice)
                        if (room.lastMessage!!.isDeleted){
                            holder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                        } else {
                            holder.tvLastMessage!!.text = mContext.getString(R.string.voice)
                        }
                    }

                    "video" -> {
                        holder.ivLastMessageUser!!.visibility = View.VISIBLE
                        holder.tvLastMessage!!.visibility = View.VISIBLE
                        holder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_video)
                        if (room.lastMessage!!.isDeleted){
                            holder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                        } else {
                            holder.tvLastMessage!!.text = mContext.getString(R.string.videos)
                        }
                    }

                    "contact" -> {
                        holder.ivLastMessageUser!!.visibility = View.VISIBLE
                        holder.tvLastMessage!!.visibility = View.VISIBLE
                        holder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_contact)
                        if (room.lastMessage!!.isDeleted){
                            holder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                        } else {
                            holder.tvLastMessage!!.text = mContext.getString(R.string.contact)
                        }
                    }

                    "location" -> {
                        holder.ivLastMessageUser!!.visibility = View.VISIBLE
                        holder.tvLastMessage!!.visibility = View.VISIBLE
                        holder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_location)
                        if (room.lastMessage!!.isDeleted){
                            holder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                        } else {
                            holder.tvLastMessage!!.text = mContext.getString(R.string.location)
                        }
                    }

                    "docs" -> {
                        holder.ivLastMessageUser!!.visibility = View.VISIBLE
                        holder.tvLastMessage!!.visibility = View.VISIBLE
                        holder.ivLastMessageUser!!.setImageResource(R.drawable.ic_lastmsg_document)
                        if (room.lastMessage!!.isDeleted){
                            holder.tvLastMessage!!.text = mContext.getString(R.string.this_message_was_deleted)
                        } else {
                            holder.tvLastMessage!!.text = mContext.getString(R.string.document)
                        }
                    }

                }
            } else {
                // INVISIBLE keeps the preview's layout space, while the status icon is removed
                // from layout with GONE.
                holder.tvLastMessage!!.visibility = View.INVISIBLE
                holder.ivLastMessageUser!!.visibility = View.INVISIBLE
                holder.lastMessageStatus?.visibility = View.GONE
            }

            // The count is always written. It shows only when the style enables the bubble and the
            // count is above zero, which overrides the visibility applyStyle set.
            holder.tvBubble!!.text = room.unreadCount.toString()
            holder.tvBubble!!.visibility = if (dialogStyle!!.isDialogUnreadBubbleEnabled && room.unreadCount > 0) View.VISIBLE else View.GONE

            // The room and position are captured when the row binds. Both click listeners run if
            // both are set.
            holder.container.setOnClickListener {
                if (onDialogClickListener != null) {
                    onDialogClickListener!!.onDialogClick(room, position)
                }
                if (onDialogViewClickListener != null) {
                    onDialogViewClickListener!!.onDialogViewClick(it, room, position)
                }
            }

            holder.container.setOnLongClickListener {
                if (onLongItemClickListener != null) {
                    onLongItemClickListener!!.onDialogLongClick(room, position)
                }
                if (onDialogViewLongClickListener != null) {
                    onDialogViewLongClickListener!!.onDialogViewLongClick(it, room, position)
                }

                // Consumes the long press only when some long-click listener is set.
                onLongItemClickListener != null || onDialogViewLongClickListener != null
            }

            // Selection is matched by room identity, not position, so it follows a room when the
            // list reorders.
            if(selectedDialog.containsKey(room.identity)){
                holder.selectedOverlay!!.visibility = View.VISIBLE
                holder.selectedTick!!.visibility = View.VISIBLE

            }else{
                holder.selectedOverlay!!.visibility = View.GONE
                holder.selectedTick!!.visibility = View.GONE
            }
        }

    }

    /**
     * Builds bold HTML font markup in the given colour, which fromHtml in the text preview
     * renders.
     */
    private fun getColoredSpanned(text: String, color: String): String {
        return "<b><font color=$color>$text</font></b>"
    }


    fun getReplacedText(message: String?) : String? {
        val temp1 = StringUtils.substringBetween(message, "@{", "}")

        return if(temp1 != null) {
            // Each recursion level opens its own default Realm instance, separate from mRealm.
            val realm = Realm.getDefaultInstance()
            val author = realm.where(Author::class.java).equalTo("authorPhoneNum", temp1.replace("-","")).findFirst()

            var replacedText: String? = when {

                (author == null || author.authourName.isNullOrEmpty()) -> // just get phone number
                    StringUtils.replace(message, "@{${temp1}}", getColoredSpanned("@+${temp1}", "#00D3B9"))

                else -> // replace phone number with author name
                    StringUtils.replace(message, "@{${temp1}}", getColoredSpanned("@${author!!.authourName}", "#00D3B9"))
            }
            // The author's name was already copied into replacedText. Closing here, before
            // recursing, keeps only one instance open per level at a time.
            realm.close()
            if(
                    StringUtils.substringBetween(replacedText, "@{", "}") != null
            ) {
                replacedText = getReplacedText(replacedText)
            }
            replacedText

        } else{
            message
        }
    }

    /**
     * performFiltering does no work and returns empty results. The query runs in publishResults on
     * the UI thread, and Realm's async find moves the loading off it.
     */
    class MyChatroomFilter<DIALOG : IDialog<*>>(val adapter: DialogsListAdapter<DIALOG>) : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults()
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A null constraint becomes the text "null" through Kotlin's toString on a nullable
            // receiver.
            adapter.filterResults(constraint.toString())
        }
    }

    /**
     * A method to be called when you need to browse chatroom list on filter view.
     */
    override fun getFilter(): Filter {
        // A new filter is created on each request, bound to this adapter.
        return MyChatroomFilter(this)
    }

    fun setStyle(dialogStyle: DialogListStyle) {
        // Only holders created after this call get the new style, because applyStyle runs from the
        // holder's setter at creation.
        this.dialogStyle = dialogStyle
    }

    /**
     * The text is lowercased and trimmed. Blank text skips the text group, so every room passes
     * that stage. Otherwise a room matches if its name, identity, any member's phone or name, or
     * any message text contains the text, ignoring case. chatType rules, the isDeleted exclusion
     * and newest-recentMessage-first order then apply. For example, " Ann " with chatType 1
     * searches "ann" among type-1 rooms that have a recent message.
     */
    fun filterResults(text:String){
        val newText = text.toLowerCase().trim()

        val q       = mRealm.where(ChatRoom::class.java)

        if(""!=newText){
            q.beginGroup()
                    .contains("roomName"                   , newText     , Case.INSENSITIVE)
                    .or()
                    .contains("identity"            , newText     , Case.INSENSITIVE)
                    .or()
                    .contains("userList.authorPhoneNum", newText     , Case.INSENSITIVE)
                    .or()
                    .contains("userList.authourName", newText     , Case.INSENSITIVE)
                    .or()
                    .contains("messages.message"       , newText     , Case.INSENSITIVE)
                    .endGroup()
        }

        if(chatType == 1){
            q.isNotNull("recentMessage")
        }

        if(chatType != -1){
            q.equalTo("type", chatType)
        }

        q.notEqualTo("isDeleted" ,true)
                .sort("recentMessage.dateTime", Sort.DESCENDING)

        // findAllAsync returns results that fill in later. updateData swaps them in, and the
        // adapter refreshes when they load.
        updateData(q.findAllAsync())
    }

    /**
     * isChatListEmpty receives the emptiness check from every getItemCount call. Nothing in this
     * adapter calls selectContact.
     */
    interface MyChatroomListListener{
        fun isChatListEmpty(isEmpty : Boolean)
        fun selectContact(room : ChatRoom)
    }

    /**
     * Reports to the listener whether the list is empty on every count request, before returning
     * the real count.
     */
    override fun getItemCount(): Int {
        // RecyclerView asks for the count often, so the listener fires many times per layout and
        // should stay cheap.
        listener.isChatListEmpty(super.getItemCount() == 0)
        return super.getItemCount()
    }

    /**
     * Always returns null.
     */
    fun getPayloadForImageLoader(): Any? = null

    /**
     * Base holder that carries the image loader, the click listeners and the date formatter.
     */
     abstract class BaseDialogViewHolder<DIALOG : IDialog<*>>
    : ViewHolder<DIALOG> {
        /**
         * Every field here is overwritten by the adapter on each bind, so values set directly on a
         * holder do not survive a rebind.
         */
        var imageLoader: ImageLoader? = null

        var onDialogClickListener: OnDialogClickListener<DIALOG>? = null
        var onDialogViewClickListener: OnDialogViewClickListener<DIALOG>? = null
        var onLongItemClickListener: OnDialogLongClickListener<DIALOG>? = null
        var onDialogViewLongClickListener: OnDialogViewLongClickListener<DIALOG>? = null

        var datesFormatter: DateFormatter.Formatter? = null
        constructor(itemView: View) : super(itemView)

        /**
         * Has the same effect as assigning the imageLoader property.
         */
        internal fun setImageLoader(imageLoader: ImageLoader) {
            this.imageLoader = imageLoader
        }
    }

    /**
     * Default holder for a chat room row.
     */
    class DialogViewHolder<DIALOG : IDialog<*>>(itemView: View) : BaseDialogViewHolder<DIALOG>(itemView) {
        /**
         * The setter applies the style at once. It can only run after init has found the views,
         * because the adapter assigns it after construction.
         */
        internal var dialogStyle: DialogListStyle? = null
            set(value) {
                field = value
                applyStyle()
            }

        /**
         * root comes from findViewById without a cast and may be null. The views cast with as must
         * exist in the layout.
         */
        var root: ViewGroup?
        var container  : ViewGroup
        var ivRank     : ImageView?
        var ivCountry  : ImageView?
        var tvName     : TextView?
        var tvDate     : TextView?
        var tvLastMessage      : TextView?
        var tvBubble           : TextView?
        var ivLastMessageUser  : ImageView?
        var ivAvatar   : ImageView?

        var dividerContainer: ViewGroup? = null
        var divider: View? = null
        var selectedOverlay : View?=null
        var selectedTick    : AppCompatImageView? = null
        var lastMessageStatus   : AppCompatImageView? = null

        init {

            this.root               = itemView.findViewById(R.id.dialogRootLayout)
            this.container          = itemView.findViewById<View>(R.id.dialogContainer) as ViewGroup
            this.ivRank             = itemView.findViewById<View>(R.id.dialogRank) as ImageView
            this.ivCountry          = itemView.findViewById<View>(R.id.dialogCountry) as ImageView
            this.tvName             = itemView.findViewById<View>(R.id.dialogName) as TextView
            this.tvDate             = itemView.findViewById<View>(R.id.dialogDate) as TextView
            this.tvLastMessage      = itemView.findViewById<View>(R.id.dialogLastMessage) as TextView
            this.tvBubble           = itemView.findViewById<View>(R.id.dialogUnreadBubble) as TextView
            this.ivLastMessageUser  = itemView.findViewById<View>(R.id.dialogLastMessageUserAvatar) as ImageView
            this.ivAvatar           = itemView.findViewById<View>(R.id.dialogAvatar) as ImageView

            // These lookups are not cast, so a layout without these ids leaves the fields null,
            // and the style and bind code skip or null-check them.
            this.dividerContainer   = itemView.findViewById(R.id.dialogDividerContainer)
            this.divider            = itemView.findViewById(R.id.dialogDivider)
            this.selectedOverlay    = itemView.findViewById(R.id.iv_checked_overlay)
            this.selectedTick       = itemView.findViewById(R.id.iv_checked)
            this.lastMessageStatus  = itemView.findViewById(R.id.iv_msg_status)
        }

        /**
         * Sizes are applied in raw pixels. The bubble colour changes only when its background is a
         * GradientDrawable. The bubble visibility set here is replaced at each bind.
         */
        private fun applyStyle() {
            if (dialogStyle != null) {
                if (tvName != null) {
                    tvName!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogStyle!!.getDialogTitleTextSize().toFloat())
                }
                if (tvLastMessage != null) {
                    tvLastMessage!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogStyle!!.getDialogMessageTextSize().toFloat())
                }

                if (tvDate != null) {
                    tvDate!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogStyle!!.getDialogDateSize().toFloat())
                }

                if (divider != null) {
                    divider!!.setBackgroundColor(dialogStyle!!.getDialogDividerColor())
                }

                if (dividerContainer != null) {
                    dividerContainer!!.setPadding(dialogStyle!!.getDialogDividerLeftPadding(), 0, dialogStyle!!.getDialogDividerRightPadding(), 0)
                }

                if (ivAvatar != null) {
                    // Changes the existing layout params in place; the new size takes effect on
                    // the next layout pass.
                    ivAvatar!!.layoutParams.width = dialogStyle!!.getDialogAvatarWidth()
                    ivAvatar!!.layoutParams.height = dialogStyle!!.getDialogAvatarHeight()
                }

                if (ivLastMessageUser != null) {
                    ivLastMessageUser!!.layoutParams.width = dialogStyle!!.getDialogMessageAvatarWidth()
                    ivLastMessageUser!!.layoutParams.height = dialogStyle!!.getDialogMessageAvatarHeight()
                }

                if (tvBubble != null) {
                    val drawable = tvBubble!!.background as? GradientDrawable
                    drawable?.setColor(dialogStyle!!.getDialogUnreadBubbleBackgroundColor())

                    tvBubble!!.visibility = if (dialogStyle!!.isDialogDividerEnabled) View.VISIBLE else View.GONE
                    tvBubble!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogStyle!!.getDialogUnreadBubbleTextSize().toFloat())
                    tvBubble!!.setTextColor(dialogStyle!!.getDialogUnreadBubbleTextColor())
                    tvBubble!!.setTypeface(tvBubble!!.typeface, dialogStyle!!.getDialogUnreadBubbleTextStyle())
                }
            }
        }

        /**
         * Used for read rows. It resets the background, date and message appearance that a
         * recycled row may have had.
         */
        fun applyDefaultStyle() {
            if (dialogStyle != null) {
                if (root != null) {
                    root?.setBackgroundColor(dialogStyle!!.getDialogItemBackground())
                }
                if (tvDate != null) {
                    tvDate!!.setTextColor(dialogStyle!!.getDialogDateColor())
                    tvDate!!.setTypeface(Typeface.DEFAULT, dialogStyle!!.getDialogDateStyle())
                }
                if (tvLastMessage != null) {
                    tvLastMessage!!.setTextColor(dialogStyle!!.getDialogMessageTextColor())
                    tvLastMessage!!.setTypeface(Typeface.DEFAULT, dialogStyle!!.getDialogMessageTextStyle())
                }
            }
        }

        fun applyUnreadStyle() {
            if (dialogStyle != null) {
                if (root != null) {
                    root?.setBackgroundColor(dialogStyle!!.getDialogUnreadItemBackground())
                }
            }
        }

        /**
         * Method that return date for recent's item date layout: the text from [getDisplayableTime],
         * or the time formatted with [DateFormatter.Template.TIME_12] when there is none.
         *
         * @param date this message date
         * @return string for item data layout
         */
        fun getDateString(date: Date): String {
            // getDisplayableTime returns null for a date equal to or later than now, and TIME_12
            // formatting covers that case.
            val date_string = getDisplayableTime(date)
            return if (date_string.isNullOrEmpty()) DateFormatter.format(date, DateFormatter.Template.TIME_12) else date_string
        }

        /**
         * get Displayable Time for show in row
         *
         * @param date the message date
         * @return Time, or null if the date is not in the past
         */
        fun getDisplayableTime(date: Date): String? {
            // The difference is in whole seconds. Under 86400 gives TIME_12, under 172800 gives
            // the fixed English "yesterday", and anything older gives STRING_DAY_MONTH_YEAR. For
            // example, 100000 seconds ago gives "yesterday". The bands below 86400 all produce the
            // same format.
            val time = date.time
            val now = System.currentTimeMillis()

            return if (now > time) {
                val diff = (now - time) / 1000
                when {

                    diff < 0 -> DateFormatter.format(date, DateFormatter.Template.TIME_12)
                    diff < 60 -> DateFormatter.format(date, DateFormatter.Template.TIME_12)
                    diff < 120 -> DateFormatter.format(date, DateFormatter.Template.TIME_12)
                    diff < 2700 -> DateFormatter.format(date, DateFormatter.Template.TIME_12)
                    diff < 5400 -> DateFormatter.format(date, DateFormatter.Template.TIME_12)
                    diff < 24 * 60 * 60 -> DateFormatter.format(date, DateFormatter.Template.TIME_12)
                    diff < 48 * 60 * 60 -> "yesterday"
                    diff < 30 * 24 * 60 * 60 -> DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR)
                    diff < 12 * 30 * 24 * 60 * 60 -> DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR)
                    else -> DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR)
                }
            } else null
        }

        /**
         * Empty because the adapter's onBindViewHolder does all the binding.
         */
        override fun onBind(dialog: DIALOG) {}
    }

    /**
     * An interface to be invoked when an RoomView is clicked.
     * Subscribe to it by using [setOnDialogClickListener].
     */
    interface OnDialogClickListener<in DIALOG : IDialog<*>> {
        /**
         * Fires when an item is clicked.
         *
         * @param dialog clicked item.
         */
        fun onDialogClick(dialog: ChatRoom, position:Int)
    }

    /**
     * An interface to be invoked when an RoomView element in the list is clicked.
     * Subscribe to it by using [setOnDialogViewClickListener].
     */
    interface OnDialogViewClickListener<in DIALOG : IDialog<*>> {
        /**
         * Fires when an element / ViewHolder's view of item is clicked.
         *
         * @param view clicked element of item.
         * @param dialog clicked item.
         */
        fun onDialogViewClick(view: View, dialog: ChatRoom, position: Int)
    }

    /**
     *
     * An interface to be invoked when an RoomView is long clicked.
     *
     * Subscribe to it by using [setOnLongItemClickListener].
     *
     */
    interface OnDialogLongClickListener<in DIALOG : IDialog<*>> {
        /**
         * Fires when an item is long clicked.
         *
         *
         * @param dialog the long clicked dialog.
         */
        fun onDialogLongClick(dialog: ChatRoom, position: Int)
    }

    /**
     *
     * An interface to be invoked when an RoomView element in the list is long clicked.
     *
     * Subscribe to it by using [setOnDialogViewLongClickListener].
     *
     */
    interface OnDialogViewLongClickListener<in DIALOG : IDialog<*>> {
        /**
         * Fires when an element / ViewHolder's view of item is long clicked.
         *
         *
         * @param view the long clicked element of item.
         * @param dialog the long clicked dialog.
         */
        fun onDialogViewLongClick(view: View, dialog: ChatRoom, position: Int)
    }
}
