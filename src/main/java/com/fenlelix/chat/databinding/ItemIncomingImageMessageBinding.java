/*
 * Exposes the views of the item_incoming_image_message layout as typed, final fields on a
 * data-binding class. The abstract type receives every view through its protected constructor. Its
 * static factories either inflate the layout or attach to an existing root, and in both cases they
 * rely on ViewDataBinding to build the concrete subclass, ItemIncomingImageMessageBindingImpl in
 * this document. The overloads without a component argument supply DataBindingUtil's default one,
 * and the rest of the app then works with the returned fields only.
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
import com.fenlelix.chat.chatkit.utils.RoundedImageView;
import com.github.florent37.shapeofview.ShapeOfView;
import com.github.florent37.shapeofview.shapes.CircleView;

/**
 * Carries no data variables, so filling an image message is done entirely by code that sets these
 * views.
 */
public abstract class ItemIncomingImageMessageBinding extends ViewDataBinding {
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
  public final RelativeLayout content;

  /**
   * The image view uses the app's RoundedImageView type, while the doc-message binding declares
   * its image field as an AppCompatImageView.
   */
  @NonNull
  public final RoundedImageView image;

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
   * Declared as the library's CircleView, so calls specific to that shape type are available
   * without a cast.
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
   * The parameter order is a contract with the subclass; two AppCompatImageView or
   * AppCompatTextView arguments in the wrong places would compile and silently swap views.
   */
  protected ItemIncomingImageMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView authourCountry, AppCompatTextView authourName,
      LinearLayoutCompat authourNameLayout, AppCompatImageView authourRank,
      ConstraintLayout bubble, ConstraintLayout bubbleContent, RelativeLayout content,
      RoundedImageView image, View imageOverlay, AppCompatTextView isForwarded,
      AppCompatImageView ivAvatar, AppCompatImageView ivReplayAuthourCountry,
      AppCompatImageView ivReplayAuthourRank, AppCompatImageView ivSenderAvatar,
      CircleView lySenderAvatar, AppCompatTextView messageTime, LinearLayout replayContact,
      AppCompatImageView replayDoc, AppCompatImageView replayImage, LinearLayout replayLayout,
      AppCompatTextView replayPlayerView, AppCompatImageView tag, AppCompatTextView tvCaptcha,
      AppCompatTextView tvDeleted, AppCompatTextView tvName, AppCompatTextView tvReplayAuthour,
      AppCompatTextView tvReplayMessage, ShapeOfView viewProfile) {
    // Hands the component, root view and count of observable local fields to ViewDataBinding
    // before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.authourCountry = authourCountry;
    this.authourName = authourName;
    this.authourNameLayout = authourNameLayout;
    this.authourRank = authourRank;
    this.bubble = bubble;
    this.bubbleContent = bubbleContent;
    this.content = content;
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

  @NonNull
  public static ItemIncomingImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chooses the default component, so this form behaves like the deprecated one below with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomingImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and creation of the binding both happen inside inflateInternal, using the fixed
    // layout id and the caller's root and attach choice.
    return ViewDataBinding.<ItemIncomingImageMessageBinding>inflateInternal(inflater, R.layout.item_incoming_image_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIncomingImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the caller gets a detached tree and adds binding.getRoot() where it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomingImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false attach means no parent supplies layout parameters to the
    // inflated root.
    return ViewDataBinding.<ItemIncomingImageMessageBinding>inflateInternal(inflater, R.layout.item_incoming_image_message, null, false, component);
  }

  public static ItemIncomingImageMessageBinding bind(@NonNull View view) {
    // Use this for a view already inflated from item_incoming_image_message, since the layout id
    // passed on is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncomingImageMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound because ViewDataBinding.bind receives this class's own layout id.
    return (ItemIncomingImageMessageBinding)bind(component, view, R.layout.item_incoming_image_message);
  }
}
