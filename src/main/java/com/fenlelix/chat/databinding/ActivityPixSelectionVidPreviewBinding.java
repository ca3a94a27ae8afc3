/*
 * Gives an activity typed, final references to the eighteen id-bearing views of the
 * activity_pix_selection_vid_preview layout. These include the toolbar, the options row, the
 * ViewPager, the caption field and the selected-items RecyclerView, so code can reach them without
 * findViewById. Callers get an instance through the static inflate or bind factories. The short
 * overloads pass DataBindingUtil.getDefaultComponent() to the deprecated component-taking
 * overloads, which hand the layout id to the library. The library builds the concrete subclass for
 * that layout, which casts each located view and passes it to the protected constructor, where
 * every field is assigned once.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenlelix.chat.R;
import com.github.florent37.shapeofview.shapes.CircleView;

public abstract class ActivityPixSelectionVidPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etCaptcha;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivOptionBack;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final AppCompatImageView menuDelete;

  @NonNull
  public final AppCompatImageView menuForward;

  @NonNull
  public final AppCompatImageView menuReplay;

  @NonNull
  public final RelativeLayout optionsLayout;

  @NonNull
  public final ConstraintLayout outside;

  /**
   * Holds the root view of the layout, which is slot 0 in the subclass's lookup; every other field
   * is a descendant of it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView tvChatRoomName;

  @NonNull
  public final AppCompatTextView tvSelectedCount;

  @NonNull
  public final CircleView viewProfile;

  @NonNull
  public final ViewPager vpPix;

  /**
   * Only subclasses call this. The parameters after _localFieldCount must arrive in field order,
   * because each is stored unchanged into the field of the same name.
   */
  protected ActivityPixSelectionVidPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etCaptcha, AppCompatImageView ivAvatar,
      AppCompatImageView ivBack, AppCompatImageView ivOptionBack, AppCompatImageView ivSend,
      LinearLayout layoutProfile, AppCompatImageView menuDelete, AppCompatImageView menuForward,
      AppCompatImageView menuReplay, RelativeLayout optionsLayout, ConstraintLayout outside,
      ConstraintLayout rootLayout, RecyclerView rvSelected, RelativeLayout toolbar,
      AppCompatTextView tvChatRoomName, AppCompatTextView tvSelectedCount, CircleView viewProfile,
      ViewPager vpPix) {
    // _localFieldCount tells the base class how many observable fields to track; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCaptcha = etCaptcha;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivOptionBack = ivOptionBack;
    this.ivSend = ivSend;
    this.layoutProfile = layoutProfile;
    this.menuDelete = menuDelete;
    this.menuForward = menuForward;
    this.menuReplay = menuReplay;
    this.optionsLayout = optionsLayout;
    this.outside = outside;
    this.rootLayout = rootLayout;
    this.rvSelected = rvSelected;
    this.toolbar = toolbar;
    this.tvChatRoomName = tvChatRoomName;
    this.tvSelectedCount = tvSelectedCount;
    this.viewProfile = viewProfile;
    this.vpPix = vpPix;
  }

  /**
   * With attachToRoot false and a non-null root, root only supplies layout parameters and the
   * inflated view is not added to it.
   */
  @NonNull
  public static ActivityPixSelectionVidPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPixSelectionVidPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding the library created for it, typed through the
    // generic parameter rather than by a cast.
    return ViewDataBinding.<ActivityPixSelectionVidPreviewBinding>inflateInternal(inflater, R.layout.activity_pix_selection_vid_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPixSelectionVidPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPixSelectionVidPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view that has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityPixSelectionVidPreviewBinding>inflateInternal(inflater, R.layout.activity_pix_selection_vid_preview, null, false, component);
  }

  public static ActivityPixSelectionVidPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPixSelectionVidPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast relies on the library returning the
    // binding class for activity_pix_selection_vid_preview.
    return (ActivityPixSelectionVidPreviewBinding)bind(component, view, R.layout.activity_pix_selection_vid_preview);
  }
}
