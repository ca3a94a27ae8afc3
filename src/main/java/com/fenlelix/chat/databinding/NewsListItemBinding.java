/*
 * Gives typed, final references to the six views of the news row layout, so callers can fill them
 * without looking views up by id. NewsListItemBindingImpl finds each view through its slot table
 * and passes them to the protected constructor. The static inflate and bind methods are the entry
 * points. Each overload without a component argument supplies DataBindingUtil's default component
 * and forwards to its deprecated twin, which passes R.layout.news_list_item to ViewDataBinding.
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
 * Typed access to the views of news_list_item, one news row; the root lyNews is the click target
 * for the whole row.
 */
public abstract class NewsListItemBinding extends ViewDataBinding {
  @NonNull
  public final View dividerNews;

  @NonNull
  public final AppCompatImageView ivNewsBanner;

  @NonNull
  public final LinearLayoutCompat lyNews;

  @NonNull
  public final AppCompatTextView tvNewsDate;

  @NonNull
  public final AppCompatTextView tvNewsDescription;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  /**
   * Parameters come in alphabetical order of field name, not slot order, so the Impl passes
   * bindings[5] as dividerNews and bindings[0], the root, as lyNews.
   */
  protected NewsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerNews, AppCompatImageView ivNewsBanner, LinearLayoutCompat lyNews,
      AppCompatTextView tvNewsDate, AppCompatTextView tvNewsDescription,
      AppCompatTextView tvNewsTitle) {
    // The Impl passes 0 as the local field count, so the base class watches no observable fields
    // for this row.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerNews = dividerNews;
    this.ivNewsBanner = ivNewsBanner;
    this.lyNews = lyNews;
    this.tvNewsDate = tvNewsDate;
    this.tvNewsDescription = tvNewsDescription;
    this.tvNewsTitle = tvNewsTitle;
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the row to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsListItemBinding>inflateInternal(inflater, R.layout.news_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no layout params come from a parent, and the new row is attached nowhere.
    return ViewDataBinding.<NewsListItemBinding>inflateInternal(inflater, R.layout.news_list_item, null, false, component);
  }

  public static NewsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding.bind builds for the view, and the result
    // is cast to this type.
    return (NewsListItemBinding)bind(component, view, R.layout.news_list_item);
  }
}
