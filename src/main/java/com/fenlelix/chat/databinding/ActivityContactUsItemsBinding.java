/*
 * Holds typed references to the back icon, the title text and the contact item list of
 * activity_contact_us_items. It also offers static factories that inflate the layout or bind an
 * existing view. All of them end in ViewDataBinding.inflateInternal or bind keyed on
 * R.layout.activity_contact_us_items, which build the concrete subclass. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelix.chat.R;

/**
 * Binding for activity_contact_us_items: the title and the list of contact items.
 */
public abstract class ActivityContactUsItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvContactListItems;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Subclasses pass the views in alphabetical field order, and each final field is set once here.
   */
  protected ActivityContactUsItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack, RecyclerView rvContactListItems,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvContactListItems = rvContactListItems;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityContactUsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root itself.
    return ViewDataBinding.<ActivityContactUsItemsBinding>inflateInternal(inflater, R.layout.activity_contact_us_items, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root gets no container layout parameters during inflation.
    return ViewDataBinding.<ActivityContactUsItemsBinding>inflateInternal(inflater, R.layout.activity_contact_us_items, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_contact_us_items layout.
   */
  public static ActivityContactUsItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_contact_us_items, since bind
    // resolves the binding by that layout id.
    return (ActivityContactUsItemsBinding)bind(component, view, R.layout.activity_contact_us_items);
  }
}
