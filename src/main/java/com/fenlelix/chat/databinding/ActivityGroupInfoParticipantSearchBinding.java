/*
 * Holds typed, final references to the views of the group participant search screen plus one
 * bindable GroupInfoParticipantSearchViewModel variable. It also offers factories that inflate or
 * bind the activity_group_info_participant_search layout. Each inflate overload ends in
 * inflateInternal and each bind overload in the library's bind lookup, both with that resource, so
 * the returned object is a concrete subclass whose constructor filled the view fields.
 * setViewmodel is abstract, so the subclass decides what storing a model does, and getViewmodel
 * only reads the protected field.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelix.chat.R;
import com.fenlelix.chat.home.vm.GroupInfoParticipantSearchViewModel;

public abstract class ActivityGroupInfoParticipantSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvParticipants;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * This field is written only by the subclass's setViewmodel. It stays null until a model is set,
   * which is why the getter is marked nullable.
   */
  @Bindable
  protected GroupInfoParticipantSearchViewModel mViewmodel;

  protected ActivityGroupInfoParticipantSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack, RelativeLayout layoutHeader,
      ConstraintLayout rootLayout, RecyclerView rvParticipants, SearchView searchView,
      AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layoutHeader = layoutHeader;
    this.rootLayout = rootLayout;
    this.rvParticipants = rvParticipants;
    this.searchView = searchView;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * The concrete subclass implements this method. setVariable routes the viewmodel variable id
   * here, so both paths end up storing the same field.
   */
  public abstract void setViewmodel(@Nullable GroupInfoParticipantSearchViewModel
      groupInfoParticipantSearchViewModel);

  @Nullable
  public GroupInfoParticipantSearchViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityGroupInfoParticipantSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupInfoParticipantSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupInfoParticipantSearchBinding>inflateInternal(inflater, R.layout.activity_group_info_participant_search, root, attachToRoot, component);
  }

  /**
   * With no parent given, the root is inflated detached. Parent layout parameters are not applied,
   * and the caller must attach the view itself.
   */
  @NonNull
  public static ActivityGroupInfoParticipantSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupInfoParticipantSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupInfoParticipantSearchBinding>inflateInternal(inflater, R.layout.activity_group_info_participant_search, null, false, component);
  }

  public static ActivityGroupInfoParticipantSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupInfoParticipantSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the resource id so the library builds the binding for this layout. The view should
    // come from that layout for the cast to hold.
    return (ActivityGroupInfoParticipantSearchBinding)bind(component, view, R.layout.activity_group_info_participant_search);
  }
}
