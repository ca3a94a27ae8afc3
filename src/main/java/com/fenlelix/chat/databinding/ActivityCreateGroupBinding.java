/*
 * Holds final, typed references to the eight views of activity_create_group and the viewmodel
 * variable that the layout reads. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_create_group, and
 * those build ActivityCreateGroupBindingImpl over the view tree. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The views are fixed once the constructor runs, but
 * the viewmodel can be swapped at any time through setViewmodel.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelix.chat.R;
import com.fenlelix.chat.home.vm.CreateGroupActivityViewmodel;
import com.github.florent37.shapeofview.shapes.CircleView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed handle to the views of activity_create_group plus its viewmodel. etGroupName is bound
 * both ways to viewmodel.groupName (see ActivityCreateGroupBindingImpl).
 */
public abstract class ActivityCreateGroupBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a binding always points at
   * the views of the one layout it was built over.
   */
  @NonNull
  public final AppCompatEditText etGroupName;

  @NonNull
  public final FloatingActionButton fabDone;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvParticipants;

  @NonNull
  public final AppCompatTextView tvParticipantsCount;

  @NonNull
  public final CircleView viewProfile;

  @Bindable
  protected CreateGroupActivityViewmodel mViewmodel;

  /**
   * _localFieldCount sizes the base class's table of observed fields (the subclass passes 1, for
   * groupName), so it must cover every id used with updateLiveDataRegistration.
   */
  protected ActivityCreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etGroupName, FloatingActionButton fabDone, AppCompatImageView ivAvatar,
      AppCompatImageView ivBack, ConstraintLayout rootLayout, RecyclerView rvParticipants,
      AppCompatTextView tvParticipantsCount, CircleView viewProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGroupName = etGroupName;
    this.fabDone = fabDone;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.rootLayout = rootLayout;
    this.rvParticipants = rvParticipants;
    this.tvParticipantsCount = tvParticipantsCount;
    this.viewProfile = viewProfile;
  }

  /**
   * Passing null empties the name field and drops the observer on the old groupName, because the
   * next pass registers a null LiveData and writes null text.
   */
  public abstract void setViewmodel(@Nullable CreateGroupActivityViewmodel viewmodel);

  @Nullable
  public CreateGroupActivityViewmodel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; either way, the returned
    // binding is the one attached to the new view.
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add getRoot() to the screen itself, for example with
    // setContentView.
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, null, false, component);
  }

  public static ActivityCreateGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCreateGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding over an existing view tree instead of inflating a new one.
    return (ActivityCreateGroupBinding)bind(component, view, R.layout.activity_create_group);
  }
}
