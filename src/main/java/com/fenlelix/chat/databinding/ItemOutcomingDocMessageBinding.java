/*
 * Declares the view holder for the outgoing document message layout. It has 34 public final
 * fields, each holding one view, and the protected constructor sets them once when a subclass
 * calls it after locating the views. The inflate overloads build item_outcoming_doc_message with
 * or without a parent, and bind wraps a view already inflated from it. Overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that
 * take the component as an Object. Many field names match the contact message binding, but the two
 * classes share only ViewDataBinding as a common type.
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
public abstract class ItemOutcomingDocMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final ConstraintLayout bubbleContent;

  @NonNull
  public final RelativeLayout content;

  /**
   * Here image is an AppCompatImageView, unlike the LinearLayout field of the same name in the
   * contact message binding, so calls copied between the two must be checked.
   */
  @NonNull
  public final AppCompatImageView image;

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
  public final LinearLayout layoutDoc;

  /**
   * line is a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View line;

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
  public final AppCompatTextView tvDocName;

  @NonNull
  public final AppCompatTextView tvDocType;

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
   * viewProfile is typed as the base ShapeOfView, whereas lySenderAvatar is the CircleView
   * subclass.
   */
  @NonNull
  public final ShapeOfView viewProfile;

  /**
   * The view parameters follow the field declaration order, and a subclass must pass them the same
   * way, since each is stored without a check. _localFieldCount is the number of observable fields
   * ViewDataBinding will track.
   */
  protected ItemOutcomingDocMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bubble, ConstraintLayout bubbleContent,
      RelativeLayout content, AppCompatImageView image, View imageOverlay,
      AppCompatTextView isForwarded, AppCompatImageView ivAvatar, AppCompatImageView ivMsgStatus,
      AppCompatImageView ivReplayAuthourCountry, AppCompatImageView ivReplayAuthourRank,
      AppCompatImageView ivSenderAvatar, LinearLayout layoutDoc, View line, LinearLayout llProgress,
      CircleView lySenderAvatar, AppCompatTextView messageTime, ProgressBar progress,
      LinearLayout replayContact, AppCompatImageView replayDoc, AppCompatImageView replayImage,
      LinearLayout replayLayout, AppCompatTextView replayPlayerView,
      LinearLayoutCompat retryBtn, AppCompatImageView tag, AppCompatTextView tvCaptcha,
      AppCompatTextView tvDeleted, AppCompatTextView tvDocName, AppCompatTextView tvDocType,
      AppCompatTextView tvName, AppCompatTextView tvProgress, AppCompatTextView tvReplayAuthour,
      AppCompatTextView tvReplayMessage, AppCompatTextView tvRetry, ShapeOfView viewProfile) {
    // Java requires the superclass constructor first, and final ensures each field below is
    // assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.bubble = bubble;
    this.bubbleContent = bubbleContent;
    this.content = content;
    this.image = image;
    this.imageOverlay = imageOverlay;
    this.isForwarded = isForwarded;
    this.ivAvatar = ivAvatar;
    this.ivMsgStatus = ivMsgStatus;
    this.ivReplayAuthourCountry = ivReplayAuthourCountry;
    this.ivReplayAuthourRank = ivReplayAuthourRank;
    this.ivSenderAvatar = ivSenderAvatar;
    this.layoutDoc = layoutDoc;
    this.line = line;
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
    this.tvDocName = tvDocName;
    this.tvDocType = tvDocType;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvReplayAuthour = tvReplayAuthour;
    this.tvReplayMessage = tvReplayMessage;
    this.tvRetry = tvRetry;
    this.viewProfile = viewProfile;
  }

  /**
   * Adds the inflated view to root when attachToRoot is true. With false, root only supplies
   * LayoutParams for the inflated view, and with a null root there are none.
   */
  @NonNull
  public static ItemOutcomingDocMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOutcomingDocMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id to ViewDataBinding.inflateInternal, which inflates it and returns a
    // binding of the type given as the generic argument.
    return ViewDataBinding.<ItemOutcomingDocMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_doc_message, root, attachToRoot, component);
  }

  /**
   * Without a parent, the root's layout_width and layout_height have no parent LayoutParams to
   * resolve against. List rows usually need the three-argument form.
   */
  @NonNull
  public static ItemOutcomingDocMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOutcomingDocMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for parent and attachment, matching the one-argument overload.
    return ViewDataBinding.<ItemOutcomingDocMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_doc_message, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component, instead of inflating it
   * again.
   */
  public static ItemOutcomingDocMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOutcomingDocMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of item_outcoming_doc_message, the layout id passed
    // along here.
    return (ItemOutcomingDocMessageBinding)bind(component, view, R.layout.item_outcoming_doc_message);
  }
}
