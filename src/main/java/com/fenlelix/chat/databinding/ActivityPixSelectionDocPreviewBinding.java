/*
 * Provides inflate and bind entry points for the activity_pix_selection_doc_preview layout while
 * reusing the five view fields of ActivityPixSelectionPreviewBinding. Its protected constructor
 * only forwards the views, so the fields live in the parent type. Each static method either builds
 * this layout's binding through ViewDataBinding.inflateInternal or wraps an inflated view through
 * the layout-id lookup in bind.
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
 * Binding for activity_pix_selection_doc_preview: the same views as
 * activity_pix_selection_preview. PixSelectionDocPreviewActivity inflates this layout into
 * a field typed ActivityPixSelectionPreviewBinding, so this class extends that one and keeps
 * its fields.
 */
public abstract class ActivityPixSelectionDocPreviewBinding extends ActivityPixSelectionPreviewBinding {
  protected ActivityPixSelectionDocPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etCaptcha,
      AppCompatImageView ivBack,
      AppCompatImageView ivSend,
      RecyclerView rvSelected,
      ViewPager vpPix) {
    // Forwards all five views unchanged. The argument order must match the parent's constructor,
    // from etCaptcha first to vpPix last.
    super(_bindingComponent, _root, _localFieldCount, etCaptcha, ivBack, ivSend, rvSelected, vpPix);
  }

  @NonNull
  public static ActivityPixSelectionDocPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPixSelectionDocPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses this layout's own id, not the parent's, so the object returned is this layout's
    // binding.
    return ViewDataBinding.<ActivityPixSelectionDocPreviewBinding>inflateInternal(inflater, R.layout.activity_pix_selection_doc_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPixSelectionDocPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPixSelectionDocPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the view is not attached and has no container layout
    // parameters.
    return ViewDataBinding.<ActivityPixSelectionDocPreviewBinding>inflateInternal(inflater, R.layout.activity_pix_selection_doc_preview, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_pix_selection_doc_preview layout.
   */
  public static ActivityPixSelectionDocPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPixSelectionDocPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for this layout id is not of this type.
    return (ActivityPixSelectionDocPreviewBinding)bind(component, view, R.layout.activity_pix_selection_doc_preview);
  }
}
