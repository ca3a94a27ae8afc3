/*
 * Holds typed references to the eight views of activity_create_group_select_contact, and provides
 * the inflate and bind entry points for that layout. The layout declares no variables, so the
 * class has no viewmodel setter or getter; the views are its whole surface. Each inflate overload
 * ends in ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind,
 * both keyed by R.layout.activity_create_group_select_contact. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.fenlelix.chat.R;

/**
 * Typed handle to the views of activity_create_group_select_contact. It has no variables;
 * CreateGroupSelectContactActivity wires every view itself.
 */
public abstract class ActivityCreateGroupSelectContactBinding extends ViewDataBinding {
  @NonNull
  public final RippleView fabForward;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * rvContacts and rvSelectedContact are separate RecyclerViews. Each needs its own adapter and
   * layout manager before it shows any items.
   */
  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvSelectedContact;

  /**
   * This is the appcompat SearchView, so its listeners must use the interfaces from
   * androidx.appcompat.widget.SearchView, not android.widget.SearchView.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Views are stored exactly as passed. Two RecyclerViews and two image views share a type, so if
   * a caller swaps them the code still compiles but binds the wrong views.
   */
  protected ActivityCreateGroupSelectContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RippleView fabForward, AppCompatImageView ivBack,
      AppCompatImageView ivFilter, ConstraintLayout rootLayout, RecyclerView rvContacts,
      RecyclerView rvSelectedContact, SearchView searchView, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabForward = fabForward;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.rootLayout = rootLayout;
    this.rvContacts = rvContacts;
    this.rvSelectedContact = rvSelectedContact;
    this.searchView = searchView;
    this.title = title;
  }

  @NonNull
  public static ActivityCreateGroupSelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the result is attached to root only if attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateGroupSelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to the new view tree.
    return ViewDataBinding.<ActivityCreateGroupSelectContactBinding>inflateInternal(inflater, R.layout.activity_create_group_select_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateGroupSelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateGroupSelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is created without a parent, so the caller places getRoot() itself.
    return ViewDataBinding.<ActivityCreateGroupSelectContactBinding>inflateInternal(inflater, R.layout.activity_create_group_select_contact, null, false, component);
  }

  public static ActivityCreateGroupSelectContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCreateGroupSelectContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an already-inflated view tree of this layout instead of creating new views.
    return (ActivityCreateGroupSelectContactBinding)bind(component, view, R.layout.activity_create_group_select_contact);
  }
}
