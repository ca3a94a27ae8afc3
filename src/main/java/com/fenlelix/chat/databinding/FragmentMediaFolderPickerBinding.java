/*
 * Creates or attaches a binding for the folder-picker layout, holding no view fields of its own.
 * Each inflate overload without a component fills in DataBindingUtil's default and delegates to
 * its Object-component twin, which hands the layout id to inflateInternal; bind works the same way
 * on a view that is already inflated.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for fragment_media_folder_picker. Nothing in the app binds a view of it yet, so it
 * keeps none.
 */
public abstract class FragmentMediaFolderPickerBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, only the root and the count of observed fields, which the Impl passes
   * as 0.
   */
  protected FragmentMediaFolderPickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMediaFolderPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaFolderPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMediaFolderPickerBinding>inflateInternal(inflater, R.layout.fragment_media_folder_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMediaFolderPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaFolderPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<FragmentMediaFolderPickerBinding>inflateInternal(inflater, R.layout.fragment_media_folder_picker, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_media_folder_picker layout.
   */
  public static FragmentMediaFolderPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaFolderPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, narrowed here to this type.
    return (FragmentMediaFolderPickerBinding)bind(component, view, R.layout.fragment_media_folder_picker);
  }
}
