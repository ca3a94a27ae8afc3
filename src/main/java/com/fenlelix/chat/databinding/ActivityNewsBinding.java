/*
 * Holds final references to four views of activity_news, set once by the subclass constructor. The
 * inflate overloads resolve to inflateInternal with R.layout.activity_news and use
 * DataBindingUtil's default component when none is given. bind wraps a view that is already
 * inflated.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlelix.chat.R;

/**
 * Typed access to the views of activity_news, the news list. NewsActivity fills the list and
 * toggles the empty state itself.
 */
public abstract class ActivityNewsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat lyNoNews;

  /**
   * This SwipeRefreshLayout fills slot 2 and is not the top view; the top ConstraintLayout stays
   * private to the subclass.
   */
  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final RecyclerView rvNews;

  /**
   * Parameters are in alphabetical field order and must match the subclass's casts of slots 1, 4,
   * 2 and 3.
   */
  protected ActivityNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, LinearLayoutCompat lyNoNews, SwipeRefreshLayout rootLayout,
      RecyclerView rvNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.lyNoNews = lyNoNews;
    this.rootLayout = rootLayout;
    this.rvNews = rvNews;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the top view; the tree is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Substitutes the default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned tree is detached.
    return ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, null, false, component);
  }

  /**
   * Binds an already inflated activity_news tree with the default component instead of inflating a
   * new one.
   */
  public static ActivityNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base bind creates for R.layout.activity_news.
    return (ActivityNewsBinding)bind(component, view, R.layout.activity_news);
  }
}
