/*
 * Declares typed references to the views of the item_outcoming_video_message layout and the static
 * entry points that create them. The inflate methods inflate that layout through the data binding
 * library, and bind wraps a view that is already inflated. Both end in the library, which builds
 * the concrete subclass and calls the protected constructor with the views it found. That
 * constructor stores each view once in a public final field, so callers read views from the
 * binding instead of looking them up by id.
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
import com.fenlelix.chat.chatkit.utils.RoundedImageView;
import com.github.florent37.shapeofview.ShapeOfView;
import com.github.florent37.shapeofview.shapes.CircleView;

/**
 * Abstract; instances come from the inflate and bind methods, which return a concrete subclass.
 */
public abstract class ItemOutcomingVideoMessageBinding extends ViewDataBinding {
  /**
   * Each view field below is final and is set once by the constructor from the argument of the
   * same name.
   */
  @NonNull
  public final AppCompatTextView authourName;

  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final ConstraintLayout bubbleContent;

  @NonNull
  public final RoundedImageView image;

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
  public final RelativeLayout layoutImage;

  @NonNull
  public final LinearLayout llProgress;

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
  public final LinearLayout replayLayout;

  @NonNull
  public final AppCompatTextView replayPlayerView;

  @NonNull
  public final LinearLayoutCompat retryBtn;

  @NonNull
  public final AppCompatImageView tag;

  @NonNull
  public final AppCompatTextView tvCaptcha;

  @NonNull
  public final AppCompatTextView tvDeleted;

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

  @NonNull
  public final ShapeOfView viewProfile;

  /**
   * Parameter order is alphabetical by field name and is the contract with the implementation
   * class, which passes views cast from their mapped slots in exactly this order. Swapping two
   * arguments of the same type would still compile but point fields at the wrong views.
   * _localFieldCount sizes the library's table of observed fields.
   */
  protected ItemOutcomingVideoMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView authourName, ConstraintLayout bubble,
      ConstraintLayout bubbleContent, RoundedImageView image, View imageOverlay,
      AppCompatTextView isForwarded, AppCompatImageView ivAvatar, AppCompatImageView ivMsgStatus,
      AppCompatImageView ivReplayAuthourCountry, AppCompatImageView ivReplayAuthourRank,
      AppCompatImageView ivSenderAvatar, RelativeLayout layoutImage, LinearLayout llProgress,
      CircleView lySenderAvatar, AppCompatTextView messageTime, ProgressBar progress,
      LinearLayout replayContact, AppCompatImageView replayDoc, AppCompatImageView replayImage,
      LinearLayout replayLayout, AppCompatTextView replayPlayerView,
      LinearLayoutCompat retryBtn, AppCompatImageView tag, AppCompatTextView tvCaptcha,
      AppCompatTextView tvDeleted, AppCompatTextView tvName, AppCompatTextView tvProgress,
      AppCompatTextView tvReplayAuthour, AppCompatTextView tvReplayMessage,
      AppCompatTextView tvRetry, ShapeOfView viewProfile) {
    // The superclass constructor must run first; it records the root and the component before any
    // field here is assigned.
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

  @NonNull
  public static ItemOutcomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOutcomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot true the row
    // is added to root; otherwise root only supplies layout params, as with LayoutInflater.
    return ViewDataBinding.<ItemOutcomingVideoMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_video_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOutcomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, null and false are passed, so the root view's own layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOutcomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOutcomingVideoMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_video_message, null, false, component);
  }

  @NonNull
  public static ItemOutcomingVideoMessageBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout; the view passed must be that layout's
    // root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOutcomingVideoMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the library for the binding of this layout id over view, then casts the result to this
    // type.
    return (ItemOutcomingVideoMessageBinding)bind(component, view, R.layout.item_outcoming_video_message);
  }
}
