/*
 * Holds typed references to the widgets of the author-info screen, so callers reach each one
 * through a final field instead of looking it up by id. The static inflate overloads build the
 * view tree from R.layout.activity_authour_infor, and the bind overloads wrap a tree that already
 * exists. Both routes return an instance of a concrete subclass, which locates the views and
 * passes them to the protected constructor. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, and only those counterparts
 * reach the data binding layer.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelix.chat.R;
import com.github.florent37.shapeofview.shapes.CircleView;

/**
 * Being abstract, it cannot be constructed directly; instances come only from inflate or bind,
 * which resolve the layout id to a concrete subclass.
 */
public abstract class ActivityAuthourInforBinding extends ViewDataBinding {
  /**
   * Every field is final and set once in the constructor, so each reference stays tied to the tree
   * it was created with; inflating again yields a new binding rather than updating these.
   */
  @NonNull
  public final AppCompatImageView btnCall;

  @NonNull
  public final AppCompatImageView ivAccountStatus;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCountry2;

  @NonNull
  public final AppCompatImageView ivMedia;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final LinearLayoutCompat llClearChat;

  @NonNull
  public final LinearLayout lyCommonGroups;

  @NonNull
  public final LinearLayout lyMediaDocMenu;

  @NonNull
  public final ConstraintLayout lyMute;

  @NonNull
  public final LinearLayout lyPackageInfo;

  @NonNull
  public final LinearLayout lyPolicyNo;

  @NonNull
  public final AppCompatTextView mute;

  /**
   * In the paired implementation this is the tree's own root view, taken from mapping slot 0
   * rather than from an id entry.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The three RecyclerViews get no adapter or layout manager here; the holder of the binding must
   * attach them before any items show.
   */
  @NonNull
  public final RecyclerView rvCommonGroups;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final LinearLayout suspendUser;

  @NonNull
  public final SwitchCompat swMuteNotification;

  @NonNull
  public final AppCompatTextView tvAccountStatus;

  @NonNull
  public final AppCompatTextView tvChatRoomName;

  @NonNull
  public final AppCompatTextView tvCurrentPackage;

  @NonNull
  public final AppCompatTextView tvJoinDate;

  @NonNull
  public final AppCompatTextView tvLastSeen;

  @NonNull
  public final AppCompatTextView tvMemberId;

  /**
   * Typed as an image view, as is tvMoreMute; the declared type, not the prefix, decides which
   * methods can be called.
   */
  @NonNull
  public final AppCompatImageView tvMoreMedia;

  @NonNull
  public final AppCompatImageView tvMoreMute;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvNoMediaAvailable;

  @NonNull
  public final AppCompatTextView tvNumOfCommonGroup;

  @NonNull
  public final AppCompatTextView tvPolicyNo;

  @NonNull
  public final LinearLayout unsuspendUser;

  @NonNull
  public final CircleView viewProfile;

  /**
   * Parameters follow the alphabetical order of the field names. Several of them share a type, so
   * a subclass that swaps two arguments still compiles but points fields at the wrong widgets.
   */
  protected ActivityAuthourInforBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCall, AppCompatImageView ivAccountStatus, AppCompatImageView ivAvatar,
      AppCompatImageView ivBack, AppCompatImageView ivCountry2, AppCompatImageView ivMedia,
      AppCompatImageView ivMute, AppCompatImageView ivRank, LinearLayoutCompat llClearChat,
      LinearLayout lyCommonGroups, LinearLayout lyMediaDocMenu, ConstraintLayout lyMute,
      LinearLayout lyPackageInfo, LinearLayout lyPolicyNo, AppCompatTextView mute,
      ConstraintLayout rootLayout, RecyclerView rvCommonGroups, RecyclerView rvMedia,
      RecyclerView rvProduct, LinearLayout suspendUser, SwitchCompat swMuteNotification,
      AppCompatTextView tvAccountStatus, AppCompatTextView tvChatRoomName,
      AppCompatTextView tvCurrentPackage, AppCompatTextView tvJoinDate, AppCompatTextView tvLastSeen,
      AppCompatTextView tvMemberId, AppCompatImageView tvMoreMedia, AppCompatImageView tvMoreMute,
      AppCompatTextView tvNickName, AppCompatTextView tvNoMediaAvailable,
      AppCompatTextView tvNumOfCommonGroup, AppCompatTextView tvPolicyNo,
      LinearLayout unsuspendUser, CircleView viewProfile) {
    // _localFieldCount sizes the base class's table of observed fields; the paired implementation
    // passes 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.ivAccountStatus = ivAccountStatus;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCountry2 = ivCountry2;
    this.ivMedia = ivMedia;
    this.ivMute = ivMute;
    this.ivRank = ivRank;
    this.llClearChat = llClearChat;
    this.lyCommonGroups = lyCommonGroups;
    this.lyMediaDocMenu = lyMediaDocMenu;
    this.lyMute = lyMute;
    this.lyPackageInfo = lyPackageInfo;
    this.lyPolicyNo = lyPolicyNo;
    this.mute = mute;
    this.rootLayout = rootLayout;
    this.rvCommonGroups = rvCommonGroups;
    this.rvMedia = rvMedia;
    this.rvProduct = rvProduct;
    this.suspendUser = suspendUser;
    this.swMuteNotification = swMuteNotification;
    this.tvAccountStatus = tvAccountStatus;
    this.tvChatRoomName = tvChatRoomName;
    this.tvCurrentPackage = tvCurrentPackage;
    this.tvJoinDate = tvJoinDate;
    this.tvLastSeen = tvLastSeen;
    this.tvMemberId = tvMemberId;
    this.tvMoreMedia = tvMoreMedia;
    this.tvMoreMute = tvMoreMute;
    this.tvNickName = tvNickName;
    this.tvNoMediaAvailable = tvNoMediaAvailable;
    this.tvNumOfCommonGroup = tvNumOfCommonGroup;
    this.tvPolicyNo = tvPolicyNo;
    this.unsuspendUser = unsuspendUser;
    this.viewProfile = viewProfile;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout params and the
   * caller must add the view itself.
   */
  @NonNull
  public static ActivityAuthourInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthourInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated; the untyped component is forwarded to inflateInternal, which inflates
    // the layout and maps its views in one step.
    return ViewDataBinding.<ActivityAuthourInforBinding>inflateInternal(inflater, R.layout.activity_authour_infor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthourInforBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthourInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityAuthourInforBinding>inflateInternal(inflater, R.layout.activity_authour_infor, null, false, component);
  }

  public static ActivityAuthourInforBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_authour_infor; the cast in the
    // overload below assumes that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthourInforBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAuthourInforBinding)bind(component, view, R.layout.activity_authour_infor);
  }
}
