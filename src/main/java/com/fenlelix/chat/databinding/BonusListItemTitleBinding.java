/*
 * Gives the bonus category header layout a typed field for its one text view, plus static
 * factories that inflate the layout or bind an existing view. Each overload funnels into a
 * ViewDataBinding call keyed by R.layout.bonus_list_item_title and fills in
 * DataBindingUtil.getDefaultComponent() when no component is passed. The concrete binding for that
 * layout supplies tvCategory through the protected constructor.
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
 * Typed access to the views of bonus_list_item_title, a bonus category header row. BonusAdapter
 * writes the title itself.
 */
public abstract class BonusListItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCategory;

  protected BonusListItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategory = tvCategory;
  }

  @NonNull
  public static BonusListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BonusListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated header is added to root. In either case the
    // header's own root is the binding root.
    return ViewDataBinding.<BonusListItemTitleBinding>inflateInternal(inflater, R.layout.bonus_list_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static BonusListItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BonusListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach leaves the view detached, for a caller such as a list adapter
    // to add.
    return ViewDataBinding.<BonusListItemTitleBinding>inflateInternal(inflater, R.layout.bonus_list_item_title, null, false, component);
  }

  /**
   * Works only on the root view of this layout, not on tvCategory or another child.
   */
  public static BonusListItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BonusListItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (BonusListItemTitleBinding)bind(component, view, R.layout.bonus_list_item_title);
  }
}
