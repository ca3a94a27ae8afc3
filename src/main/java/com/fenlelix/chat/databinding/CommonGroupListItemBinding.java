/*
 * Holds the five views of the common_group_list_item layout and a nullable ChatRoom variable, and
 * offers static factories that inflate that layout or attach to a view already inflated from it.
 * Each factory passes R.layout.common_group_list_item to ViewDataBinding.inflateInternal or bind,
 * and the concrete subclass hands the located views to the protected constructor. setChatroom is
 * abstract, so whether storing a room schedules a rebind is decided by the subclass; getChatroom
 * returns the last stored room.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.fenlelix.chat.home.model.ChatRoom;
import com.github.florent37.shapeofview.shapes.CircleView;

public abstract class CommonGroupListItemBinding extends ViewDataBinding { @NonNull
  public final AppCompatImageView dialogAvatar;
  @NonNull
  public final ConstraintLayout dialogContainer;
  @NonNull
  public final AppCompatTextView dialogName;
  @NonNull
  public final CircleView layoutAvatar;
  @NonNull
  public final AppCompatTextView membersList;
  /**
   * Last room passed to setChatroom; it stays null until set.
   */
  @Bindable
  protected ChatRoom mChatroom;
  /**
   * Receives views that the subclass has already located; dialogContainer is the root of the
   * layout.
   */
  protected CommonGroupListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dialogAvatar, ConstraintLayout dialogContainer,
      AppCompatTextView dialogName, CircleView layoutAvatar, AppCompatTextView membersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogAvatar = dialogAvatar;
    this.dialogContainer = dialogContainer;
    this.dialogName = dialogName;
    this.layoutAvatar = layoutAvatar;
    this.membersList = membersList;
  }

  public abstract void setChatroom(@Nullable ChatRoom chatroom);

  @Nullable
  public ChatRoom getChatroom() {
    return mChatroom;
  }

  @NonNull
  public static CommonGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the new view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed through unchanged to the inflation call.
    return ViewDataBinding.<CommonGroupListItemBinding>inflateInternal(inflater, R.layout.common_group_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CommonGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<CommonGroupListItemBinding>inflateInternal(inflater, R.layout.common_group_list_item, null, false, component);
  }

  public static CommonGroupListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonGroupListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a common_group_list_item layout for this lookup and cast to
    // succeed.
    return (CommonGroupListItemBinding)bind(component, view, R.layout.common_group_list_item);
  }
}
