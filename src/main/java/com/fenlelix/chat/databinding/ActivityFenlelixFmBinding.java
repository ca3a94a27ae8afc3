/*
 * Exposes the two views of activity_fenlelix_fm as final fields. Every factory method routes to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind under R.layout.activity_fenlelix_fm.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding for activity_fenlelix_fm: back and the player view of the FM stream.
 */
public abstract class ActivityFenlelixFmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * ExoPlayer's PlayerView shows nothing until a player is attached with setPlayer.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * ActivityFenlelixFmBindingImpl passes 0 as _localFieldCount, so no observable field is tracked.
   */
  protected ActivityFenlelixFmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityFenlelixFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFenlelixFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<ActivityFenlelixFmBinding>inflateInternal(inflater, R.layout.activity_fenlelix_fm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFenlelixFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFenlelixFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent; the caller places getRoot().
    return ViewDataBinding.<ActivityFenlelixFmBinding>inflateInternal(inflater, R.layout.activity_fenlelix_fm, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_fenlelix_fm layout.
   */
  public static ActivityFenlelixFmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFenlelixFmBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that is already inflated instead of creating a new one.
    return (ActivityFenlelixFmBinding)bind(component, view, R.layout.activity_fenlelix_fm);
  }
}
