package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Typed handle to the views of suggest_select_contact_list_item, one name in the group
 * member suggestion list.
 */
public abstract class SuggestSelectContactListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvName;

  protected SuggestSelectContactListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static SuggestSelectContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SuggestSelectContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SuggestSelectContactListItemBinding>inflateInternal(inflater, R.layout.suggest_select_contact_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SuggestSelectContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SuggestSelectContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SuggestSelectContactListItemBinding>inflateInternal(inflater, R.layout.suggest_select_contact_list_item, null, false, component);
  }

  public static SuggestSelectContactListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SuggestSelectContactListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SuggestSelectContactListItemBinding)bind(component, view, R.layout.suggest_select_contact_list_item);
  }
}
