/*
 * Wraps the thumbnail item layout with one final image view reference, ivImage, set once by the
 * protected constructor of a concrete subclass. Callers get an instance by inflating a new view or
 * by binding an existing one. Each overload without a component supplies DataBindingUtil's default
 * component. It then forwards to a deprecated overload that passes
 * R.layout.pix_selected_horizontal_item to ViewDataBinding.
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

/**
 * Binding for pix_selected_horizontal_item, a thumbnail of the preview screens' selection
 * strip.
 */
public abstract class PixSelectedHorizontalItemBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, so it stays tied to the same inflated view for the
   * binding's whole life.
   */
  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * The local field count goes straight to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected PixSelectedHorizontalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static PixSelectedHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PixSelectedHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, LayoutInflater adds the thumbnail to root;
    // otherwise root only supplies layout params.
    return ViewDataBinding.<PixSelectedHorizontalItemBinding>inflateInternal(inflater, R.layout.pix_selected_horizontal_item, root, attachToRoot, component);
  }

  @NonNull
  public static PixSelectedHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PixSelectedHorizontalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and no attach mean the thumbnail gets no parent layout params until something
    // adds it to a parent.
    return ViewDataBinding.<PixSelectedHorizontalItemBinding>inflateInternal(inflater, R.layout.pix_selected_horizontal_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated pix_selected_horizontal_item layout.
   */
  public static PixSelectedHorizontalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PixSelectedHorizontalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id making the base bind create a binding of this type.
    return (PixSelectedHorizontalItemBinding)bind(component, view, R.layout.pix_selected_horizontal_item);
  }
}
