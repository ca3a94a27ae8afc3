/*
 * Holds typed references to the twenty views of activity_groupinfo and to the GroupInfoViewmodel
 * variable that the layout declares. The views are fixed by the constructor. The viewmodel lives
 * in the @Bindable mViewmodel: a subclass sets it through setViewmodel, and getViewmodel reads it.
 * Callers obtain instances through the static inflate and bind helpers. These pass
 * R.layout.activity_groupinfo to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and fill
 * in DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelix.chat.R;
import com.fenlelix.chat.home.vm.GroupInfoViewmodel;

/**
 * Typed handle to the views of activity_groupinfo plus its viewmodel.
 */
public abstract class ActivityGroupinfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView changeAvatar;

  @NonNull
  public final LinearLayout deleteGroup;

  @NonNull
  public final LinearLayout exitGroup;

  /**
   * groupName is an AppCompatTextView that shows text. It is not the groupName LiveData of
   * CreateGroupActivityViewmodel.
   */
  @NonNull
  public final AppCompatTextView groupName;

  @NonNull
  public final AppCompatImageView groupNameOpt;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * llClearChat is a LinearLayoutCompat, while the other ll views are plain LinearLayouts, so a
   * cast to LinearLayoutCompat only works for this one.
   */
  @NonNull
  public final LinearLayoutCompat llClearChat;

  @NonNull
  public final LinearLayout llGroupName;

  @NonNull
  public final LinearLayout llNewContact;

  @NonNull
  public final LinearLayout llSearchParticipants;

  @NonNull
  public final LinearLayout lyMediaDocMenu;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final RecyclerView rvParticipants;

  /**
   * A CompoundButton's checked listener also fires when setChecked is called from code, so
   * restoring a saved state can trigger the same handler as a tap.
   */
  @NonNull
  public final SwitchCompat swMuteNotification;

  @NonNull
  public final AppCompatTextView tvChatRoomName;

  @NonNull
  public final AppCompatTextView tvCreatedBy;

  @NonNull
  public final AppCompatTextView tvNoMediaAvailable;

  @NonNull
  public final AppCompatTextView tvParticipantsCount;

  @Bindable
  protected GroupInfoViewmodel mViewmodel;

  /**
   * Parameters come in alphabetical order of field name. Six LinearLayouts, four image views and
   * five text views share types, so a caller that swaps two of them still compiles but binds the
   * wrong views.
   */
  protected ActivityGroupinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView changeAvatar, LinearLayout deleteGroup, LinearLayout exitGroup,
      AppCompatTextView groupName, AppCompatImageView groupNameOpt, AppCompatImageView ivAvatar,
      AppCompatImageView ivBack, LinearLayoutCompat llClearChat, LinearLayout llGroupName,
      LinearLayout llNewContact, LinearLayout llSearchParticipants, LinearLayout lyMediaDocMenu,
      ConstraintLayout rootLayout, RecyclerView rvMedia, RecyclerView rvParticipants,
      SwitchCompat swMuteNotification, AppCompatTextView tvChatRoomName,
      AppCompatTextView tvCreatedBy, AppCompatTextView tvNoMediaAvailable,
      AppCompatTextView tvParticipantsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeAvatar = changeAvatar;
    this.deleteGroup = deleteGroup;
    this.exitGroup = exitGroup;
    this.groupName = groupName;
    this.groupNameOpt = groupNameOpt;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llClearChat = llClearChat;
    this.llGroupName = llGroupName;
    this.llNewContact = llNewContact;
    this.llSearchParticipants = llSearchParticipants;
    this.lyMediaDocMenu = lyMediaDocMenu;
    this.rootLayout = rootLayout;
    this.rvMedia = rvMedia;
    this.rvParticipants = rvParticipants;
    this.swMuteNotification = swMuteNotification;
    this.tvChatRoomName = tvChatRoomName;
    this.tvCreatedBy = tvCreatedBy;
    this.tvNoMediaAvailable = tvNoMediaAvailable;
    this.tvParticipantsCount = tvParticipantsCount;
  }

  /**
   * Abstract; the concrete subclass decides how the viewmodel reaches the views.
   */
  public abstract void setViewmodel(@Nullable GroupInfoViewmodel viewmodel);

  @Nullable
  public GroupInfoViewmodel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityGroupinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGroupinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to the new view tree.
    return ViewDataBinding.<ActivityGroupinfoBinding>inflateInternal(inflater, R.layout.activity_groupinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller adds getRoot() to the screen.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGroupinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so no parent layout params are applied.
    return ViewDataBinding.<ActivityGroupinfoBinding>inflateInternal(inflater, R.layout.activity_groupinfo, null, false, component);
  }

  public static ActivityGroupinfoBinding bind(@NonNull View view) {
    // Wraps an already-inflated activity_groupinfo tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityGroupinfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding class is looked up from the layout id, then cast to this type.
    return (ActivityGroupinfoBinding)bind(component, view, R.layout.activity_groupinfo);
  }
}
