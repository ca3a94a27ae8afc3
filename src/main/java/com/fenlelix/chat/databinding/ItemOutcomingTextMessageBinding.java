/*
 * Holds typed references to the id-bearing views of the outgoing text-message layout and the
 * factory calls that create them. The constructor receives views already found and cast by a
 * concrete subclass and stores them in public final fields that callers read directly. Two
 * containers, a FlexboxLayout and a RelativeLayout, sit beside several paired views: messageText
 * and messageText2, messageTime and messageTime2, ivMsgStatus and ivMsgStatus2. Each pair is two
 * separate views, so setting one member leaves the other unchanged. inflate builds a new tree from
 * R.layout.item_outcoming_text_message, and bind wraps one inflated elsewhere; both default to
 * DataBindingUtil's default component.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.github.florent37.shapeofview.shapes.CircleView;

public abstract class ItemOutcomingTextMessageBinding extends ViewDataBinding {

    /**
     * Here the bubble is a LinearLayoutCompat, unlike the ConstraintLayout bubble of the
     * image-message binding, so code shared between the two must not assume one type.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat bubble;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bubbleContent;

    @NonNull
    public final android.view.View imageOverlay;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView isForwarded;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAvatar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMsgStatus;

    /**
     * A second status icon, separate from ivMsgStatus; updating only one leaves the other showing
     * its previous state.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMsgStatus2;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivReplayAuthourCountry;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivReplayAuthourRank;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSenderAvatar;

    /**
     * The RelativeLayout here and the FlexboxLayout below are two distinct containers, and this
     * class sets nothing on either, including which one is visible.
     */
    @NonNull
    public final android.widget.RelativeLayout layoutMultiLine;

    /**
     * A FlexboxLayout from Google's flexbox library, which wraps its children onto new lines as
     * width runs out.
     */
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout layoutSingleLine;

    @NonNull
    public final CircleView lySenderAvatar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;

    /**
     * A separate view from messageText; text set on one does not appear in the other.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText2;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageTime;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageTime2;

    @NonNull
    public final android.widget.LinearLayout replayContact;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView replayContactName;

    /**
     * Unlike the image-message binding, replayDoc here is a LinearLayout, and the document name
     * sits in replayDocName.
     */
    @NonNull
    public final android.widget.LinearLayout replayDoc;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView replayDocName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView replayImage;

    @NonNull
    public final android.widget.LinearLayout replayLayout;

    /**
     * Despite its name, this is a text view.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView replayPlayerView;

    /**
     * A LinearLayoutCompat, not a Button, so any click listener goes on the layout itself.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat retryBtn;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tag;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDeleted;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReplayAuthour;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReplayMessage;

    @NonNull
    public final com.github.florent37.shapeofview.ShapeOfView viewProfile;

    /**
     * Parameters follow alphabetical field order, and many share the AppCompatTextView or
     * AppCompatImageView type, so a subclass that swaps two still compiles yet binds the wrong
     * views. _localFieldCount sets how many observable fields the parent tracks.
     */
    protected ItemOutcomingTextMessageBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.appcompat.widget.LinearLayoutCompat bubble,
        androidx.constraintlayout.widget.ConstraintLayout bubbleContent, android.view.View imageOverlay,
        androidx.appcompat.widget.AppCompatTextView isForwarded,
        androidx.appcompat.widget.AppCompatImageView ivAvatar,
        androidx.appcompat.widget.AppCompatImageView ivMsgStatus,
        androidx.appcompat.widget.AppCompatImageView ivMsgStatus2,
        androidx.appcompat.widget.AppCompatImageView ivReplayAuthourCountry,
        androidx.appcompat.widget.AppCompatImageView ivReplayAuthourRank,
        androidx.appcompat.widget.AppCompatImageView ivSenderAvatar,
        android.widget.RelativeLayout layoutMultiLine,
        com.google.android.flexbox.FlexboxLayout layoutSingleLine,
        CircleView lySenderAvatar,
        androidx.appcompat.widget.AppCompatTextView messageText,
        androidx.appcompat.widget.AppCompatTextView messageText2,
        androidx.appcompat.widget.AppCompatTextView messageTime,
        androidx.appcompat.widget.AppCompatTextView messageTime2, android.widget.LinearLayout replayContact,
        androidx.appcompat.widget.AppCompatTextView replayContactName,
        android.widget.LinearLayout replayDoc,
        androidx.appcompat.widget.AppCompatTextView replayDocName,
        androidx.appcompat.widget.AppCompatImageView replayImage, android.widget.LinearLayout replayLayout,
        androidx.appcompat.widget.AppCompatTextView replayPlayerView,
        androidx.appcompat.widget.LinearLayoutCompat retryBtn,
        androidx.appcompat.widget.AppCompatImageView tag,
        androidx.appcompat.widget.AppCompatTextView tvDeleted,
        androidx.appcompat.widget.AppCompatTextView tvReplayAuthour,
        androidx.appcompat.widget.AppCompatTextView tvReplayMessage,
        com.github.florent37.shapeofview.ShapeOfView viewProfile) {
            // The parent constructor runs first; the assignments then store each reference as
            // given, with no null check.
            super(_bindingComponent, _root, _localFieldCount);
            this.bubble = bubble;
            this.bubbleContent = bubbleContent;
            this.imageOverlay = imageOverlay;
            this.isForwarded = isForwarded;
            this.ivAvatar = ivAvatar;
            this.ivMsgStatus = ivMsgStatus;
            this.ivMsgStatus2 = ivMsgStatus2;
            this.ivReplayAuthourCountry = ivReplayAuthourCountry;
            this.ivReplayAuthourRank = ivReplayAuthourRank;
            this.ivSenderAvatar = ivSenderAvatar;
            this.layoutMultiLine = layoutMultiLine;
            this.layoutSingleLine = layoutSingleLine;
            this.lySenderAvatar = lySenderAvatar;
            this.messageText = messageText;
            this.messageText2 = messageText2;
            this.messageTime = messageTime;
            this.messageTime2 = messageTime2;
            this.replayContact = replayContact;
            this.replayContactName = replayContactName;
            this.replayDoc = replayDoc;
            this.replayDocName = replayDocName;
            this.replayImage = replayImage;
            this.replayLayout = replayLayout;
            this.replayPlayerView = replayPlayerView;
            this.retryBtn = retryBtn;
            this.tag = tag;
            this.tvDeleted = tvDeleted;
            this.tvReplayAuthour = tvReplayAuthour;
            this.tvReplayMessage = tvReplayMessage;
            this.viewProfile = viewProfile;
        }

    /**
     * No parent and no attachment, so the root's XML layout parameters are not applied until the
     * view is placed in a parent.
     */
    @NonNull
    public static ItemOutcomingTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemOutcomingTextMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal inflates the text-message layout and returns its binding typed as this
        // class.
        return ViewDataBinding.<ItemOutcomingTextMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_text_message, null, false, component);
    }
    /**
     * A non-null root supplies layout parameters, and attachToRoot decides whether the tree is
     * added to it now, which RecyclerView item views must not be.
     */
    @NonNull
    public static ItemOutcomingTextMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemOutcomingTextMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOutcomingTextMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_text_message, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOutcomingTextMessageBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; uses the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemOutcomingTextMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper picks the binding class for this layout id; the cast holds only when the view
        // was inflated from item_outcoming_text_message.
        return (ItemOutcomingTextMessageBinding)bind(component, view, R.layout.item_outcoming_text_message);
    }
}
