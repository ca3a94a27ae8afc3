/*
 * Exposes the views of the item_incoming_voice_message layout as public final fields, so callers
 * reach them without searching by id. Callers get an instance through one of the static inflate or
 * bind methods. Each of these ends in the data binding library with this layout's resource id. A
 * concrete subclass such as ItemIncomingVoiceMessageBindingImpl then passes every looked-up view
 * to the protected constructor. The fields are assigned once there and never change for the life
 * of the binding, so a holder can keep the binding and reuse its views.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public abstract class ItemIncomingVoiceMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView authourCountry;

  @NonNull
  public final AppCompatTextView authourName;

  @NonNull
  public final LinearLayoutCompat authourNameLayout;

  @NonNull
  public final AppCompatImageView authourRank;

  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final ConstraintLayout bubbleContent;

  @NonNull
  public final LinearLayout content;

  /**
   * Held as a bare View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View imageOverlay;

  /**
   * Held as the app's VoicePlayerView class rather than a plain View, so that class's own methods
   * are callable on this field without a cast.
   */
  @NonNull
  public final VoicePlayerView incomVoicePlayerView;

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
   * Declared as the CircleView subtype, while viewProfile is held only as the ShapeOfView base
   * type, so viewProfile offers only base-class methods without a cast.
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
  public final LinearLayout replayLayout;

  @NonNull
  public final AppCompatTextView replayPlayerView;

  @NonNull
  public final AppCompatImageView tag;

  @NonNull
  public final AppCompatTextView tvCaptcha;

  @NonNull
  public final AppCompatTextView tvDeleted;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReplayAuthour;

  @NonNull
  public final AppCompatTextView tvReplayMessage;

  @NonNull
  public final ShapeOfView viewProfile;

  /**
   * Takes the views in the same order as the fields and stores each one. Subclasses must pass them
   * in exactly this order: many neighbouring parameters share a type, so a swap would still
   * compile but wire the wrong view to a field. _localFieldCount goes to the base class unchanged
   * and sets how many observable fields it tracks.
   */
  protected ItemIncomingVoiceMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView authourCountry, AppCompatTextView authourName,
      LinearLayoutCompat authourNameLayout, AppCompatImageView authourRank,
      ConstraintLayout bubble, ConstraintLayout bubbleContent, LinearLayout content,
      View imageOverlay, VoicePlayerView incomVoicePlayerView, AppCompatTextView isForwarded,
      AppCompatImageView ivAvatar, AppCompatImageView ivReplayAuthourCountry,
      AppCompatImageView ivReplayAuthourRank, AppCompatImageView ivSenderAvatar,
      CircleView lySenderAvatar, AppCompatTextView messageTime, LinearLayout replayContact,
      AppCompatImageView replayDoc, AppCompatImageView replayImage, LinearLayout replayLayout,
      AppCompatTextView replayPlayerView, AppCompatImageView tag, AppCompatTextView tvCaptcha,
      AppCompatTextView tvDeleted, AppCompatTextView tvName, AppCompatTextView tvReplayAuthour,
      AppCompatTextView tvReplayMessage, ShapeOfView viewProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authourCountry = authourCountry;
    this.authourName = authourName;
    this.authourNameLayout = authourNameLayout;
    this.authourRank = authourRank;
    this.bubble = bubble;
    this.bubbleContent = bubbleContent;
    this.content = content;
    this.imageOverlay = imageOverlay;
    this.incomVoicePlayerView = incomVoicePlayerView;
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
    this.replayLayout = replayLayout;
    this.replayPlayerView = replayPlayerView;
    this.tag = tag;
    this.tvCaptcha = tvCaptcha;
    this.tvDeleted = tvDeleted;
    this.tvName = tvName;
    this.tvReplayAuthour = tvReplayAuthour;
    this.tvReplayMessage = tvReplayMessage;
    this.viewProfile = viewProfile;
  }

  /**
   * Supplies the default component from DataBindingUtil, so most callers never deal with the
   * component argument. With attachToRoot false the parent only supplies layout parameters, which
   * is the usual choice when a container adds the view later.
   */
  @NonNull
  public static ItemIncomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemIncomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the library by layout resource id; the library picks the concrete
    // binding class for this layout and returns it with every field set.
    return ViewDataBinding.<ItemIncomingVoiceMessageBinding>inflateInternal(inflater, R.layout.item_incoming_voice_message, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root has no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static ItemIncomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemIncomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIncomingVoiceMessageBinding>inflateInternal(inflater, R.layout.item_incoming_voice_message, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one; the view passed
   * should be the root of that layout.
   */
  @NonNull
  public static ItemIncomingVoiceMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemIncomingVoiceMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call returns a general ViewDataBinding, so the result is cast to this type.
    return (ItemIncomingVoiceMessageBinding)bind(component, view, R.layout.item_incoming_voice_message);
  }
}
