/*
 * Typed handle on the activity_chat_media layout: it keeps one final reference per named view, and
 * its static methods either inflate that layout or attach to a view tree already inflated from it.
 * Each inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and passes it to the overload that takes one. That overload calls into ViewDataBinding
 * with the layout id. The view fields are set once, by the protected constructor that a subclass
 * calls after finding the views, so they can be read as soon as an instance is returned.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.flyco.tablayout.SegmentTabLayout;

public abstract class ActivityChatMediaBinding extends ViewDataBinding {
  /**
   * The layout must declare this view as a SegmentTabLayout, or the cast made when the subclass
   * fills this field throws.
   */
  @NonNull
  public final SegmentTabLayout dashboardTab;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackDummy;

  @NonNull
  public final AppCompatImageView ivOptionBack;

  @NonNull
  public final RelativeLayout optionsLayout;

  @NonNull
  public final FrameLayout pageContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView tvSelectedCount;

  /**
   * The view arguments come in alphabetical field order, not in the order the subclass reads them
   * from its bindings array, so the two orders must be kept in step by type and name.
   */
  protected ActivityChatMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SegmentTabLayout dashboardTab, AppCompatImageView ivBack, AppCompatImageView ivBackDummy,
      AppCompatImageView ivOptionBack, RelativeLayout optionsLayout, FrameLayout pageContainer,
      ConstraintLayout rootLayout, RelativeLayout toolbar, AppCompatTextView tvSelectedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardTab = dashboardTab;
    this.ivBack = ivBack;
    this.ivBackDummy = ivBackDummy;
    this.ivOptionBack = ivOptionBack;
    this.optionsLayout = optionsLayout;
    this.pageContainer = pageContainer;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.tvSelectedCount = tvSelectedCount;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view; with
   * true, the new view is also added to root.
   */
  @NonNull
  public static ActivityChatMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatMediaBinding>inflateInternal(inflater, R.layout.activity_chat_media, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives back a detached root view with no parent layout
    // parameters until the caller adds it to a container.
    return ViewDataBinding.<ActivityChatMediaBinding>inflateInternal(inflater, R.layout.activity_chat_media, null, false, component);
  }

  public static ActivityChatMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_chat_media; the cast assumes the
    // binding found for that layout id is of this type.
    return (ActivityChatMediaBinding)bind(component, view, R.layout.activity_chat_media);
  }
}
