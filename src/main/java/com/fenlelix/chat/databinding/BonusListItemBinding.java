/*
 * Gives the bonus row layout typed fields for its four views and the static ways to obtain a
 * binding. Every inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.bonus_list_item, which yields the concrete binding for that layout. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The class is abstract, so a subclass
 * constructor supplies the views after mapping them from the inflated tree.
 */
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
 * Typed access to the views of bonus_list_item, one bonus row. BonusAdapter writes every text and
 * the divider visibility itself.
 */
public abstract class BonusListItemBinding extends ViewDataBinding {
  @NonNull
  public final View dividerBonus;

  @NonNull
  public final AppCompatTextView tvBonusDate;

  @NonNull
  public final AppCompatTextView tvBonusDescription;

  @NonNull
  public final AppCompatTextView tvBonusTitle;

  /**
   * Takes the views in alphabetical field order, and a subclass must map its array slots to this
   * order.
   */
  protected BonusListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerBonus, AppCompatTextView tvBonusDate, AppCompatTextView tvBonusDescription,
      AppCompatTextView tvBonusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBonus = dividerBonus;
    this.tvBonusDate = tvBonusDate;
    this.tvBonusDescription = tvBonusDescription;
    this.tvBonusTitle = tvBonusTitle;
  }

  @NonNull
  public static BonusListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BonusListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated row is attached under root only when attachToRoot is true, and the result is
    // cast to this type.
    return ViewDataBinding.<BonusListItemBinding>inflateInternal(inflater, R.layout.bonus_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BonusListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BonusListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<BonusListItemBinding>inflateInternal(inflater, R.layout.bonus_list_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated bonus_list_item layout, not one of its children.
   */
  public static BonusListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BonusListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BonusListItemBinding)bind(component, view, R.layout.bonus_list_item);
  }
}
