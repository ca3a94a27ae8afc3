/*
 * Keeps a copy-on-write list of wrappers that pair each message with its selected flag. add places
 * one message by time, addToEnd appends an older page, update and delete find a message by local
 * id, and each change sends the matching notify call. getItemViewType turns type and ownership
 * into a view-type code, onCreateViewHolder builds a binding-backed bubble or a text-only info row
 * for it, and onBindViewHolder fills the bubble through BubbleHolder.bind, then wires its taps.
 * The selected count is kept beside the list and reported to the selection listener when it
 * changes.
 */
package com.fenlelix.chat.chatkit.messages;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelix.chat.BindingAdapter;
import com.fenlelix.chat.R;
import com.fenlelix.chat.Utils.TextUtils;
import com.fenlelix.chat.Utils.UserUtils;
import com.fenlelix.chat.aiviews.LocaleHelper;
import com.fenlelix.chat.chatkit.commons.ImageLoader;
import com.fenlelix.chat.chatkit.commons.models.IMessage;
import com.fenlelix.chat.chatkit.utils.DateFormatter;
import com.fenlelix.chat.databinding.ItemIncomingContactMessageBinding;
import com.fenlelix.chat.databinding.ItemIncomingDocMessageBinding;
import com.fenlelix.chat.databinding.ItemIncomingImageMessageBinding;
import com.fenlelix.chat.databinding.ItemIncomingTextMessageBinding;
import com.fenlelix.chat.databinding.ItemIncomingVideoMessageBinding;
import com.fenlelix.chat.databinding.ItemIncomingVoiceMessageBinding;
import com.fenlelix.chat.databinding.ItemOutcomingContactMessageBinding;
import com.fenlelix.chat.databinding.ItemOutcomingDocMessageBinding;
import com.fenlelix.chat.databinding.ItemOutcomingImageMessageBinding;
import com.fenlelix.chat.databinding.ItemOutcomingTextMessageBinding;
import com.fenlelix.chat.databinding.ItemOutcomingVideoMessageBinding;
import com.fenlelix.chat.databinding.ItemOutcomingVoiceMessageBinding;
import com.fenlelix.chat.home.model.Author;
import com.fenlelix.chat.home.model.Message;
import com.fenlelix.chat.home.model.MessageInfoData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import ezvcard.Ezvcard;
import ezvcard.VCard;

/**
 * The messages of one chat, newest first: position 0 is the newest message (the list is drawn
 * reversed, so it sits at the bottom). Own messages (the user id equals senderId) use the outgoing
 * bubbles. Items keep their order by time; the same message (id or server hash) is never listed
 * twice. Long-press starts selecting when selection is enabled; then taps select and unselect.
 *
 * The holders read the app's Message (its reply, upload and delivery fields), so MESSAGE is a
 * Message in practice.
 */
public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes for the incoming bubbles and the info row; the outgoing codes are these plus
     * OUTGOING.
     */
    private static final int TYPE_INFO = 0;
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_IMAGE = 2;
    private static final int TYPE_VIDEO = 3;
    private static final int TYPE_VOICE = 4;
    private static final int TYPE_DOCS = 5;
    private static final int TYPE_CONTACT = 6;
    /** Added to a type for own messages. */
    private static final int OUTGOING = 100;

    /** A text message longer than this (or with a line break) puts its time under the text. */
    private static final int SINGLE_LINE_MAX = 40;

    /**
     * The current user's id. A message is own when its user id equals it, and a quoted author
     * counts as the user when the author's phone number equals it.
     */
    private final String senderId;
    private final ImageLoader imageLoader;
    /**
     * Index 0 is the newest message. A copy-on-write list copies its array on every change, so the
     * for-each in updateSelectedCount iterates over a snapshot.
     */
    private final List<Wrapper<MESSAGE>> items = new CopyOnWriteArrayList<>();
    /**
     * Handed over by MessagesList.setAdapter; until then add cannot scroll.
     */
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Stays false until enableSelectionMode; after that a long-press toggles a row.
     */
    private boolean selectionEnabled;
    /**
     * Number of selected wrappers. toggleSelection adjusts it by one, updateSelectedCount recounts
     * it and unselectAllItems zeroes it; while it is above zero, taps select instead of opening.
     */
    private int selectedCount;
    private SelectionListener selectionListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMessageClickListener<MESSAGE> onMessageClickListener;
    private OnMessageClickListener<MESSAGE> onReplyMessageClickListener;
    private OnMessageClickListener<MESSAGE> onOutMessageRetryClickListener;
    private OnMessageClickListener<MESSAGE> onMessageRetryClickListener;

    /**
     * imageLoader may be null; avatars and media pictures then use their default drawables.
     */
    public MessagesListAdapter(String senderId, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.imageLoader = imageLoader;
    }

    // ------------------------------------------------------------------ listeners

    /** Told when the user scrolls away from the newest message (true) or back to it (false). */
    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalItemsCount);

        void visibleScrollDown(boolean bool);
    }

    public interface SelectionListener {
        void onSelectionChanged(int count);
    }

    public interface OnMessageClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Package-private so MessagesList can read the listener on every scroll event.
     */
    OnLoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    /** A tap on a bubble while nothing is selected. */
    public void setOnMessageClickListener(OnMessageClickListener<MESSAGE> listener) {
        this.onMessageClickListener = listener;
    }

    /** A tap on the quoted block of a reply; the argument is the reply. */
    public void setOnReplyMessageClickListener(OnMessageClickListener<MESSAGE> listener) {
        this.onReplyMessageClickListener = listener;
    }

    /** Retry of an own file message whose upload failed. */
    public void setOnOutMessageRetryClickListener(OnMessageClickListener<MESSAGE> listener) {
        this.onOutMessageRetryClickListener = listener;
    }

    /** Retry of an own text message the server never took (resends exhausted or refused). */
    public void setOnMessageRetryClickListener(OnMessageClickListener<MESSAGE> listener) {
        this.onMessageRetryClickListener = listener;
    }

    /** Long-press selects; the listener hears every change of the count. */
    public void enableSelectionMode(SelectionListener selectionListener) {
        this.selectionEnabled = true;
        this.selectionListener = selectionListener;
    }

    /**
     * Called by MessagesList.setAdapter with the list's layout manager.
     */
    void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    // ------------------------------------------------------------------ content

    /**
     * Inserts a message at its place by time. False when it is already listed (same id or server
     * hash) or when it is older than the newest one; true when it became the newest. scroll: show
     * the newest end afterwards.
     */
    public boolean add(MESSAGE message, boolean scroll) {
        // The duplicate check runs before the search, so a known id or hash is never inserted
        // twice.
        if (message == null || indexOf(message) >= 0) return false;
        int index = 0;
        while (index < items.size() && isOlder(message, items.get(index).item)) index++;
        items.add(index, new Wrapper<>(message));
        notifyItemInserted(index);
        // Position 0 is the newest, so scrolling to it shows the end where the new message
        // appears.
        if (scroll && layoutManager != null) layoutManager.scrollToPosition(0);
        return index == 0;
    }

    /**
     * Appends older messages after the oldest one listed. messages: newest first, or oldest first
     * when reverse. Those whose server hash (or, without one, id) is in selectedIds come out
     * selected.
     */
    public void addToEnd(List<MESSAGE> messages, boolean reverse, List<String> selectedIds) {
        // Works on a copy, so reversing never changes the caller's list.
        List<MESSAGE> ordered = new ArrayList<>(messages);
        if (reverse) Collections.reverse(ordered);
        // The new page goes after the oldest listed message, so its rows take positions from the
        // old size upward.
        int start = items.size();
        int added = 0;
        for (MESSAGE message : ordered) {
            // Checked against items as the list grows, so duplicates within the page are skipped
            // as well as those already listed.
            if (message == null || indexOf(message) >= 0) continue;
            Wrapper<MESSAGE> wrapper = new Wrapper<>(message);
            // The key is the server hash when present, else the local id; a null selectedIds
            // selects nothing.
            wrapper.selected = selectedIds != null && selectedIds.contains(selectionKey(message));
            items.add(wrapper);
            added++;
        }
        // One range notification covers the whole page; none is sent when every message was a
        // duplicate.
        if (added > 0) notifyItemRangeInserted(start, added);
        // Recounts because the page may have brought selected messages.
        updateSelectedCount();
    }

    /** Replaces the message with this id, keeping its place and selection. */
    public void update(String id, MESSAGE message) {
        for (int i = 0; i < items.size(); i++) {
            Wrapper<MESSAGE> wrapper = items.get(i);
            // Matches on local id only. The wrapper keeps its index, so a new time on the message
            // does not move it.
            if (wrapper.item.getId().equals(id)) {
                wrapper.item = message;
                notifyItemChanged(i);
                return;
            }
        }
    }

    /** Removes the message with the same id. */
    public void delete(MESSAGE message) {
        if (message == null) return;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).item.getId().equals(message.getId())) {
                items.remove(i);
                notifyItemRemoved(i);
                // The removed message may have been selected, so the count is rebuilt and reported
                // if it changed.
                updateSelectedCount();
                return;
            }
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
        // Reports 0 only when something had been selected.
        updateSelectedCount();
    }

    /** The adapter position of the message with this server hash, -1 when it is not listed. */
    public int getMessagePosition(String chatHash) {
        if (chatHash == null || chatHash.isEmpty()) return -1;
        for (int i = 0; i < items.size(); i++) {
            if (chatHash.equals(items.get(i).item.getHash())) return i;
        }
        return -1;
    }

    /** The local id (tempMsgId) of the newest message, 0 when empty. */
    public long getFirstTempMsgId() {
        if (items.isEmpty()) return 0L;
        try {
            // A local id that is not a number gives 0, the same result as an empty list.
            return Long.parseLong(items.get(0).item.getId());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The time (ms) of the oldest message; everything is older than an empty list's. */
    public long getLastSent() {
        if (items.isEmpty()) return Long.MAX_VALUE;
        // The last index holds the oldest message.
        return items.get(items.size() - 1).item.getCreatedAt().getTime();
    }

    /** The server hash of the oldest message that has one, or null. */
    public String getLastChatHash() {
        // Walks from the oldest end toward newer messages, skipping those whose hash is null or
        // empty.
        for (int i = items.size() - 1; i >= 0; i--) {
            String hash = items.get(i).item.getHash();
            if (hash != null && !hash.isEmpty()) return hash;
        }
        return null;
    }

    /** The selected messages, oldest first (a new list each time). */
    public List<MESSAGE> getSelectedMessages() {
        List<MESSAGE> selected = new ArrayList<>();
        // Walking backward from the last index yields the oldest selected message first.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).selected) selected.add(items.get(i).item);
        }
        return selected;
    }

    public void unselectAllItems() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected) {
                items.get(i).selected = false;
                notifyItemChanged(i);
            }
        }
        // Reports 0 even when nothing was selected before, unlike updateSelectedCount, which
        // reports only changes.
        selectedCount = 0;
        if (selectionListener != null) selectionListener.onSelectionChanged(0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A listed message matches on an equal local id, or on an equal non-empty server hash. A
     * message that comes back from the server under a different local id is therefore still
     * recognised.
     */
    private int indexOf(MESSAGE message) {
        String id = message.getId();
        String hash = message.getHash();
        for (int i = 0; i < items.size(); i++) {
            MESSAGE item = items.get(i).item;
            if (item.getId().equals(id)) return i;
            if (hash != null && !hash.isEmpty() && hash.equals(item.getHash())) return i;
        }
        return -1;
    }

    /** a is older than b: earlier time, or the same time and a lower id. */
    private static boolean isOlder(IMessage a, IMessage b) {
        // Creation times in ms are compared first. On a tie the numeric local ids decide: ids 12
        // and 15 at the same millisecond make 12 the older. A non-numeric id counts as 0.
        long ta = a.getCreatedAt().getTime();
        long tb = b.getCreatedAt().getTime();
        if (ta != tb) return ta < tb;
        return idNumber(a) < idNumber(b);
    }

    private static long idNumber(IMessage message) {
        try {
            return Long.parseLong(message.getId());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Unsent messages have no hash yet, so they are selected by local id.
     */
    private static String selectionKey(IMessage message) {
        String hash = message.getHash();
        return hash != null && !hash.isEmpty() ? hash : message.getId();
    }

    private void updateSelectedCount() {
        int count = 0;
        for (Wrapper<MESSAGE> wrapper : items) if (wrapper.selected) count++;
        // The listener hears only real changes.
        if (count != selectedCount) {
            selectedCount = count;
            if (selectionListener != null) selectionListener.onSelectionChanged(count);
        }
    }

    private boolean isOutgoing(IMessage message) {
        // A message without a user, or an adapter without a sender id, counts as incoming.
        return message.getUser() != null && senderId != null && senderId.equals(message.getUser().getId());
    }

    // ------------------------------------------------------------------ holders

    @Override
    public int getItemViewType(int position) {
        MESSAGE message = items.get(position).item;
        int type;
        // Anything not listed below, such as text or location, shows as a text bubble.
        String kind = message.getType();
        // Info returns before the ownership test, so an own info message still gets the shared
        // info row.
        if ("info".equals(kind)) return TYPE_INFO;
        if ("image".equals(kind)) type = TYPE_IMAGE;
        else if ("video".equals(kind)) type = TYPE_VIDEO;
        else if ("voice".equals(kind)) type = TYPE_VOICE;
        else if ("docs".equals(kind)) type = TYPE_DOCS;
        else if ("contact".equals(kind)) type = TYPE_CONTACT;
        else type = TYPE_TEXT;
        // Own messages are offset by OUTGOING, so each type gets its own outgoing layout.
        return isOutgoing(message) ? type + OUTGOING : type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each code from getItemViewType gets its own binding layout; TYPE_INFO falls into
        // default, which builds the info row in code.
        switch (viewType) {
            case TYPE_TEXT: return new IncomingTextHolder(ItemIncomingTextMessageBinding.inflate(inflater, parent, false));
            case TYPE_IMAGE: return new IncomingImageHolder(ItemIncomingImageMessageBinding.inflate(inflater, parent, false));
            case TYPE_VIDEO: return new IncomingVideoHolder(ItemIncomingVideoMessageBinding.inflate(inflater, parent, false));
            case TYPE_VOICE: return new IncomingVoiceHolder(ItemIncomingVoiceMessageBinding.inflate(inflater, parent, false));
            case TYPE_DOCS: return new IncomingDocHolder(ItemIncomingDocMessageBinding.inflate(inflater, parent, false));
            case TYPE_CONTACT: return new IncomingContactHolder(ItemIncomingContactMessageBinding.inflate(inflater, parent, false));
            case TYPE_TEXT + OUTGOING: return new OutgoingTextHolder(ItemOutcomingTextMessageBinding.inflate(inflater, parent, false));
            case TYPE_IMAGE + OUTGOING: return new OutgoingImageHolder(ItemOutcomingImageMessageBinding.inflate(inflater, parent, false));
            case TYPE_VIDEO + OUTGOING: return new OutgoingVideoHolder(ItemOutcomingVideoMessageBinding.inflate(inflater, parent, false));
            case TYPE_VOICE + OUTGOING: return new OutgoingVoiceHolder(ItemOutcomingVoiceMessageBinding.inflate(inflater, parent, false));
            case TYPE_DOCS + OUTGOING: return new OutgoingDocHolder(ItemOutcomingDocMessageBinding.inflate(inflater, parent, false));
            case TYPE_CONTACT + OUTGOING: return new OutgoingContactHolder(ItemOutcomingContactMessageBinding.inflate(inflater, parent, false));
            default: return new InfoHolder(parent.getContext());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are reused, so everything bound below must reset what a previous message set.
        Wrapper<MESSAGE> wrapper = items.get(position);
        // Info rows have no bubble parts and no tap handling, so binding ends here.
        if (holder instanceof InfoHolder) {
            ((InfoHolder) holder).bind((Message) wrapper.item);
            return;
        }
        BubbleHolder bubble = (BubbleHolder) holder;
        bubble.bind((Message) wrapper.item, wrapper.selected);
        View root = bubble.itemView;
        // Listeners are set again on every bind and capture the holder, not the position. itemAt
        // reads the position at tap time, so rows inserted above since binding do not redirect a
        // tap.
        root.setOnClickListener(v -> onBubbleClick(bubble));
        root.setOnLongClickListener(v -> onBubbleLongClick(bubble));
        // Taps on the bubble itself reach the same click and long-press handlers as the row.
        if (bubble.parts.bubbleContent != null) {
            bubble.parts.bubbleContent.setOnClickListener(v -> onBubbleClick(bubble));
            bubble.parts.bubbleContent.setOnLongClickListener(v -> onBubbleLongClick(bubble));
        }
        if (bubble.parts.replayLayout != null) {
            // The wrapper is read at tap time; the listener gets the reply message itself, not the
            // quoted one.
            bubble.parts.replayLayout.setOnClickListener(v -> {
                Wrapper<MESSAGE> current = itemAt(bubble);
                if (current == null) return;
                // While anything is selected, a tap on the quote toggles selection instead of
                // opening the quoted message.
                if (selectedCount > 0) onBubbleClick(bubble);
                else if (onReplyMessageClickListener != null) onReplyMessageClickListener.onMessageClick(current.item);
            });
            bubble.parts.replayLayout.setOnLongClickListener(v -> onBubbleLongClick(bubble));
        }
        // Built per bind so the lambda captures this holder; itemAt resolves its message at tap
        // time.
        View.OnClickListener retry = v -> {
            Wrapper<MESSAGE> current = itemAt(bubble);
            if (current == null) return;
            // Text and location go to the resend listener and every other type to the upload retry
            // listener, the same split bindDelivery uses to decide failure.
            if ("text".equals(current.item.getType()) || "location".equals(current.item.getType())) {
                if (onMessageRetryClickListener != null) onMessageRetryClickListener.onMessageClick(current.item);
            } else if (onOutMessageRetryClickListener != null) {
                onOutMessageRetryClickListener.onMessageClick(current.item);
            }
        };
        if (bubble.parts.retryBtn != null) bubble.parts.retryBtn.setOnClickListener(retry);
        // Both the button and the label, where the layout has them, trigger the same retry.
        if (bubble.parts.tvRetry != null) bubble.parts.tvRetry.setOnClickListener(retry);
    }

    private Wrapper<MESSAGE> itemAt(RecyclerView.ViewHolder holder) {
        // The position is NO_POSITION while the holder is removed or pending, and the size check
        // guards a list shortened since binding; either way the tap is ignored.
        int position = holder.getAdapterPosition();
        return position == RecyclerView.NO_POSITION || position >= items.size() ? null : items.get(position);
    }

    /**
     * A plain tap toggles selection when selection mode is on and something is selected; otherwise
     * it opens the message through the click listener.
     */
    private void onBubbleClick(RecyclerView.ViewHolder holder) {
        Wrapper<MESSAGE> wrapper = itemAt(holder);
        if (wrapper == null) return;
        // The first selection needs a long press; only once a row is selected do plain taps select
        // too.
        if (selectionEnabled && selectedCount > 0) {
            toggleSelection(wrapper, holder.getAdapterPosition());
        } else if (onMessageClickListener != null) {
            onMessageClickListener.onMessageClick(wrapper.item);
        }
    }

    private boolean onBubbleLongClick(RecyclerView.ViewHolder holder) {
        Wrapper<MESSAGE> wrapper = itemAt(holder);
        // Returning false when selection is off leaves the long press unconsumed.
        if (wrapper == null || !selectionEnabled) return false;
        toggleSelection(wrapper, holder.getAdapterPosition());
        return true;
    }

    /**
     * The count is adjusted, not recounted, so it stays right only while every flag change goes
     * through here, updateSelectedCount or unselectAllItems.
     */
    private void toggleSelection(Wrapper<MESSAGE> wrapper, int position) {
        wrapper.selected = !wrapper.selected;
        // Example: selecting a third row makes the count 3, and unselecting it makes it 2; the row
        // is redrawn to show or drop its highlight.
        selectedCount += wrapper.selected ? 1 : -1;
        notifyItemChanged(position);
        if (selectionListener != null) selectionListener.onSelectionChanged(selectedCount);
    }

    private static final class Wrapper<MESSAGE> {
        /**
         * Not final, so update can swap in a new message while the selection flag stays.
         */
        MESSAGE item;
        boolean selected;

        Wrapper(MESSAGE item) {
            this.item = item;
        }
    }

    /** The views most bubbles share; absent ones stay null. */
    private static final class Parts {
        View bubbleContent;
        TextView isForwarded;
        TextView tvDeleted;
        TextView messageTime;
        TextView tvCaptcha;
        View replayLayout;
        TextView tvReplayAuthour;
        TextView tvReplayMessage;
        ImageView ivReplayAuthourRank;
        ImageView ivReplayAuthourCountry;
        ImageView replayImage;
        View replayDoc;
        TextView replayDocName;
        TextView replayPlayerView;
        View replayContact;
        TextView replayContactName;
        View authourNameLayout;
        TextView authourName;
        ImageView authourRank;
        ImageView authourCountry;
        View lySenderAvatar;
        ImageView ivSenderAvatar;
        ImageView ivMsgStatus;
        View retryBtn;
        TextView tvRetry;
        View llProgress;
        ProgressBar progress;
        TextView tvProgress;
    }

    /**
     * A bubble row: each subclass fills parts in its constructor and binds its own content in
     * bindContent, while bind fills the parts every bubble shares.
     */
    private abstract class BubbleHolder extends RecyclerView.ViewHolder {
        /**
         * Filled once by each subclass constructor with the views its layout has.
         */
        final Parts parts = new Parts();
        /**
         * Decides whether bind shows delivery ticks, retry and progress, and keeps group sender
         * details off own bubbles.
         */
        final boolean outgoing;

        BubbleHolder(View root, boolean outgoing) {
            super(root);
            this.outgoing = outgoing;
        }

        void bind(Message message, boolean selected) {
            Context context = itemView.getContext();
            // Selected rows get a translucent tint (alpha 0x33, about 20%). Other rows are set
            // transparent, so a recycled row loses an earlier highlight.
            itemView.setBackgroundColor(selected ? 0x33F5B800 : 0x00000000);
            visible(parts.isForwarded, message.isForward());
            visible(parts.tvDeleted, message.isDeleted());
            if (parts.messageTime != null) {
                parts.messageTime.setText(DateFormatter.format(message.getCreatedAt(), DateFormatter.Template.TIME_12));
            }
            if (parts.tvCaptcha != null) {
                String caption = message.getCaptchaText();
                visible(parts.tvCaptcha, caption != null && !caption.isEmpty());
                // Captions go through html, so markup in them shows as text and line breaks
                // survive.
                parts.tvCaptcha.setText(caption == null ? "" : html(caption));
            }
            bindReply(context, message);
            bindSender(context, message);
            // Delivery state is bound only for own bubbles; incoming ones never show ticks, retry
            // or progress.
            if (outgoing) bindDelivery(message);
            bindContent(context, message);
        }

        abstract void bindContent(Context context, Message message);

        private void bindSender(Context context, Message message) {
            // Sender name, rank and avatar appear only on incoming messages in a group room
            // (target type 2).
            boolean group = !outgoing && message.getTargetType() == 2;
            visible(parts.authourNameLayout, group);
            visible(parts.lySenderAvatar, group);
            if (!group) return;
            Author sender = message.getSender();
            // A missing sender leaves the name empty and takes the rank icon for a null rank.
            if (parts.authourName != null) parts.authourName.setText(sender == null ? "" : nameOf(sender));
            if (parts.authourRank != null) {
                parts.authourRank.setImageResource(UserUtils.Companion.getRankIcon(sender == null ? null : sender.getRanking()));
            }
            hideCountry(parts.authourCountry);
            if (parts.ivSenderAvatar != null) {
                String avatar = sender == null ? null : sender.getAvatar();
                // Without an avatar address or an image loader, the default user picture is set
                // directly.
                if (avatar != null && !avatar.isEmpty() && imageLoader != null) {
                    imageLoader.loadImageNormal(parts.ivSenderAvatar, avatar, R.drawable.ic_default_user, null);
                } else {
                    parts.ivSenderAvatar.setImageResource(R.drawable.ic_default_user);
                }
            }
        }

        private void bindReply(Context context, Message message) {
            String hash = message.getReplayChatHash();
            // A message counts as a reply only when it carries a non-empty quoted hash; otherwise
            // the quote block is hidden and nothing else is bound.
            boolean reply = hash != null && !hash.isEmpty();
            visible(parts.replayLayout, reply);
            if (!reply) return;
            Author quoted = message.getReplayContentSender();
            if (parts.tvReplayAuthour != null) {
                // The quoted author reads as the "you" string when it is the current user, and by
                // name otherwise.
                parts.tvReplayAuthour.setText(quoted == null ? "" : isMe(quoted) ? context.getString(R.string.you) : nameOf(quoted));
            }
            if (parts.ivReplayAuthourRank != null) {
                // No rank icon is shown for the user's own quoted messages.
                if (quoted != null && !isMe(quoted)) {
                    parts.ivReplayAuthourRank.setVisibility(View.VISIBLE);
                    parts.ivReplayAuthourRank.setImageResource(UserUtils.Companion.getRankIcon(quoted.getRanking()));
                } else {
                    parts.ivReplayAuthourRank.setVisibility(View.GONE);
                }
            }
            hideCountry(parts.ivReplayAuthourCountry);
            String type = message.getReplayContentType();
            String content = message.getReplayContent();
            // Only the preview block for the quoted type stays visible; image and video share the
            // picture block.
            visible(parts.replayImage, "image".equals(type) || "video".equals(type));
            visible(parts.replayPlayerView, "voice".equals(type));
            visible(parts.replayDoc, "docs".equals(type));
            visible(parts.replayContact, "contact".equals(type));
            String text = null;
            if ("image".equals(type) || "video".equals(type)) {
                if (imageLoader != null && content != null) imageLoader.loadImage(parts.replayImage, fileUrl(content), null);
                text = context.getString("image".equals(type) ? R.string.photo : R.string.videos);
            } else if ("docs".equals(type)) {
                // Layouts without a name view for a document or contact show the name in the
                // quote's text line instead.
                String name = content == null ? context.getString(R.string.document) : new File(content).getName();
                if (parts.replayDocName != null) parts.replayDocName.setText(name);
                else text = name;
            } else if ("contact".equals(type)) {
                String name = contactName(context, content);
                if (parts.replayContactName != null) parts.replayContactName.setText(name);
                else text = name;
            } else if (!"voice".equals(type)) {
                // Text and any other type show the quoted content with its mentions replaced.
                // Voice leaves text null, which hides the line.
                text = content == null ? "" : TextUtils.Companion.getReplacedText(content, false);
            }
            if (parts.tvReplayMessage != null) {
                visible(parts.tvReplayMessage, text != null);
                parts.tvReplayMessage.setText(text == null ? "" : text);
            }
        }

        /** Ticks (read, reached, on the server, waiting), upload progress and retry of own messages. */
        private void bindDelivery(Message message) {
            // Own text bubbles have no status view in parts, so this sets ticks only on media
            // bubbles.
            if (parts.ivMsgStatus != null) parts.ivMsgStatus.setImageResource(statusIcon(message));
            // Everything except text and location is a file that goes through upload.
            boolean file = !"text".equals(message.getType()) && !"location".equals(message.getType());
            // A non-empty chat hash means the server has the message, which rules out both failure
            // and upload.
            boolean sent = !message.getChatHash().isEmpty();
            String status = message.getUploadStatus();
            boolean failed;
            if (file) {
                // A file message fails only when its upload was marked FAILED or CANCELED and the
                // server has no copy.
                failed = !sent && ("FAILED".equals(status) || "CANCELED".equals(status));
            } else {
                // A text message counts as failed only while the server has not recorded it and
                // either sending failed or its send limit has reached 5. A send limit of 5
                // therefore shows retry.
                failed = !sent && message.getReachedServer() == null
                        && ("FAILED".equals(status) || message.getSendLimit() >= MAX_AUTOMATIC_RESENDS);
            }
            // Any upload status other than COMPLETED, null included, counts as still uploading
            // while no hash has arrived.
            boolean uploading = file && !sent && !failed && !"COMPLETED".equals(status);
            visible(parts.retryBtn, failed);
            visible(parts.tvRetry, failed);
            visible(parts.llProgress, uploading);
            if (uploading) {
                // A null progress is treated as 0.
                long value = message.getUploadProgress() == null ? 0L : message.getUploadProgress();
                if (parts.progress != null) {
                    // Zero or unknown progress shows an indeterminate bar; a value of 42 sets the
                    // bar to 42 and the text to "42%".
                    parts.progress.setIndeterminate(value <= 0);
                    parts.progress.setProgress((int) value);
                }
                // Locale.US keeps ASCII digits in the percentage.
                if (parts.tvProgress != null) parts.tvProgress.setText(String.format(Locale.US, "%d%%", value));
            }
        }
    }

    /** How often the app resends a text message by itself before it offers a retry. */
    private static final int MAX_AUTOMATIC_RESENDS = 5;

    private static int statusIcon(Message message) {
        // Checked from strongest to weakest: read by all, reached by all, stored on the server,
        // and otherwise still waiting.
        if (message.isAllReaded() && message.isAllReached()) return R.drawable.ic_dialogs_tic_read;
        if (message.isAllReached()) return R.drawable.ic_dialogs_tic_reached;
        if (message.getReachedServer() != null) return R.drawable.ic_dialogs_tic_sent;
        return R.drawable.ic_dialogs_tic_timer;
    }

    private boolean isMe(Author author) {
        return senderId != null && senderId.equals(author.getAuthorPhoneNum());
    }

    private static String nameOf(Author author) {
        String name = author.getAuthourName();
        if (name == null || name.trim().isEmpty()) {
            // A blank name falls back to the phone number prefixed with +, or to an empty string
            // without one.
            return author.getAuthorPhoneNum() == null ? "" : "+" + author.getAuthorPhoneNum();
        }
        // A set name is trimmed and decoded before display.
        return TextUtils.Companion.getDecodedText(name.trim());
    }

    /** Country flags are not shown in bubbles (the country list belongs to the app). */
    private static void hideCountry(ImageView view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    private static void visible(View view, boolean visible) {
        // Null views are skipped, so one binder serves layouts that lack a part.
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A local path as a file:// address; other addresses as they are. */
    private static String fileUrl(String pathOrUrl) {
        if (pathOrUrl != null && pathOrUrl.startsWith("/")) return Uri.fromFile(new File(pathOrUrl)).toString();
        return pathOrUrl;
    }

    /** The picture of a media message: its local copy, else its address. */
    private static String mediaUrl(Message message) {
        // Order: the stored file URI, then the local path, then the message text when it starts
        // with http. Otherwise the result is null, which shows the default picture.
        if (message.getFileUri() != null && !message.getFileUri().isEmpty()) return message.getFileUri();
        if (message.getFilePathRef() != null) return fileUrl(message.getFilePathRef());
        return message.getMessage().startsWith("http") ? message.getMessage() : null;
    }

    /** Mentions resolved to names, markup escaped, line breaks kept. */
    private static CharSequence html(String text) {
        // Escaping comes first, so markup typed by a user shows as text. Line breaks then become
        // <br> because HTML ignores them: a<b, a newline and c become a&lt;b<br>c before mentions
        // are replaced.
        String escaped = android.text.TextUtils.htmlEncode(text).replace("\n", "<br>");
        return HtmlCompat.fromHtml(TextUtils.Companion.getReplacedText(escaped, true), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /** The name on a contact card file, else "Contact". */
    private static String contactName(Context context, String path) {
        // A null path or a file that no longer exists goes straight to the generic name.
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                try {
                    // Only the first card in the file is read.
                    VCard card = Ezvcard.parse(file).first();
                    // The family name wins over the formatted name when both exist.
                    if (card != null && card.getStructuredName() != null && card.getStructuredName().getFamily() != null) {
                        return card.getStructuredName().getFamily();
                    }
                    // A card with neither name also falls through to the generic name.
                    if (card != null && card.getFormattedName() != null) return card.getFormattedName().getValue();
                } catch (Exception e) {
                    // An unreadable card shows the generic name.
                }
            }
        }
        return context.getString(R.string.contact);
    }

    private static String fileExtension(String path) {
        if (path == null) return "";
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // For example Report.final.pdf gives PDF; a name without a dot gives an empty string.
        return dot < 0 ? "" : name.substring(dot + 1).toUpperCase(Locale.ROOT);
    }

    // ------------------------------------------------------------------ the bubbles

    private final class IncomingTextHolder extends BubbleHolder {
        final ItemIncomingTextMessageBinding b;

        IncomingTextHolder(ItemIncomingTextMessageBinding b) {
            super(b.getRoot(), false);
            this.b = b;
            // Text layouts put no caption, status or retry views in parts; their time and ticks
            // are set by bindText instead.
            parts.bubbleContent = b.bubbleContent;
            parts.isForwarded = b.isForwarded;
            parts.tvDeleted = b.tvDeleted;
            parts.replayLayout = b.replayLayout;
            parts.tvReplayAuthour = b.tvReplayAuthour;
            parts.tvReplayMessage = b.tvReplayMessage;
            parts.ivReplayAuthourRank = b.ivReplayAuthourRank;
            parts.ivReplayAuthourCountry = b.ivReplayAuthourCountry;
            parts.replayImage = b.replayImage;
            parts.replayDoc = b.replayDoc;
            parts.replayDocName = b.replayDocName;
            parts.replayPlayerView = b.replayPlayerView;
            parts.replayContact = b.replayContact;
            parts.replayContactName = b.replayContactName;
            parts.authourNameLayout = b.authourNameLayout;
            parts.authourName = b.authourName;
            parts.authourRank = b.authourRank;
            parts.authourCountry = b.authourCountry;
            parts.lySenderAvatar = b.lySenderAvatar;
            parts.ivSenderAvatar = b.ivSenderAvatar;
        }

        @Override
        void bindContent(Context context, Message message) {
            // Incoming text has no ticks, so both status views are null.
            bindText(message, b.layoutSingleLine, b.messageText, b.messageTime, null,
                    b.layoutMultiLine, b.messageText2, b.messageTime2, null);
        }
    }

    private final class OutgoingTextHolder extends BubbleHolder {
        final ItemOutcomingTextMessageBinding b;

        OutgoingTextHolder(ItemOutcomingTextMessageBinding b) {
            super(b.getRoot(), true);
            this.b = b;
            parts.bubbleContent = b.bubbleContent;
            parts.isForwarded = b.isForwarded;
            parts.tvDeleted = b.tvDeleted;
            parts.replayLayout = b.replayLayout;
            parts.tvReplayAuthour = b.tvReplayAuthour;
            parts.tvReplayMessage = b.tvReplayMessage;
            parts.ivReplayAuthourRank = b.ivReplayAuthourRank;
            parts.ivReplayAuthourCountry = b.ivReplayAuthourCountry;
            parts.replayImage = b.replayImage;
            parts.replayDoc = b.replayDoc;
            parts.replayDocName = b.replayDocName;
            parts.replayPlayerView = b.replayPlayerView;
            parts.replayContact = b.replayContact;
            parts.replayContactName = b.replayContactName;
            parts.lySenderAvatar = b.lySenderAvatar;
            // The ticks of own text are drawn by bindText, so only the retry button goes into
            // parts; without a status view, bindDelivery sets no tick.
            parts.retryBtn = b.retryBtn;
        }

        @Override
        void bindContent(Context context, Message message) {
            bindText(message, b.layoutSingleLine, b.messageText, b.messageTime, b.ivMsgStatus,
                    b.layoutMultiLine, b.messageText2, b.messageTime2, b.ivMsgStatus2);
        }
    }

    /** Short text sits with its time on one line; long or multi-line text has the time below. */
    private static void bindText(Message message, View singleLayout, TextView singleText, TextView singleTime,
                                 ImageView singleStatus, View multiLayout, TextView multiText, TextView multiTime,
                                 ImageView multiStatus) {
        String text = message.getMessage();
        // Example: "ok" stays on one line with its time, while a 60-character message, or one with
        // a line break, uses the multi-line layout.
        boolean multi = text.contains("\n") || text.length() > SINGLE_LINE_MAX;
        CharSequence shown = html(text);
        String time = DateFormatter.format(message.getCreatedAt(), DateFormatter.Template.TIME_12);
        singleLayout.setVisibility(multi ? View.GONE : View.VISIBLE);
        multiLayout.setVisibility(multi ? View.VISIBLE : View.GONE);
        // The hidden text view is emptied and both times are set, so a recycled row that switches
        // layout shows nothing stale.
        singleText.setText(multi ? "" : shown);
        multiText.setText(multi ? shown : "");
        singleTime.setText(time);
        multiTime.setText(time);
        if (singleStatus != null) singleStatus.setImageResource(statusIcon(message));
        if (multiStatus != null) multiStatus.setImageResource(statusIcon(message));
    }

    private void bindPicture(ImageView image, Message message) {
        String url = mediaUrl(message);
        if (url != null && imageLoader != null) {
            // The loader gets default_image to show when the load fails; without an address or a
            // loader, that image is set directly.
            imageLoader.loadImage(image, url, R.drawable.default_image, null);
        } else {
            image.setImageResource(R.drawable.default_image);
        }
    }

    private final class IncomingImageHolder extends BubbleHolder {
        final ItemIncomingImageMessageBinding b;

        IncomingImageHolder(ItemIncomingImageMessageBinding b) {
            super(b.getRoot(), false);
            this.b = b;
            // Media bubbles share one set of parts; incoming ones add the sender views and
            // outgoing ones the delivery views.
            mediaParts(parts, b.bubbleContent, b.isForwarded, b.tvDeleted, b.messageTime, b.tvCaptcha, b.replayLayout,
                    b.tvReplayAuthour, b.tvReplayMessage, b.ivReplayAuthourRank, b.ivReplayAuthourCountry,
                    b.replayImage, b.replayDoc, b.replayPlayerView, b.replayContact, b.tvName);
            incomingParts(parts, b.authourNameLayout, b.authourName, b.authourRank, b.authourCountry, b.lySenderAvatar, b.ivSenderAvatar);
        }

        @Override
        void bindContent(Context context, Message message) {
            bindPicture(b.image, message);
        }
    }

    private final class IncomingVideoHolder extends BubbleHolder {
        final ItemIncomingVideoMessageBinding b;

        IncomingVideoHolder(ItemIncomingVideoMessageBinding b) {
            super(b.getRoot(), false);
            this.b = b;
            mediaParts(parts, b.bubbleContent, b.isForwarded, b.tvDeleted, b.messageTime, b.tvCaptcha, b.replayLayout,
                    b.tvReplayAuthour, b.tvReplayMessage, b.ivReplayAuthourRank, b.ivReplayAuthourCountry,
                    b.replayImage, b.replayDoc, b.replayPlayerView, b.replayContact, b.tvName);
            incomingParts(parts, b.authourNameLayout, b.authourName, b.authourRank, b.authourCountry, b.lySenderAvatar, b.ivSenderAvatar);
        }

        @Override
        void bindContent(Context context, Message message) {
            bindPicture(b.image, message);
        }
    }

    private final class IncomingVoiceHolder extends BubbleHolder {
        final ItemIncomingVoiceMessageBinding b;

        IncomingVoiceHolder(ItemIncomingVoiceMessageBinding b) {
            super(b.getRoot(), false);
            this.b = b;
            mediaParts(parts, b.bubbleContent, b.isForwarded, b.tvDeleted, b.messageTime, b.tvCaptcha, b.replayLayout,
                    b.tvReplayAuthour, b.tvReplayMessage, b.ivReplayAuthourRank, b.ivReplayAuthourCountry,
                    b.replayImage, b.replayDoc, b.replayPlayerView, b.replayContact, b.tvName);
            incomingParts(parts, b.authourNameLayout, b.authourName, b.authourRank, b.authourCountry, b.lySenderAvatar, b.ivSenderAvatar);
        }

        @Override
        void bindContent(Context context, Message message) {
            // The local file path; a null path or a missing file leaves the player disabled.
            b.incomVoicePlayerView.setAudio(message.getFilePathRef());
        }
    }

    private final class IncomingDocHolder extends BubbleHolder {
        final ItemIncomingDocMessageBinding b;

        IncomingDocHolder(ItemIncomingDocMessageBinding b) {
            super(b.getRoot(), false);
            this.b = b;
            mediaParts(parts, b.bubbleContent, b.isForwarded, b.tvDeleted, b.messageTime, b.tvCaptcha, b.replayLayout,
                    b.tvReplayAuthour, b.tvReplayMessage, b.ivReplayAuthourRank, b.ivReplayAuthourCountry,
                    b.replayImage, b.replayDoc, b.replayPlayerView, b.replayContact, b.tvName);
            incomingParts(parts, b.authourNameLayout, b.authourName, b.authourRank, b.authourCountry, b.lySenderAvatar, b.ivSenderAvatar);
        }

        @Override
        void bindContent(Context context, Message message) {
            bindDoc(context, message, b.tvDocName, b.tvDocType);
        }
    }

    private final class IncomingContactHolder extends BubbleHolder {
        final ItemIncomingContactMessageBinding b;

        IncomingContactHolder(ItemIncomingContactMessageBinding b) {
            super(b.getRoot(), false);
            this.b = b;
            // The contact holders pass replayTvName as the quote's name view, because their tvName
            // shows the card's own name.
            mediaParts(parts, b.bubbleContent, b.isForwarded, b.tvDeleted, b.messageTime, b.tvCaptcha, b.replayLayout,
                    b.tvReplayAuthour, b.tvReplayMessage, b.ivReplayAuthourRank, b.ivReplayAuthourCountry,
                    b.replayImage, b.replayDoc, b.replayPlayerView, b.replayContact, b.replayTvName);
            incomingParts(parts, b.authourNameLayout, b.authourName, b.authourRank, b.authourCountry, b.lySenderAvatar, b.ivSenderAvatar);
        }

        @Override
        void bindContent(Context context, Message message) {
            // The name is read from the card file on every bind and falls back to the generic
            // contact name.
            b.tvName.setText(contactName(context, message.getFilePathRef()));
        }
    }

    private final class OutgoingImageHolder extends BubbleHolder {
        final ItemOutcomingImageMessageBinding b;

        OutgoingImageHolder(ItemOutcomingImageMessageBinding b) {
            super(b.getRoot(), true);
            this.b = b;
            mediaParts(parts, b.bubbleContent, b.isForwarded, b.tvDeleted, b.messageTime, b.tvCaptcha, b.replayLayout,
                    b.tvReplayAuthour, b.tvReplayMessage, b.ivReplayAuthourRank, b.ivReplayAuthourCountry,
                    b.replayImage, b.replayDoc, b.replayPlayerView, b.replayContact, b.tvName);
            outgoingParts(parts, b.lySenderAvatar, b.ivMsgStatus, b.retryBtn, b.tvRetry, b.llProgress, b.progress, b.tvProgress);
        }

        @Override
        void bindContent(Context context, Message message) {
            bindPicture(b.image, message);
        }
    }

    private final class OutgoingVideoHolder extends BubbleHolder {
        final ItemOutcomingVideoMessageBinding b;

        OutgoingVideoHolder(ItemOutcomingVideoMessageBinding b) {
            super(b.getRoot(), true);
            this.b = b;
            mediaParts(parts, b.bubbleContent, b.isForwarded, b.tvDeleted, b.messageTime, b.tvCaptcha, b.replayLayout,
                    b.tvReplayAuthour, b.tvReplayMessage, b.ivReplayAuthourRank, b.ivReplayAuthourCountry,
                    b.replayImage, b.replayDoc, b.replayPlayerView, b.replayContact, b.tvName);
            outgoingParts(parts, b.lySenderAvatar, b.ivMsgStatus, b.retryBtn, b.tvRetry, b.llProgress, b.progress, b.tvProgress);
        }

        @Override
        void bindContent(Context context, Message message) {
            bindPicture(b.image, message);
        }
    }

    private final class OutgoingVoiceHolder extends BubbleHolder {
        final ItemOutcomingVoiceMessageBinding b;

        OutgoingVoiceHolder(ItemOutcomingVoiceMessageBinding b) {
            super(b.getRoot(), true);
            this.b = b;
            mediaParts(parts, b.bubbleContent, b.isForwarded, b.tvDeleted, b.messageTime, b.tvCaptcha, b.replayLayout,
                    b.tvReplayAuthour, b.tvReplayMessage, b.ivReplayAuthourRank, b.ivReplayAuthourCountry,
                    b.replayImage, b.replayDoc, b.replayPlayerView, b.replayContact, b.tvName);
            outgoingParts(parts, b.lySenderAvatar, b.ivMsgStatus, b.retryBtn, b.tvRetry, b.llProgress, b.progress, b.tvProgress);
        }

        @Override
        void bindContent(Context context, Message message) {
            b.outVoicePlayerView.setAudio(message.getFilePathRef());
        }
    }

    private final class OutgoingDocHolder extends BubbleHolder {
        final ItemOutcomingDocMessageBinding b;

        OutgoingDocHolder(ItemOutcomingDocMessageBinding b) {
            super(b.getRoot(), true);
            this.b = b;
            mediaParts(parts, b.bubbleContent, b.isForwarded, b.tvDeleted, b.messageTime, b.tvCaptcha, b.replayLayout,
                    b.tvReplayAuthour, b.tvReplayMessage, b.ivReplayAuthourRank, b.ivReplayAuthourCountry,
                    b.replayImage, b.replayDoc, b.replayPlayerView, b.replayContact, b.tvName);
            outgoingParts(parts, b.lySenderAvatar, b.ivMsgStatus, b.retryBtn, b.tvRetry, b.llProgress, b.progress, b.tvProgress);
        }

        @Override
        void bindContent(Context context, Message message) {
            bindDoc(context, message, b.tvDocName, b.tvDocType);
        }
    }

    private final class OutgoingContactHolder extends BubbleHolder {
        final ItemOutcomingContactMessageBinding b;

        OutgoingContactHolder(ItemOutcomingContactMessageBinding b) {
            super(b.getRoot(), true);
            this.b = b;
            mediaParts(parts, b.bubbleContent, b.isForwarded, b.tvDeleted, b.messageTime, b.tvCaptcha, b.replayLayout,
                    b.tvReplayAuthour, b.tvReplayMessage, b.ivReplayAuthourRank, b.ivReplayAuthourCountry,
                    b.replayImage, b.replayDoc, b.replayPlayerView, b.replayContact, b.replayTvName);
            outgoingParts(parts, b.lySenderAvatar, b.ivMsgStatus, b.retryBtn, b.tvRetry, b.llProgress, b.progress, b.tvProgress);
        }

        @Override
        void bindContent(Context context, Message message) {
            b.tvName.setText(contactName(context, message.getFilePathRef()));
        }
    }

    private static void bindDoc(Context context, Message message, TextView name, TextView type) {
        String path = message.getFilePathRef();
        // Without a local path, the name is the generic document string.
        name.setText(path == null ? context.getString(R.string.document) : new File(path).getName());
        // Without a local path, the extension is taken from the message text, which may be the
        // file's address.
        type.setText(fileExtension(path != null ? path : message.getMessage()));
    }

    private static void mediaParts(Parts parts, View bubbleContent, TextView isForwarded, TextView tvDeleted,
                                   TextView messageTime, TextView tvCaptcha, View replayLayout, TextView tvReplayAuthour,
                                   TextView tvReplayMessage, ImageView ivReplayAuthourRank,
                                   ImageView ivReplayAuthourCountry, ImageView replayImage, View replayDoc,
                                   TextView replayPlayerView, View replayContact, TextView replayContactName) {
        parts.bubbleContent = bubbleContent;
        parts.isForwarded = isForwarded;
        parts.tvDeleted = tvDeleted;
        parts.messageTime = messageTime;
        parts.tvCaptcha = tvCaptcha;
        parts.replayLayout = replayLayout;
        parts.tvReplayAuthour = tvReplayAuthour;
        parts.tvReplayMessage = tvReplayMessage;
        parts.ivReplayAuthourRank = ivReplayAuthourRank;
        parts.ivReplayAuthourCountry = ivReplayAuthourCountry;
        parts.replayImage = replayImage;
        parts.replayDoc = replayDoc;
        parts.replayPlayerView = replayPlayerView;
        parts.replayContact = replayContact;
        parts.replayContactName = replayContactName;
    }

    private static void incomingParts(Parts parts, View authourNameLayout, TextView authourName, ImageView authourRank,
                                      ImageView authourCountry, View lySenderAvatar, ImageView ivSenderAvatar) {
        parts.authourNameLayout = authourNameLayout;
        parts.authourName = authourName;
        parts.authourRank = authourRank;
        parts.authourCountry = authourCountry;
        parts.lySenderAvatar = lySenderAvatar;
        parts.ivSenderAvatar = ivSenderAvatar;
    }

    private static void outgoingParts(Parts parts, View lySenderAvatar, ImageView ivMsgStatus, View retryBtn,
                                      TextView tvRetry, View llProgress, ProgressBar progress, TextView tvProgress) {
        parts.lySenderAvatar = lySenderAvatar;
        parts.ivMsgStatus = ivMsgStatus;
        parts.retryBtn = retryBtn;
        parts.tvRetry = tvRetry;
        parts.llProgress = llProgress;
        parts.progress = progress;
        parts.tvProgress = tvProgress;
    }

    /** A line such as "X added Y" in the middle of the chat. */
    private static final class InfoHolder extends RecyclerView.ViewHolder {
        final TextView text;

        InfoHolder(Context context) {
            // Built in code, not from a layout: a full-width, centred text view with 8 dp padding
            // on every side.
            super(new AppCompatTextView(context));
            text = (TextView) itemView;
            int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            text.setGravity(Gravity.CENTER);
            text.setPadding(padding, padding, padding, padding);
            // setTextSize(float) takes sp, so this is 12 sp.
            text.setTextSize(12);
            text.setTextColor(ContextCompat.getColor(context, R.color.textColor2));
        }

        /**
         * An info message is shown from its resource name and values when it has them, and from
         * its message text otherwise; both go through fromHtml.
         */
        void bind(Message message) {
            Context context = itemView.getContext();
            MessageInfoData info = message.getMessageInfoData();
            String shown = null;
            if (info != null && info.getStringName() != null) {
                // The message names a string resource. Looking it up by name at runtime gives 0
                // when no such resource exists, and the plain message text is shown instead.
                int id = context.getResources().getIdentifier(info.getStringName(), "string", context.getPackageName());
                if (id > 0) {
                    // The resource is read in the language LocaleHelper reports for this context.
                    shown = BindingAdapter.getStringByLocal(context, id, LocaleHelper.getLanguage(context));
                    // Placeholders are replaced by hand with HTML-escaped values, for example
                    // "%1$s added %2$s" with two names; a missing value leaves its placeholder in
                    // place.
                    if (info.getValue1() != null) shown = shown.replace("%1$s", android.text.TextUtils.htmlEncode(info.getValue1()));
                    if (info.getValue2() != null) shown = shown.replace("%2$s", android.text.TextUtils.htmlEncode(info.getValue2()));
                    // Mentions are replaced after the values are inserted, so mentions inside the
                    // values are resolved too.
                    shown = TextUtils.Companion.getReplacedText(shown, true);
                }
            }
            // Without a usable resource, the message text is escaped, so it shows as plain text
            // after fromHtml.
            if (shown == null) shown = TextUtils.Companion.getReplacedText(android.text.TextUtils.htmlEncode(message.getMessage()), true);
            text.setText(HtmlCompat.fromHtml(shown, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }
}
