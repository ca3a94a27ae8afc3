/*
 * Holds one final reference, tvCategory, to the text view of the category header layout.
 * NewsListItemTitleBindingImpl finds it in slot 1 and passes it up through the protected
 * constructor. Overloads of inflate and bind without a component use DataBindingUtil's default
 * one. They forward to deprecated overloads that name R.layout.news_list_item_title.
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
 * Typed access to the views of news_list_item_title, a news category header row. NewsAdapter
 * writes the title itself.
 */
public abstract class NewsListItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCategory;

  /**
   * The only view parameter is the category text; the root LinearLayoutCompat is kept privately by
   * the Impl, not here.
   */
  protected NewsListItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategory = tvCategory;
  }

  @NonNull
  public static NewsListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, LayoutInflater ignores attachToRoot, because there is no parent to join.
    return ViewDataBinding.<NewsListItemTitleBinding>inflateInternal(inflater, R.layout.news_list_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static NewsListItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the overload above called with a null root and attachToRoot false.
    return ViewDataBinding.<NewsListItemTitleBinding>inflateInternal(inflater, R.layout.news_list_item_title, null, false, component);
  }

  public static NewsListItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to create, so the cast matches it.
    return (NewsListItemTitleBinding)bind(component, view, R.layout.news_list_item_title);
  }
}
