/*
 * Holds typed references to the image and two text views of media_document_list_item, plus the
 * factories that build the binding. The short overloads supply DataBindingUtil's default component
 * and forward to the long ones, which give the layout id to the runtime. The runtime creates the
 * Impl, whose constructor fills the three final fields from its mapped array. The binding carries
 * no data, so callers set the views' content themselves.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Typed handle to the views of media_document_list_item, one document row.
 */
public abstract class MediaDocumentListItemBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, the iv_image id.
   */
  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * Filled from slot 3, the tVType id; the Impl passes it second, ahead of tvName from slot 2.
   */
  @NonNull
  public final AppCompatTextView tVType;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * The local field count is handed on unchanged; the Impl passes 0.
   */
  protected MediaDocumentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImage, AppCompatTextView tVType, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tVType = tVType;
    this.tvName = tvName;
  }

  @NonNull
  public static MediaDocumentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MediaDocumentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the view stays detached.
    return ViewDataBinding.<MediaDocumentListItemBinding>inflateInternal(inflater, R.layout.media_document_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MediaDocumentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MediaDocumentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller must add the returned root to a tree.
    return ViewDataBinding.<MediaDocumentListItemBinding>inflateInternal(inflater, R.layout.media_document_list_item, null, false, component);
  }

  public static MediaDocumentListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MediaDocumentListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MediaDocumentListItemBinding)bind(component, view, R.layout.media_document_list_item);
  }
}
