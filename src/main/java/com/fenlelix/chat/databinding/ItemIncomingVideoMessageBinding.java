/*
 * Holds direct references to the views of the item_incoming_video_message layout, so callers can
 * fill an incoming video row without looking views up by id. The inflate methods build a new tree
 * through ViewDataBinding.inflateInternal, and the bind methods wrap an existing one. In both
 * cases a subclass, ItemIncomingVideoMessageBindingImpl in this document, maps the views and
 * passes them positionally to the protected constructor, which stores them in public final fields.
 * Compared with the text item, the set of fields and some of their types differ.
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
 * Only subclasses can create instances because the constructor is protected. Callers work on the
 * public final view fields directly.
 */
public abstract class ItemIncomingVideoMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView authourCountry;

  @NonNull
  public final AppCompatTextView authourName;

  @NonNull
  public final LinearLayoutCompat authourNameLayout;

  @NonNull
  public final AppCompatImageView authourRank;

  /**
   * Unlike the text item, bubble here is a ConstraintLayout below the root (bindings[1]). The root
   * itself is kept only by the subclass, so getRoot() and bubble are different views.
   */
  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final ConstraintLayout bubbleContent;

  @NonNull
  public final RelativeLayout content;

  /**
   * RoundedImageView is the app's own class from chatkit.utils. The layout has no message text
   * view; the text fields it does have are tvCaptcha, tvName and messageTime.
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

  @NonNull
  public final CircleView lySenderAvatar;

  @NonNull
  public final AppCompatTextView messageTime;

  @NonNull
  public final LinearLayout replayContact;

  /**
   * Here replayDoc is an image view, while in the text item it is a LinearLayout with a separate
   * replayDocName text view. Code shared between the two bindings cannot treat this field as the
   * same type.
   */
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
   * The parameters come in alphabetical field order and are assigned by position. The subclass
   * must keep this exact order or its casts fail.
   */
  protected ItemIncomingVideoMessageBinding(Object _bindingComponent, View _root,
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
    // ViewDataBinding keeps the component and the root, and getRoot() later returns _root;
    // _localFieldCount is how many observable fields are tracked.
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

  /**
   * Delegates with the default component from DataBindingUtil, which is null when none was set.
   */
  @NonNull
  public static ItemIncomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the top view its layout params; when attachToRoot is true the tree is also added
    // to root, but the binding is still what is returned.
    return ViewDataBinding.<ItemIncomingVideoMessageBinding>inflateInternal(inflater, R.layout.item_incoming_video_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static ItemIncomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the tree detached and without parent layout
    // params.
    return ViewDataBinding.<ItemIncomingVideoMessageBinding>inflateInternal(inflater, R.layout.item_incoming_video_message, null, false, component);
  }

  /**
   * Wraps an existing tree, which must have been inflated from item_incoming_video_message.
   */
  public static ItemIncomingVideoMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncomingVideoMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed in selects the binding class, which is why the cast to this type holds.
    return (ItemIncomingVideoMessageBinding)bind(component, view, R.layout.item_incoming_video_message);
  }
}
