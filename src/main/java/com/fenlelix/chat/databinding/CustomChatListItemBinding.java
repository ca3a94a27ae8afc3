/*
 * Gives typed access to the seventeen views of the custom_chat_list_item layout. It declares no
 * bindable variables, so callers fill the views themselves once they hold an instance. There are
 * two ways to get one: the inflate overloads inflate this layout, and bind attaches to a view
 * already inflated from it. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the overloads taking it as Object, which call into ViewDataBinding with
 * this layout's resource id. Each field is set once in the constructor.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.github.florent37.shapeofview.shapes.CircleView;

public abstract class CustomChatListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dialogAvatar;

  /**
   * The concrete subclass fills this field with the layout's root view, so it is the same object
   * the binding treats as its root.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final AppCompatImageView dialogCountry;

  @NonNull
  public final AppCompatTextView dialogDate;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dialogDivider;

  @NonNull
  public final AppCompatTextView dialogLastMessage;

  @NonNull
  public final AppCompatTextView dialogLastMessageUser;

  @NonNull
  public final AppCompatImageView dialogLastMessageUserAvatar;

  @NonNull
  public final RelativeLayout dialogMessage;

  @NonNull
  public final AppCompatTextView dialogName;

  @NonNull
  public final AppCompatImageView dialogRank;

  @NonNull
  public final AppCompatTextView dialogUnreadBubble;

  @NonNull
  public final AppCompatImageView ivChecked;

  /**
   * Also a plain View, not an image view, so image-specific calls need a cast.
   */
  @NonNull
  public final View ivCheckedOverlay;

  @NonNull
  public final AppCompatImageView ivMsgStatus;

  @NonNull
  public final CircleView layoutAvatar;

  @NonNull
  public final LinearLayoutCompat llDialogName;

  /**
   * Keeps each of the seventeen views in a final field. The concrete subclass must pass them in
   * exactly this parameter order, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected CustomChatListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dialogAvatar, ConstraintLayout dialogContainer,
      AppCompatImageView dialogCountry, AppCompatTextView dialogDate, View dialogDivider,
      AppCompatTextView dialogLastMessage, AppCompatTextView dialogLastMessageUser,
      AppCompatImageView dialogLastMessageUserAvatar, RelativeLayout dialogMessage,
      AppCompatTextView dialogName, AppCompatImageView dialogRank,
      AppCompatTextView dialogUnreadBubble, AppCompatImageView ivChecked, View ivCheckedOverlay,
      AppCompatImageView ivMsgStatus, CircleView layoutAvatar, LinearLayoutCompat llDialogName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogAvatar = dialogAvatar;
    this.dialogContainer = dialogContainer;
    this.dialogCountry = dialogCountry;
    this.dialogDate = dialogDate;
    this.dialogDivider = dialogDivider;
    this.dialogLastMessage = dialogLastMessage;
    this.dialogLastMessageUser = dialogLastMessageUser;
    this.dialogLastMessageUserAvatar = dialogLastMessageUserAvatar;
    this.dialogMessage = dialogMessage;
    this.dialogName = dialogName;
    this.dialogRank = dialogRank;
    this.dialogUnreadBubble = dialogUnreadBubble;
    this.ivChecked = ivChecked;
    this.ivCheckedOverlay = ivCheckedOverlay;
    this.ivMsgStatus = ivMsgStatus;
    this.layoutAvatar = layoutAvatar;
    this.llDialogName = llDialogName;
  }

  @NonNull
  public static CustomChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Either way, root, if not
    // null, supplies layout parameters for the inflated view.
    return ViewDataBinding.<CustomChatListItemBinding>inflateInternal(inflater, R.layout.custom_chat_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root takes no layout parameters from a container and is
    // attached nowhere.
    return ViewDataBinding.<CustomChatListItemBinding>inflateInternal(inflater, R.layout.custom_chat_list_item, null, false, component);
  }

  public static CustomChatListItemBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CustomChatListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is built for view, so view must have been inflated
    // from custom_chat_list_item.
    return (CustomChatListItemBinding)bind(component, view, R.layout.custom_chat_list_item);
  }
}
