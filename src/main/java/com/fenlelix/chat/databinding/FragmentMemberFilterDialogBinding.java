/*
 * Holds final references to the twelve id-marked views of the member filter dialog and the static
 * inflate and bind entry points that create them. The Impl subclass finds the views by slot with
 * mapBindings and passes them up through the protected constructor, which only stores them.
 * Overloads without a component supply DataBindingUtil's default and delegate to the deprecated
 * Object-component versions, which pass the layout id to the library.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Typed handle to the views of fragment_member_filter_dialog. lyCountry and lyProduct hold only
 * the country_list_item and product_list_item rows that MemberFilterDialogFragment adds.
 */
public abstract class FragmentMemberFilterDialogBinding extends ViewDataBinding {
  /**
   * Slot 1 in the Impl's id map, the first view after the root.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * End comes before start because all fields here are in alphabetical order; in the Impl the
   * start icon is slot 8 and the end icon slot 10.
   */
  @NonNull
  public final AppCompatImageView ivJoiningDateEnd;

  @NonNull
  public final AppCompatImageView ivJoiningDateStart;

  @NonNull
  public final LinearLayout lyCountry;

  @NonNull
  public final LinearLayout lyProduct;

  @NonNull
  public final AppCompatTextView tvClearAll;

  @NonNull
  public final AppCompatTextView tvCountryAll;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final AppCompatTextView tvJoiningDateEnd;

  @NonNull
  public final AppCompatTextView tvJoiningDateReset;

  @NonNull
  public final AppCompatTextView tvJoiningDateStart;

  @NonNull
  public final AppCompatTextView tvProductAll;

  /**
   * Parameters are in alphabetical field order, so the Impl passes slots out of sequence:
   * bindings[1], then [10], then [8], and so on; swapping two same-typed arguments would still
   * compile but wire the wrong views.
   */
  protected FragmentMemberFilterDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivClose, AppCompatImageView ivJoiningDateEnd,
      AppCompatImageView ivJoiningDateStart, LinearLayout lyCountry, LinearLayout lyProduct,
      AppCompatTextView tvClearAll, AppCompatTextView tvCountryAll, AppCompatTextView tvFilter,
      AppCompatTextView tvJoiningDateEnd, AppCompatTextView tvJoiningDateReset,
      AppCompatTextView tvJoiningDateStart, AppCompatTextView tvProductAll) {
    // The Impl passes 0 for _localFieldCount, as the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivJoiningDateEnd = ivJoiningDateEnd;
    this.ivJoiningDateStart = ivJoiningDateStart;
    this.lyCountry = lyCountry;
    this.lyProduct = lyProduct;
    this.tvClearAll = tvClearAll;
    this.tvCountryAll = tvCountryAll;
    this.tvFilter = tvFilter;
    this.tvJoiningDateEnd = tvJoiningDateEnd;
    this.tvJoiningDateReset = tvJoiningDateReset;
    this.tvJoiningDateStart = tvJoiningDateStart;
    this.tvProductAll = tvProductAll;
  }

  @NonNull
  public static FragmentMemberFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMemberFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated layout to root only if attachToRoot is true; otherwise root just supplies
    // layout parameters.
    return ViewDataBinding.<FragmentMemberFilterDialogBinding>inflateInternal(inflater, R.layout.fragment_member_filter_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMemberFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters from the XML are not applied until a caller
    // adds it to a container.
    return ViewDataBinding.<FragmentMemberFilterDialogBinding>inflateInternal(inflater, R.layout.fragment_member_filter_dialog, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as a fragment's existing root.
   */
  public static FragmentMemberFilterDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMemberFilterDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMemberFilterDialogBinding)bind(component, view, R.layout.fragment_member_filter_dialog);
  }
}
