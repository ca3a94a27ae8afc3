/*
 * Holds typed references to the 33 id-bearing views of the item_incoming_contact_message layout,
 * of many view types from the platform, AppCompat, ConstraintLayout and the shapeofview library.
 * Static factories inflate the layout or wrap an inflated root. All of them reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_incoming_contact_message, and the component-free overloads add
 * DataBindingUtil.getDefaultComponent(). The concrete binding locates the views and passes them to
 * the protected constructor, which stores them in final fields.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

import com.github.florent37.shapeofview.ShapeOfView;
import com.github.florent37.shapeofview.shapes.CircleView;

/**
 * Binding for item_incoming_contact_message, a contact shared with the user in the chat
 * room. Its views are those of item_outcoming_contact_message without the upload and
 * delivery views, plus the sender header of the other incoming messages.
 */
public abstract class ItemIncomingContactMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView authourCountry;

  @NonNull
  public final AppCompatTextView authourName;

  /**
   * Typed LinearLayoutCompat, unlike the platform LinearLayout fields; changing this view's tag in
   * the layout means changing this type too.
   */
  @NonNull
  public final LinearLayoutCompat authourNameLayout;

  @NonNull
  public final AppCompatImageView authourRank;

  /**
   * bubble and bubbleContent are both ConstraintLayout; in the concrete binding they occupy slots
   * 1 and 5.
   */
  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final ConstraintLayout bubbleContent;

  @NonNull
  public final LinearLayout image;

  /**
   * Plain View type, so any view class in the layout fits here.
   */
  @NonNull
  public final View imageOverlay;

  @NonNull
  public final AppCompatTextView isForwarded;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivReplayAuthourCountry;

  @NonNull
  public final AppCompatImageView ivReplayAuthourRank;

  @NonNull
  public final AppCompatImageView ivSenderAvatar;

  /**
   * Typed as the shapeofview CircleView, which clips its content to a circle; the layout must
   * declare that exact class for the cast in the concrete binding to succeed.
   */
  @NonNull
  public final CircleView lySenderAvatar;

  @NonNull
  public final AppCompatTextView messageTime;

  @NonNull
  public final LinearLayout replayContact;

  @NonNull
  public final AppCompatImageView replayDoc;

  @NonNull
  public final AppCompatImageView replayImage;

  @NonNull
  public final AppCompatImageView replayIvAvatar;

  @NonNull
  public final LinearLayout replayLayout;

  @NonNull
  public final AppCompatTextView replayPlayerView;

  @NonNull
  public final AppCompatTextView replayTvName;

  /**
   * Typed as the ShapeOfView base class, so the layout may use any of its shape subclasses without
   * changing this field.
   */
  @NonNull
  public final ShapeOfView replayViewProfile;

  @NonNull
  public final RelativeLayout rlContact;

  /**
   * This field named tag holds an image view and is unrelated to View.getTag().
   */
  @NonNull
  public final AppCompatImageView tag;

  @NonNull
  public final AppCompatTextView tvAddToContact;

  @NonNull
  public final AppCompatTextView tvCaptcha;

  @NonNull
  public final AppCompatTextView tvDeleted;

  @NonNull
  public final AppCompatTextView tvInvite;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReplayAuthour;

  @NonNull
  public final AppCompatTextView tvReplayMessage;

  /**
   * Parameters follow field-name order, not layout order; the concrete binding passes each view
   * from its slot, for example authourCountry from slot 8, along with a local field count of 0.
   * With 33 views sharing a few types, a misplaced argument of the same type still compiles and
   * binds the wrong view.
   */
  protected ItemIncomingContactMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView authourCountry,
      AppCompatTextView authourName,
      LinearLayoutCompat authourNameLayout,
      AppCompatImageView authourRank,
      ConstraintLayout bubble,
      ConstraintLayout bubbleContent,
      LinearLayout image,
      View imageOverlay,
      AppCompatTextView isForwarded,
      AppCompatImageView ivAvatar,
      AppCompatImageView ivReplayAuthourCountry,
      AppCompatImageView ivReplayAuthourRank,
      AppCompatImageView ivSenderAvatar,
      CircleView lySenderAvatar,
      AppCompatTextView messageTime,
      LinearLayout replayContact,
      AppCompatImageView replayDoc,
      AppCompatImageView replayImage,
      AppCompatImageView replayIvAvatar,
      LinearLayout replayLayout,
      AppCompatTextView replayPlayerView,
      AppCompatTextView replayTvName,
      ShapeOfView replayViewProfile,
      RelativeLayout rlContact,
      AppCompatImageView tag,
      AppCompatTextView tvAddToContact,
      AppCompatTextView tvCaptcha,
      AppCompatTextView tvDeleted,
      AppCompatTextView tvInvite,
      AppCompatTextView tvMessage,
      AppCompatTextView tvName,
      AppCompatTextView tvReplayAuthour,
      AppCompatTextView tvReplayMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authourCountry = authourCountry;
    this.authourName = authourName;
    this.authourNameLayout = authourNameLayout;
    this.authourRank = authourRank;
    this.bubble = bubble;
    this.bubbleContent = bubbleContent;
    this.image = image;
    this.imageOverlay = imageOverlay;
    this.isForwarded = isForwarded;
    this.ivAvatar = ivAvatar;
    this.ivReplayAuthourCountry = ivReplayAuthourCountry;
    this.ivReplayAuthourRank = ivReplayAuthourRank;
    this.ivSenderAvatar = ivSenderAvatar;
    this.lySenderAvatar = lySenderAvatar;
    this.messageTime = messageTime;
    this.replayContact = replayContact;
    this.replayDoc = replayDoc;
    this.replayImage = replayImage;
    this.replayIvAvatar = replayIvAvatar;
    this.replayLayout = replayLayout;
    this.replayPlayerView = replayPlayerView;
    this.replayTvName = replayTvName;
    this.replayViewProfile = replayViewProfile;
    this.rlContact = rlContact;
    this.tag = tag;
    this.tvAddToContact = tvAddToContact;
    this.tvCaptcha = tvCaptcha;
    this.tvDeleted = tvDeleted;
    this.tvInvite = tvInvite;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvReplayAuthour = tvReplayAuthour;
    this.tvReplayMessage = tvReplayMessage;
  }

  @NonNull
  public static ItemIncomingContactMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the message row to root; false keeps it detached while still taking
    // layout params from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomingContactMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id through DataBindingUtil and returns the binding
    // created for that layout, cast here to this type.
    return ViewDataBinding.<ItemIncomingContactMessageBinding>inflateInternal(inflater, R.layout.item_incoming_contact_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIncomingContactMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomingContactMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params.
    return ViewDataBinding.<ItemIncomingContactMessageBinding>inflateInternal(inflater, R.layout.item_incoming_contact_message, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_incoming_contact_message layout.
   */
  public static ItemIncomingContactMessageBinding bind(@NonNull View view) {
    // Uses the default component, which is whatever DataBindingUtil.setDefaultComponent last
    // stored, possibly null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncomingContactMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for an already inflated root; the view's tag must name this layout.
    return (ItemIncomingContactMessageBinding)bind(component, view, R.layout.item_incoming_contact_message);
  }
}
