/*
 * Gives typed access to the text view and radio button of language_list_item, together with the
 * factories that produce the binding. The short overloads supply DataBindingUtil's default
 * component and forward; the long ones hand the layout id to the runtime, which builds the
 * matching Impl. The fields are final and set only by the protected constructor.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for one row of LanguageAdapter: the language name and its radio button.
 */
public abstract class LanguageListItemBinding extends ViewDataBinding {
  /**
   * Taken by the Impl from slot 2, the rb_item id.
   */
  @NonNull
  public final AppCompatRadioButton rbItem;

  /**
   * Taken from slot 1, the tv_item_name id.
   */
  @NonNull
  public final AppCompatTextView tvItemName;

  /**
   * The local field count passes through unchanged; the Impl uses 0.
   */
  protected LanguageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton rbItem, AppCompatTextView tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbItem = rbItem;
    this.tvItemName = tvItemName;
  }

  @NonNull
  public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the view detached, with root used only for layout params.
    return ViewDataBinding.<LanguageListItemBinding>inflateInternal(inflater, R.layout.language_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the caller must add the returned root to a tree.
    return ViewDataBinding.<LanguageListItemBinding>inflateInternal(inflater, R.layout.language_list_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated language_list_item layout.
   */
  public static LanguageListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguageListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LanguageListItemBinding)bind(component, view, R.layout.language_list_item);
  }
}
