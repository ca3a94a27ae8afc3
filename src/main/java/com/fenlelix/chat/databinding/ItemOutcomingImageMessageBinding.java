/*
 * Holds typed references to every id-bearing view of the outgoing image-message layout and offers
 * the factory calls that produce them. A concrete subclass locates and casts the views, then calls
 * the constructor, which stores them in public final fields for callers to use directly. The
 * inflate overloads build a new view tree from R.layout.item_outcoming_image_message, while bind
 * wraps a tree inflated elsewhere. The overloads without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated forms, which leave
 * construction to ViewDataBinding.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.fenlelix.chat.chatkit.utils.RoundedImageView;
import com.github.florent37.shapeofview.shapes.CircleView;

public abstract class ItemOutcomingImageMessageBinding extends ViewDataBinding {

    /**
     * The field name follows the layout id authour_name, so renaming one means renaming the other.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView authourName;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bubble;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bubbleContent;

    /**
     * A RoundedImageView from the app's chatkit utils rather than a plain ImageView, so
     * image-loading code must target that type.
     */
    @NonNull
    public final RoundedImageView image;

    /**
     * Typed only as View, so any method beyond the base View class needs a cast.
     */
    @NonNull
    public final android.view.View imageOverlay;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView isForwarded;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAvatar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMsgStatus;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivReplayAuthourCountry;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivReplayAuthourRank;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSenderAvatar;

    @NonNull
    public final android.widget.RelativeLayout layoutImage;

    @NonNull
    public final android.widget.LinearLayout llProgress;

    /**
     * A CircleView, so whatever it holds is clipped to a circle by that library.
     */
    @NonNull
    public final CircleView lySenderAvatar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageTime;

    @NonNull
    public final android.widget.ProgressBar progress;

    @NonNull
    public final android.widget.LinearLayout replayContact;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView replayDoc;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView replayImage;

    @NonNull
    public final android.widget.LinearLayout replayLayout;

    /**
     * Despite its name this is a text view, so only text and view calls apply to it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView replayPlayerView;

    /**
     * A LinearLayoutCompat rather than a Button, so any click listener goes on the layout itself.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat retryBtn;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tag;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCaptcha;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDeleted;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvProgress;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReplayAuthour;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReplayMessage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRetry;

    /**
     * Typed as the ShapeOfView base class, while lySenderAvatar uses its CircleView subtype.
     */
    @NonNull
    public final com.github.florent37.shapeofview.ShapeOfView viewProfile;

    /**
     * Arguments arrive already found and cast. _localFieldCount is the number of observable fields
     * the parent tracks, and ItemOutcomingImageMessageBindingImpl passes 0. Many parameters share
     * a type, such as the AppCompatTextView ones, so a caller that swaps two of them still
     * compiles and silently attaches the wrong views.
     */
    protected ItemOutcomingImageMessageBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.appcompat.widget.AppCompatTextView authourName,
        androidx.constraintlayout.widget.ConstraintLayout bubble,
        androidx.constraintlayout.widget.ConstraintLayout bubbleContent,
        RoundedImageView image, android.view.View imageOverlay,
        androidx.appcompat.widget.AppCompatTextView isForwarded,
        androidx.appcompat.widget.AppCompatImageView ivAvatar,
        androidx.appcompat.widget.AppCompatImageView ivMsgStatus,
        androidx.appcompat.widget.AppCompatImageView ivReplayAuthourCountry,
        androidx.appcompat.widget.AppCompatImageView ivReplayAuthourRank,
        androidx.appcompat.widget.AppCompatImageView ivSenderAvatar,
        android.widget.RelativeLayout layoutImage, android.widget.LinearLayout llProgress,
        CircleView lySenderAvatar,
        androidx.appcompat.widget.AppCompatTextView messageTime, android.widget.ProgressBar progress,
        android.widget.LinearLayout replayContact, androidx.appcompat.widget.AppCompatImageView replayDoc,
        androidx.appcompat.widget.AppCompatImageView replayImage,
        android.widget.LinearLayout replayLayout,
        androidx.appcompat.widget.AppCompatTextView replayPlayerView,
        androidx.appcompat.widget.LinearLayoutCompat retryBtn,
        androidx.appcompat.widget.AppCompatImageView tag,
        androidx.appcompat.widget.AppCompatTextView tvCaptcha,
        androidx.appcompat.widget.AppCompatTextView tvDeleted,
        androidx.appcompat.widget.AppCompatTextView tvName,
        androidx.appcompat.widget.AppCompatTextView tvProgress,
        androidx.appcompat.widget.AppCompatTextView tvReplayAuthour,
        androidx.appcompat.widget.AppCompatTextView tvReplayMessage,
        androidx.appcompat.widget.AppCompatTextView tvRetry,
        com.github.florent37.shapeofview.ShapeOfView viewProfile) {
            // The parent constructor must run first; the assignments after it store each reference
            // as given, without null checks.
            super(_bindingComponent, _root, _localFieldCount);
            this.authourName = authourName;
            this.bubble = bubble;
            this.bubbleContent = bubbleContent;
            this.image = image;
            this.imageOverlay = imageOverlay;
            this.isForwarded = isForwarded;
            this.ivAvatar = ivAvatar;
            this.ivMsgStatus = ivMsgStatus;
            this.ivReplayAuthourCountry = ivReplayAuthourCountry;
            this.ivReplayAuthourRank = ivReplayAuthourRank;
            this.ivSenderAvatar = ivSenderAvatar;
            this.layoutImage = layoutImage;
            this.llProgress = llProgress;
            this.lySenderAvatar = lySenderAvatar;
            this.messageTime = messageTime;
            this.progress = progress;
            this.replayContact = replayContact;
            this.replayDoc = replayDoc;
            this.replayImage = replayImage;
            this.replayLayout = replayLayout;
            this.replayPlayerView = replayPlayerView;
            this.retryBtn = retryBtn;
            this.tag = tag;
            this.tvCaptcha = tvCaptcha;
            this.tvDeleted = tvDeleted;
            this.tvName = tvName;
            this.tvProgress = tvProgress;
            this.tvReplayAuthour = tvReplayAuthour;
            this.tvReplayMessage = tvReplayMessage;
            this.tvRetry = tvRetry;
            this.viewProfile = viewProfile;
        }

    /**
     * Inflates with no parent and no attachment, so the root's XML layout parameters are not
     * applied until the view is added to a parent.
     */
    @NonNull
    public static ItemOutcomingImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemOutcomingImageMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding typed as this class; the
        // component may be null.
        return ViewDataBinding.<ItemOutcomingImageMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_image_message, null, false, component);
    }
    /**
     * With a non-null root, the inflated tree takes its layout parameters from root. attachToRoot
     * decides whether it is also added to root now, which a RecyclerView adapter must leave false.
     */
    @NonNull
    public static ItemOutcomingImageMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemOutcomingImageMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the two-argument form, and both name the same
        // layout id.
        return ViewDataBinding.<ItemOutcomingImageMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_image_message, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOutcomingImageMessageBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemOutcomingImageMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks ViewDataBinding for the binding registered for this layout id and casts it to this
        // class; the view must come from item_outcoming_image_message for the cast to succeed.
        return (ItemOutcomingImageMessageBinding)bind(component, view, R.layout.item_outcoming_image_message);
    }
}
