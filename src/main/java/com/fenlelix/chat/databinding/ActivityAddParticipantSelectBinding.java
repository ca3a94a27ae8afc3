/*
 * Gives typed, non-null access to five views of activity_add_participant_select: a floating action
 * button, a back icon, two recycler views and a search view. The static inflate overloads all
 * reach ViewDataBinding.inflateInternal with that layout id, and the bind overloads look up the
 * binding for an already inflated root. The views are passed into the protected constructor, which
 * stores each one in a final field. The layout has no variables.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelix.chat.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed handle to the views of activity_add_participant_select.
 */
public abstract class ActivityAddParticipantSelectBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor and never reassigned.
   */
  @NonNull
  public final FloatingActionButton addContacts;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvContacts;

  /**
   * A separate list from rvContacts; the subclass fills it from slot 3, while rvContacts comes
   * from slot 4.
   */
  @NonNull
  public final RecyclerView rvSelectedContact;

  @NonNull
  public final SearchView searchView;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable objects are tracked.
   */
  protected ActivityAddParticipantSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addContacts, AppCompatImageView ivBack,
      RecyclerView rvContacts, RecyclerView rvSelectedContact, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContacts = addContacts;
    this.ivBack = ivBack;
    this.rvContacts = rvContacts;
    this.rvSelectedContact = rvSelectedContact;
    this.searchView = searchView;
  }

  @NonNull
  public static ActivityAddParticipantSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot true, the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddParticipantSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what is inflated; the result is cast to this type.
    return ViewDataBinding.<ActivityAddParticipantSelectBinding>inflateInternal(inflater, R.layout.activity_add_participant_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddParticipantSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddParticipantSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root gets no layout params from a parent.
    return ViewDataBinding.<ActivityAddParticipantSelectBinding>inflateInternal(inflater, R.layout.activity_add_participant_select, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_add_participant_select layout.
   */
  public static ActivityAddParticipantSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddParticipantSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this view belongs to activity_add_participant_select.
    return (ActivityAddParticipantSelectBinding)bind(component, view, R.layout.activity_add_participant_select);
  }
}
