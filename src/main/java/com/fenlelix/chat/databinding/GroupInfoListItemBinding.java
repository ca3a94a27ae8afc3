/*
 * Exposes typed references to the twelve id-bearing views of the group_info_list_item layout,
 * among them a shapeofview CircleView and several AppCompat widgets. No layout variable is
 * declared, and the root view has no public field of its own; it is reached through getRoot().
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.group_info_list_item. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.github.florent37.shapeofview.shapes.CircleView;

public abstract class GroupInfoListItemBinding extends ViewDataBinding {
  /**
   * Refers to the view with id iv_country_2, slot 5 in the subclass's mapping.
   */
  @NonNull
  public final AppCompatImageView ivCountry2;

  @NonNull
  public final AppCompatImageView ivForwardMore;

  @NonNull
  public final AppCompatImageView ivParticipantAvatar;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final LinearLayoutCompat llName;

  @NonNull
  public final LinearLayout lyPermissionStatus;

  @NonNull
  public final RelativeLayout lyYouForwardMore;

  @NonNull
  public final AppCompatTextView tvAdmin;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvYou;

  /**
   * Holds slot 1, a CircleView. Its parent is the ConstraintLayout root, which is not exposed
   * here.
   */
  @NonNull
  public final CircleView viewProfile;

  /**
   * Parameters come in alphabetical field order, not layout order, so the subclass picks its
   * bindings slots to match. A new view has to be inserted at the same position in both lists.
   */
  protected GroupInfoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCountry2, AppCompatImageView ivForwardMore,
      AppCompatImageView ivParticipantAvatar, AppCompatImageView ivRank,
      LinearLayoutCompat llName, LinearLayout lyPermissionStatus, RelativeLayout lyYouForwardMore,
      AppCompatTextView tvAdmin, AppCompatTextView tvId, AppCompatTextView tvName,
      AppCompatTextView tvYou, CircleView viewProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCountry2 = ivCountry2;
    this.ivForwardMore = ivForwardMore;
    this.ivParticipantAvatar = ivParticipantAvatar;
    this.ivRank = ivRank;
    this.llName = llName;
    this.lyPermissionStatus = lyPermissionStatus;
    this.lyYouForwardMore = lyYouForwardMore;
    this.tvAdmin = tvAdmin;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvYou = tvYou;
    this.viewProfile = viewProfile;
  }

  @NonNull
  public static GroupInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupInfoListItemBinding>inflateInternal(inflater, R.layout.group_info_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static GroupInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no container layout parameters and stays
    // unattached.
    return ViewDataBinding.<GroupInfoListItemBinding>inflateInternal(inflater, R.layout.group_info_list_item, null, false, component);
  }

  public static GroupInfoListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupInfoListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated group_info_list_item layout, otherwise
    // the cast does not hold.
    return (GroupInfoListItemBinding)bind(component, view, R.layout.group_info_list_item);
  }
}
