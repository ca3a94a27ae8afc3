/*
 * Holds typed references to the views of item_outcoming_voice_message, including a
 * VoicePlayerView, and the static methods that produce them. inflate creates the layout through
 * the data binding library, and bind attaches to a root that is already inflated. In both cases
 * the library builds the concrete subclass, which hands the views it found to the protected
 * constructor. The constructor stores each view in a public final field, so code works with the
 * row through these fields after a single lookup pass.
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
import com.fenlelix.chat.chatkit.commons.chatvoiceplayerlibrary.VoicePlayerView;
import com.github.florent37.shapeofview.ShapeOfView;
import com.github.florent37.shapeofview.shapes.CircleView;

/**
 * Abstract; callers obtain instances from inflate or bind.
 */
public abstract class ItemOutcomingVoiceMessageBinding extends ViewDataBinding {
  /**
   * Like every view field here, set once by the constructor from the parameter of the same name.
   */
  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final ConstraintLayout bubbleContent;

  @NonNull
  public final RelativeLayout content;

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

  @NonNull
  public final CircleView lySenderAvatar;

  @NonNull
  public final AppCompatTextView messageTime;

  /**
   * Stored with the app's VoicePlayerView type, so the view supplied for this field must be of
   * that class.
   */
  @NonNull
  public final VoicePlayerView outVoicePlayerView;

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

  @NonNull
  public final LinearLayout voiceContent;

  /**
   * Parameters come in alphabetical order of field name, and callers must pass views in this same
   * order. Two neighbours of one type, such as tvReplayAuthour and tvReplayMessage, would be
   * swapped without any compile error if their arguments were reordered. _localFieldCount goes to
   * the superclass as the number of observed fields.
   */
  protected ItemOutcomingVoiceMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bubble, ConstraintLayout bubbleContent,
      RelativeLayout content, View imageOverlay, AppCompatTextView isForwarded,
      AppCompatImageView ivAvatar, AppCompatImageView ivMsgStatus,
      AppCompatImageView ivReplayAuthourCountry, AppCompatImageView ivReplayAuthourRank,
      AppCompatImageView ivSenderAvatar, LinearLayout llProgress, CircleView lySenderAvatar,
      AppCompatTextView messageTime, VoicePlayerView outVoicePlayerView, ProgressBar progress,
      LinearLayout replayContact, AppCompatImageView replayDoc, AppCompatImageView replayImage,
      LinearLayout replayLayout, AppCompatTextView replayPlayerView,
      LinearLayoutCompat retryBtn, AppCompatImageView tag, AppCompatTextView tvCaptcha,
      AppCompatTextView tvDeleted, AppCompatTextView tvName, AppCompatTextView tvProgress,
      AppCompatTextView tvReplayAuthour, AppCompatTextView tvReplayMessage,
      AppCompatTextView tvRetry, ShapeOfView viewProfile, LinearLayout voiceContent) {
    // Must come first, so the superclass holds the root and the component before the fields are
    // filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.bubble = bubble;
    this.bubbleContent = bubbleContent;
    this.content = content;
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
    this.outVoicePlayerView = outVoicePlayerView;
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
    this.voiceContent = voiceContent;
  }

  @NonNull
  public static ItemOutcomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOutcomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_outcoming_voice_message. attachToRoot decides whether the row is
    // added to root or root only supplies layout params.
    return ViewDataBinding.<ItemOutcomingVoiceMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_voice_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOutcomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form: null and false are passed on, so the row is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOutcomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOutcomingVoiceMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_voice_message, null, false, component);
  }

  @NonNull
  public static ItemOutcomingVoiceMessageBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOutcomingVoiceMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library creates the binding for this layout id over view; the result is cast to this
    // abstract type, whatever concrete class is returned.
    return (ItemOutcomingVoiceMessageBinding)bind(component, view, R.layout.item_outcoming_voice_message);
  }
}
