/*
 * Gives typed access to the PhotoDraweeView of popup_image and creates the binding from a
 * LayoutInflater or from an already inflated root. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.popup_image.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Binding for popup_image: the zoomable image of MyPopup.popupImageDialog.
 */
public abstract class PopupImageBinding extends ViewDataBinding {
  /**
   * A view from the photodraweeview library, set once by the subclass constructor from slot 1 of
   * its bindings array.
   */
  @NonNull
  public final PhotoDraweeView itemImage;

  /**
   * The subclass passes 0 for _localFieldCount, as this layout observes nothing.
   */
  protected PopupImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoDraweeView itemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
  }

  @NonNull
  public static PopupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupImageBinding>inflateInternal(inflater, R.layout.popup_image, root, attachToRoot, component);
  }

  @NonNull
  public static PopupImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root has no parent layout parameters
    // until the caller adds it.
    return ViewDataBinding.<PopupImageBinding>inflateInternal(inflater, R.layout.popup_image, null, false, component);
  }

  /**
   * The view must be the root of an inflated popup_image layout.
   */
  public static PopupImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupImageBinding)bind(component, view, R.layout.popup_image);
  }
}
