/*
 * Gives typed access to the views of the item_incoming_doc_message layout through Android data
 * binding. The abstract class keeps one final field for each view that has an id, and its
 * constructor stores those views in a fixed order. The static inflate and bind methods go through
 * ViewDataBinding to get a concrete instance; in this document that subclass is
 * ItemIncomingDocMessageBindingImpl. Callers either inflate a new view tree or bind an already
 * inflated root, then read the fields directly. The shorter overloads only add DataBindingUtil's
 * default component.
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
 * Holds only view references and no bound variables, so every visible change to an item is made by
 * callers through these fields.
 */
public abstract class ItemIncomingDocMessageBinding extends ViewDataBinding {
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
   * Typed here as a plain AppCompatImageView, while the image field of the image-message binding
   * is a RoundedImageView, so code shared between the two cannot rely on a single type.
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
  public final AppCompatImageView ivReplayAuthourCountry;

  @NonNull
  public final AppCompatImageView ivReplayAuthourRank;

  @NonNull
  public final AppCompatImageView ivSenderAvatar;

  @NonNull
  public final LinearLayout layoutDoc;

  @NonNull
  public final View line;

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
  public final AppCompatTextView tvDocName;

  @NonNull
  public final AppCompatTextView tvDocType;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReplayAuthour;

  @NonNull
  public final AppCompatTextView tvReplayMessage;

  @NonNull
  public final ShapeOfView viewProfile;

  /**
   * Subclasses must pass the views in exactly this parameter order; swapping two arguments of the
   * same type still compiles but wires the wrong view to a field.
   */
  protected ItemIncomingDocMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView authourCountry, AppCompatTextView authourName,
      LinearLayoutCompat authourNameLayout, AppCompatImageView authourRank,
      ConstraintLayout bubble, ConstraintLayout bubbleContent, RelativeLayout content,
      AppCompatImageView image, View imageOverlay, AppCompatTextView isForwarded,
      AppCompatImageView ivAvatar, AppCompatImageView ivReplayAuthourCountry,
      AppCompatImageView ivReplayAuthourRank, AppCompatImageView ivSenderAvatar,
      LinearLayout layoutDoc, View line, CircleView lySenderAvatar, AppCompatTextView messageTime,
      LinearLayout replayContact, AppCompatImageView replayDoc, AppCompatImageView replayImage,
      LinearLayout replayLayout, AppCompatTextView replayPlayerView, AppCompatImageView tag,
      AppCompatTextView tvCaptcha, AppCompatTextView tvDeleted, AppCompatTextView tvDocName,
      AppCompatTextView tvDocType, AppCompatTextView tvName, AppCompatTextView tvReplayAuthour,
      AppCompatTextView tvReplayMessage, ShapeOfView viewProfile) {
    // ViewDataBinding records the component, the root view and the number of observable local
    // fields before any view field is stored.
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
    this.layoutDoc = layoutDoc;
    this.line = line;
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
    this.tvDocName = tvDocName;
    this.tvDocType = tvDocType;
    this.tvName = tvName;
    this.tvReplayAuthour = tvReplayAuthour;
    this.tvReplayMessage = tvReplayMessage;
    this.viewProfile = viewProfile;
  }

  @NonNull
  public static ItemIncomingDocMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets the inflater apply that parent's layout parameters to the new root
    // view, and attachToRoot decides whether the tree is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomingDocMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id, builds the binding for the new root and passes
    // component through; the type argument fixes the returned type.
    return ViewDataBinding.<ItemIncomingDocMessageBinding>inflateInternal(inflater, R.layout.item_incoming_doc_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIncomingDocMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the tree comes back detached, and the caller must add
    // binding.getRoot() to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomingDocMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false gives a tree with no parent and no layout parameters
    // taken from a parent.
    return ViewDataBinding.<ItemIncomingDocMessageBinding>inflateInternal(inflater, R.layout.item_incoming_doc_message, null, false, component);
  }

  public static ItemIncomingDocMessageBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from item_incoming_doc_message, because the
    // layout id passed on below is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncomingDocMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id handed to ViewDataBinding.bind is this class's own
    // layout.
    return (ItemIncomingDocMessageBinding)bind(component, view, R.layout.item_incoming_doc_message);
  }
}
