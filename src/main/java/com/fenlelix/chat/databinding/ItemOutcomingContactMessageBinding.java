/*
 * Declares the view holder for the outgoing contact message layout. It has 36 public final fields,
 * each holding one view, and the protected constructor sets them once when a subclass calls it
 * with views it has located. Callers get an instance either by inflating
 * item_outcoming_contact_message through the inflate overloads or by wrapping an already inflated
 * view with bind. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it, which
 * call into ViewDataBinding.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

@SuppressWarnings("unchecked")
public abstract class ItemOutcomingContactMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView authourName;

  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final ConstraintLayout bubbleContent;

  @NonNull
  public final LinearLayout image;

  /**
   * imageOverlay is a plain View, so only generic View calls such as visibility or click listeners
   * apply without a cast.
   */
  @NonNull
  public final View imageOverlay;

  @NonNull
  public final AppCompatTextView isForwarded;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivMsgStatus;

  @NonNull
  public final AppCompatImageView ivReplayAuthourCountry;

  @NonNull
  public final AppCompatImageView ivReplayAuthourRank;

  @NonNull
  public final AppCompatImageView ivSenderAvatar;

  @NonNull
  public final LinearLayout llProgress;

  /**
   * lySenderAvatar is typed as the CircleView subclass, while replayViewProfile below is only the
   * base ShapeOfView. Circle-specific calls therefore compile on this field alone.
   */
  @NonNull
  public final CircleView lySenderAvatar;

  @NonNull
  public final AppCompatTextView messageTime;

  @NonNull
  public final ProgressBar progress;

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

  @NonNull
  public final ShapeOfView replayViewProfile;

  @NonNull
  public final LinearLayoutCompat retryBtn;

  @NonNull
  public final RelativeLayout rlContact;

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
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvReplayAuthour;

  @NonNull
  public final AppCompatTextView tvReplayMessage;

  @NonNull
  public final AppCompatTextView tvRetry;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding listens to. The
   * remaining parameters follow the field declaration order, and each one is stored as given. A
   * subclass that swaps two arguments puts a view in the wrong field or fails its own cast.
   */
  protected ItemOutcomingContactMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView authourName, ConstraintLayout bubble,
      ConstraintLayout bubbleContent, LinearLayout image, View imageOverlay,
      AppCompatTextView isForwarded, AppCompatImageView ivAvatar, AppCompatImageView ivMsgStatus,
      AppCompatImageView ivReplayAuthourCountry, AppCompatImageView ivReplayAuthourRank,
      AppCompatImageView ivSenderAvatar, LinearLayout llProgress, CircleView lySenderAvatar,
      AppCompatTextView messageTime, ProgressBar progress, LinearLayout replayContact,
      AppCompatImageView replayDoc, AppCompatImageView replayImage,
      AppCompatImageView replayIvAvatar, LinearLayout replayLayout,
      AppCompatTextView replayPlayerView, AppCompatTextView replayTvName,
      ShapeOfView replayViewProfile, LinearLayoutCompat retryBtn, RelativeLayout rlContact,
      AppCompatImageView tag, AppCompatTextView tvAddToContact, AppCompatTextView tvCaptcha,
      AppCompatTextView tvDeleted, AppCompatTextView tvInvite, AppCompatTextView tvMessage,
      AppCompatTextView tvName, AppCompatTextView tvProgress, AppCompatTextView tvReplayAuthour,
      AppCompatTextView tvReplayMessage, AppCompatTextView tvRetry) {
    // Java requires the superclass call first. After it, each final field is assigned exactly once
    // and cannot change afterwards.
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
    this.llProgress = llProgress;
    this.lySenderAvatar = lySenderAvatar;
    this.messageTime = messageTime;
    this.progress = progress;
    this.replayContact = replayContact;
    this.replayDoc = replayDoc;
    this.replayImage = replayImage;
    this.replayIvAvatar = replayIvAvatar;
    this.replayLayout = replayLayout;
    this.replayPlayerView = replayPlayerView;
    this.replayTvName = replayTvName;
    this.replayViewProfile = replayViewProfile;
    this.retryBtn = retryBtn;
    this.rlContact = rlContact;
    this.tag = tag;
    this.tvAddToContact = tvAddToContact;
    this.tvCaptcha = tvCaptcha;
    this.tvDeleted = tvDeleted;
    this.tvInvite = tvInvite;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvReplayAuthour = tvReplayAuthour;
    this.tvReplayMessage = tvReplayMessage;
    this.tvRetry = tvRetry;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * LayoutParams for it, and a null root supplies none at all.
   */
  @NonNull
  public static ItemOutcomingContactMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object and passes the layout id to inflateInternal, which
   * inflates that layout and returns the binding for it.
   */
  @Deprecated
  @NonNull
  public static ItemOutcomingContactMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOutcomingContactMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_contact_message, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout_width and layout_height have no parent LayoutParams
   * to resolve against. List rows usually need the three-argument form.
   */
  @NonNull
  public static ItemOutcomingContactMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOutcomingContactMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for parent and attachment, the same result as the one-argument
    // overload after it fetches the default component.
    return ViewDataBinding.<ItemOutcomingContactMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_contact_message, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ItemOutcomingContactMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOutcomingContactMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of item_outcoming_contact_message, the layout id
    // passed along here.
    return (ItemOutcomingContactMessageBinding)bind(component, view, R.layout.item_outcoming_contact_message);
  }
}
