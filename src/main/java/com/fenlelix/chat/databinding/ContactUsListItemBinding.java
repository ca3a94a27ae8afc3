/*
 * Holds the five views of the contact_us_list_item row and offers static factories that inflate
 * that layout or attach to a view already inflated from it. The layout declares no bindable
 * variables, so the binding only gives typed access to the views. Each factory overload passes
 * R.layout.contact_us_list_item to ViewDataBinding.inflateInternal or bind, and the concrete
 * subclass hands the located views to the protected constructor.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Its fields are assigned once in the constructor and never reassigned; lyItem is the root of the
 * layout.
 */
public abstract class ContactUsListItemBinding extends ViewDataBinding { @NonNull
  public final AppCompatImageView ivItem;
  @NonNull
  public final LinearLayoutCompat lyItem;
  @NonNull
  public final LinearLayoutCompat lyItemInfo;
  @NonNull
  public final AppCompatTextView tvItem;
  @NonNull
  public final AppCompatTextView tvItemDesc;
  /**
   * Receives views that the subclass has already located; _localFieldCount is how many observable
   * fields the base class tracks.
   */
  protected ContactUsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivItem, LinearLayoutCompat lyItem, LinearLayoutCompat lyItemInfo,
      AppCompatTextView tvItem, AppCompatTextView tvItemDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItem = ivItem;
    this.lyItem = lyItem;
    this.lyItemInfo = lyItemInfo;
    this.tvItem = tvItem;
    this.tvItemDesc = tvItemDesc;
  }

  @NonNull
  public static ContactUsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the new view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactUsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactUsListItemBinding>inflateInternal(inflater, R.layout.contact_us_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ContactUsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactUsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<ContactUsListItemBinding>inflateInternal(inflater, R.layout.contact_us_list_item, null, false, component);
  }

  public static ContactUsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactUsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a contact_us_list_item layout for this lookup and cast to
    // succeed.
    return (ContactUsListItemBinding)bind(component, view, R.layout.contact_us_list_item);
  }
}
