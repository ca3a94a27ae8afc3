/*
 * Holds direct references to the views of the item_incoming_text_message layout, so callers can
 * fill an incoming text row without looking views up by id. The static inflate methods build a new
 * view tree through ViewDataBinding.inflateInternal, and the bind methods wrap a tree that already
 * exists. In both cases a subclass, ItemIncomingTextMessageBindingImpl in this document, maps the
 * views and passes them to the protected constructor, which stores each one in a public final
 * field.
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
import com.google.android.flexbox.FlexboxLayout;

/**
 * Only subclasses can create instances because the constructor is protected. The public final
 * fields can be read and changed through their own setters, but they cannot be reassigned.
 */
public abstract class ItemIncomingTextMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView authourCountry;

  @NonNull
  public final AppCompatTextView authourName;

  @NonNull
  public final LinearLayoutCompat authourNameLayout;

  @NonNull
  public final AppCompatImageView authourRank;

  /**
   * In this layout bubble is the root of the tree: the subclass fills it from bindings[0], the
   * slot mapBindings uses for the root view, so bubble and getRoot() refer to the same view.
   */
  @NonNull
  public final LinearLayoutCompat bubble;

  @NonNull
  public final ConstraintLayout bubbleContent;

  /**
   * Typed as a plain View, so only View methods such as visibility or background are available
   * without a cast.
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
   * The layout has two separate text/time pairs, messageText/messageTime and
   * messageText2/messageTime2, next to the containers layoutSingleLine and layoutMultiLine;
   * writing one pair does not update the other.
   */
  @NonNull
  public final RelativeLayout layoutMultiLine;

  @NonNull
  public final FlexboxLayout layoutSingleLine;

  @NonNull
  public final CircleView lySenderAvatar;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView messageText2;

  @NonNull
  public final AppCompatTextView messageTime;

  @NonNull
  public final AppCompatTextView messageTime2;

  @NonNull
  public final LinearLayout replayContact;

  @NonNull
  public final AppCompatTextView replayContactName;

  @NonNull
  public final LinearLayout replayDoc;

  @NonNull
  public final AppCompatTextView replayDocName;

  @NonNull
  public final AppCompatImageView replayImage;

  @NonNull
  public final LinearLayout replayLayout;

  @NonNull
  public final AppCompatTextView replayPlayerView;

  @NonNull
  public final AppCompatImageView tag;

  @NonNull
  public final AppCompatTextView tvDeleted;

  @NonNull
  public final AppCompatTextView tvReplayAuthour;

  @NonNull
  public final AppCompatTextView tvReplayMessage;

  @NonNull
  public final ShapeOfView viewProfile;

  /**
   * The parameters come in alphabetical field order and are assigned by position. A subclass must
   * pass each view in exactly this order, or views land in fields of the wrong name and the casts
   * in the subclass fail.
   */
  protected ItemIncomingTextMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView authourCountry, AppCompatTextView authourName,
      LinearLayoutCompat authourNameLayout, AppCompatImageView authourRank,
      LinearLayoutCompat bubble, ConstraintLayout bubbleContent, View imageOverlay,
      AppCompatTextView isForwarded, AppCompatImageView ivAvatar,
      AppCompatImageView ivReplayAuthourCountry, AppCompatImageView ivReplayAuthourRank,
      AppCompatImageView ivSenderAvatar, RelativeLayout layoutMultiLine,
      FlexboxLayout layoutSingleLine, CircleView lySenderAvatar, AppCompatTextView messageText,
      AppCompatTextView messageText2, AppCompatTextView messageTime,
      AppCompatTextView messageTime2, LinearLayout replayContact,
      AppCompatTextView replayContactName, LinearLayout replayDoc, AppCompatTextView replayDocName,
      AppCompatImageView replayImage, LinearLayout replayLayout,
      AppCompatTextView replayPlayerView, AppCompatImageView tag, AppCompatTextView tvDeleted,
      AppCompatTextView tvReplayAuthour, AppCompatTextView tvReplayMessage,
      ShapeOfView viewProfile) {
    // ViewDataBinding keeps the component and root here, and getRoot() later returns _root;
    // _localFieldCount is the number of observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.authourCountry = authourCountry;
    this.authourName = authourName;
    this.authourNameLayout = authourNameLayout;
    this.authourRank = authourRank;
    this.bubble = bubble;
    this.bubbleContent = bubbleContent;
    this.imageOverlay = imageOverlay;
    this.isForwarded = isForwarded;
    this.ivAvatar = ivAvatar;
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
    this.tag = tag;
    this.tvDeleted = tvDeleted;
    this.tvReplayAuthour = tvReplayAuthour;
    this.tvReplayMessage = tvReplayMessage;
    this.viewProfile = viewProfile;
  }

  /**
   * Uses whatever default component was set on DataBindingUtil, which is null when none was set.
   */
  @NonNull
  public static ItemIncomingTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncomingTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated top view even when attachToRoot is false; when
    // attachToRoot is true the tree is also added to root, but the binding is still what is
    // returned.
    return ViewDataBinding.<ItemIncomingTextMessageBinding>inflateInternal(inflater, R.layout.item_incoming_text_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view gets no layout params from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ItemIncomingTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncomingTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree that the caller must add to a
    // container itself.
    return ViewDataBinding.<ItemIncomingTextMessageBinding>inflateInternal(inflater, R.layout.item_incoming_text_message, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one; the view passed in must
   * be the root of an item_incoming_text_message layout.
   */
  public static ItemIncomingTextMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncomingTextMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed in selects the binding class for
    // item_incoming_text_message.
    return (ItemIncomingTextMessageBinding)bind(component, view, R.layout.item_incoming_text_message);
  }
}
