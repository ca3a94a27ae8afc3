/*
 * Holds the four views of the country_list_item row (checkbox, flag image, name text and the root
 * layout) and offers static factories that inflate that layout or attach to a view already
 * inflated from it. No bindable variables are declared, so the binding only gives typed access to
 * the views. Every factory overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.country_list_item.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Its fields are assigned once in the constructor; lyCountry is the root of the layout.
 */
public abstract class CountryListItemBinding extends ViewDataBinding { @NonNull
  public final AppCompatCheckBox cbCountry;
  @NonNull
  public final AppCompatImageView ivCountryFlag;
  @NonNull
  public final RelativeLayout lyCountry;
  @NonNull
  public final AppCompatTextView tvCountryName;
  /**
   * Receives views that the subclass has already located; _localFieldCount is how many observable
   * fields the base class tracks.
   */
  protected CountryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbCountry, AppCompatImageView ivCountryFlag, RelativeLayout lyCountry,
      AppCompatTextView tvCountryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCountry = cbCountry;
    this.ivCountryFlag = ivCountryFlag;
    this.lyCountry = lyCountry;
    this.tvCountryName = tvCountryName;
  }

  @NonNull
  public static CountryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the new view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CountryListItemBinding>inflateInternal(inflater, R.layout.country_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CountryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<CountryListItemBinding>inflateInternal(inflater, R.layout.country_list_item, null, false, component);
  }

  public static CountryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a country_list_item layout for this lookup and cast to succeed.
    return (CountryListItemBinding)bind(component, view, R.layout.country_list_item);
  }
}
