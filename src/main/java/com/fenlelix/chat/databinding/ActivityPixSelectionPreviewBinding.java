/*
 * Base binding type for the picture preview layout, holding one final reference per view with an
 * id plus static factories that inflate or bind that layout. Every inflate overload ends in
 * inflateInternal with R.layout.activity_pix_selection_preview. Every bind overload ends in the
 * library bind with the same layout id, which decides the concrete binding class to build. The
 * overloads without a component parameter fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenlelix.chat.R;

/**
 * Binding for activity_pix_selection_preview: the pager of chosen pictures and videos, the
 * thumbnail strip, the caption and the send and back buttons of PixSelectionPreviewActivity.
 */
public abstract class ActivityPixSelectionPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etCaptcha;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final ViewPager vpPix;

  protected ActivityPixSelectionPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etCaptcha,
      AppCompatImageView ivBack,
      AppCompatImageView ivSend,
      RecyclerView rvSelected,
      ViewPager vpPix) {
    // The local field count is the number of observables the subclass watches;
    // ActivityPixSelectionPreviewBindingImpl passes 0. The view fields are assigned only here and,
    // being final, never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCaptcha = etCaptcha;
    this.ivBack = ivBack;
    this.ivSend = ivSend;
    this.rvSelected = rvSelected;
    this.vpPix = vpPix;
  }

  @NonNull
  public static ActivityPixSelectionPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root only supplies layout params for the inflated
    // root view and does not become its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPixSelectionPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPixSelectionPreviewBinding>inflateInternal(inflater, R.layout.activity_pix_selection_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPixSelectionPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is unattached and the layout params on its XML root
    // are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPixSelectionPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPixSelectionPreviewBinding>inflateInternal(inflater, R.layout.activity_pix_selection_preview, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_pix_selection_preview layout.
   */
  public static ActivityPixSelectionPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPixSelectionPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id makes the library build the binding class that belongs
    // to this layout.
    return (ActivityPixSelectionPreviewBinding)bind(component, view, R.layout.activity_pix_selection_preview);
  }
}
