package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelix.chat.R;

/**
 * Typed handle to the views of fragment_media_document, the document tab of the chat media
 * screen.
 */
public abstract class FragmentMediaDocumentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDoc;

  protected FragmentMediaDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDoc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDoc = rvDoc;
  }

  @NonNull
  public static FragmentMediaDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMediaDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMediaDocumentBinding>inflateInternal(inflater, R.layout.fragment_media_document, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMediaDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMediaDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMediaDocumentBinding>inflateInternal(inflater, R.layout.fragment_media_document, null, false, component);
  }

  public static FragmentMediaDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMediaDocumentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMediaDocumentBinding)bind(component, view, R.layout.fragment_media_document);
  }
}
