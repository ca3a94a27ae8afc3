/*
 * Holds typed, final references to the views of the group participant settings screen, and offers
 * factories that inflate or bind the activity_group_info_participant_settings layout. The
 * protected constructor takes the 25 views in a fixed order and copies each into its public field,
 * so a subclass must pass them in exactly that order. Swapping two arguments of the same type
 * would still compile but would point the fields at the wrong views. Each inflate overload ends in
 * inflateInternal with this layout, and each bind overload ends in the library's bind lookup,
 * using DataBindingUtil's default component when none is given. No bindable variable is declared.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

public abstract class ActivityGroupInfoParticipantSettingsBinding extends ViewDataBinding {
  /**
   * The eight image views are typed as AppCompatImageView. The views under these ids in the layout
   * must be that class or a subclass of it, or the subclass's casts fail.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivChatRoomCountry;

  @NonNull
  public final AppCompatImageView ivChatRoomRank;

  @NonNull
  public final AppCompatImageView ivMenuInfo;

  @NonNull
  public final AppCompatImageView ivMenuMute;

  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final AppCompatImageView ivSuspend;

  /**
   * Typed as plain View, so any view class in the layout fits here. Only View methods are
   * available without a further cast.
   */
  @NonNull
  public final View linInfo;

  @NonNull
  public final View linMute;

  @NonNull
  public final View linRemove;

  @NonNull
  public final View linSuspend;

  /**
   * The seven ConstraintLayout fields, rootLayout among them, follow the same casting rule. Hiding
   * one of them also hides every view it contains.
   */
  @NonNull
  public final ConstraintLayout lyMenuAuthorizeTire2Host;

  @NonNull
  public final ConstraintLayout lyMenuInfo;

  @NonNull
  public final ConstraintLayout lyMenuMute;

  @NonNull
  public final ConstraintLayout lyMenuSuspend;

  @NonNull
  public final ConstraintLayout menuRemoveFromGroup;

  @NonNull
  public final ConstraintLayout menuSendMessage;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The six text views are AppCompatTextView. This binding declares no variable, so their text
   * changes only when code sets it directly.
   */
  @NonNull
  public final AppCompatTextView tvAuthorizeTire2Host;

  @NonNull
  public final AppCompatTextView tvChatRoomName;

  @NonNull
  public final AppCompatTextView tvMenuInfo;

  @NonNull
  public final AppCompatTextView tvMenuMute;

  @NonNull
  public final AppCompatTextView tvSendMsg;

  @NonNull
  public final AppCompatTextView tvSuspend;

  protected ActivityGroupInfoParticipantSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack, AppCompatImageView ivChatRoomCountry,
      AppCompatImageView ivChatRoomRank, AppCompatImageView ivMenuInfo,
      AppCompatImageView ivMenuMute, AppCompatImageView ivRemove, AppCompatImageView ivSend,
      AppCompatImageView ivSuspend, View linInfo, View linMute, View linRemove, View linSuspend,
      ConstraintLayout lyMenuAuthorizeTire2Host, ConstraintLayout lyMenuInfo,
      ConstraintLayout lyMenuMute, ConstraintLayout lyMenuSuspend,
      ConstraintLayout menuRemoveFromGroup, ConstraintLayout menuSendMessage,
      ConstraintLayout rootLayout, AppCompatTextView tvAuthorizeTire2Host,
      AppCompatTextView tvChatRoomName, AppCompatTextView tvMenuInfo, AppCompatTextView tvMenuMute,
      AppCompatTextView tvSendMsg, AppCompatTextView tvSuspend) {
    // _localFieldCount goes to the base class before any field is assigned, since Java requires
    // the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivChatRoomCountry = ivChatRoomCountry;
    this.ivChatRoomRank = ivChatRoomRank;
    this.ivMenuInfo = ivMenuInfo;
    this.ivMenuMute = ivMenuMute;
    this.ivRemove = ivRemove;
    this.ivSend = ivSend;
    this.ivSuspend = ivSuspend;
    this.linInfo = linInfo;
    this.linMute = linMute;
    this.linRemove = linRemove;
    this.linSuspend = linSuspend;
    this.lyMenuAuthorizeTire2Host = lyMenuAuthorizeTire2Host;
    this.lyMenuInfo = lyMenuInfo;
    this.lyMenuMute = lyMenuMute;
    this.lyMenuSuspend = lyMenuSuspend;
    this.menuRemoveFromGroup = menuRemoveFromGroup;
    this.menuSendMessage = menuSendMessage;
    this.rootLayout = rootLayout;
    this.tvAuthorizeTire2Host = tvAuthorizeTire2Host;
    this.tvChatRoomName = tvChatRoomName;
    this.tvMenuInfo = tvMenuInfo;
    this.tvMenuMute = tvMenuMute;
    this.tvSendMsg = tvSendMsg;
    this.tvSuspend = tvSuspend;
  }

  @NonNull
  public static ActivityGroupInfoParticipantSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupInfoParticipantSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupInfoParticipantSettingsBinding>inflateInternal(inflater, R.layout.activity_group_info_participant_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupInfoParticipantSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component. Like the two-argument form, it inflates without a
    // parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupInfoParticipantSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupInfoParticipantSettingsBinding>inflateInternal(inflater, R.layout.activity_group_info_participant_settings, null, false, component);
  }

  public static ActivityGroupInfoParticipantSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupInfoParticipantSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds for a view from this layout, because the resource id passed here selects
    // which binding class the library creates.
    return (ActivityGroupInfoParticipantSettingsBinding)bind(component, view, R.layout.activity_group_info_participant_settings);
  }
}
