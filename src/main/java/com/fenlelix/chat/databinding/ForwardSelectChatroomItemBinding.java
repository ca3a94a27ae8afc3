/*
 * Gives typed access to the eight views of forward_select_chatroom_item and holds one bindable
 * ChatRoom value named chatroom. The views are fixed at construction. The chatroom is set through
 * the abstract setChatroom, which a concrete subclass must implement, and read back through
 * getChatroom. Instances come from the inflate overloads, which inflate this layout, or from bind,
 * which attaches to a view already inflated from it. The overloads without a component supply
 * DataBindingUtil's default component and forward to those taking it as Object.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.fenlelix.chat.home.model.ChatRoom;
import com.github.florent37.shapeofview.shapes.CircleView;

public abstract class ForwardSelectChatroomItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dialogAvatar;

  /**
   * A RelativeLayout here, while the chat list item's dialogContainer is a ConstraintLayout, so
   * code shared between the two must not assume one container type.
   */
  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final AppCompatImageView dialogCountry;

  @NonNull
  public final AppCompatTextView dialogName;

  @NonNull
  public final AppCompatImageView dialogRank;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final CircleView layoutAvatar;

  @NonNull
  public final LinearLayoutCompat llDialogName;

  /**
   * Current chatroom. It is null until setChatroom stores one and changes only through that
   * method.
   */
  @Bindable
  protected ChatRoom mChatroom;

  /**
   * Stores the eight views in final fields; the concrete subclass must pass them in exactly this
   * parameter order.
   */
  protected ForwardSelectChatroomItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView dialogAvatar, RelativeLayout dialogContainer,
      AppCompatImageView dialogCountry, AppCompatTextView dialogName, AppCompatImageView dialogRank,
      AppCompatImageView ivSelected, CircleView layoutAvatar, LinearLayoutCompat llDialogName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogAvatar = dialogAvatar;
    this.dialogContainer = dialogContainer;
    this.dialogCountry = dialogCountry;
    this.dialogName = dialogName;
    this.dialogRank = dialogRank;
    this.ivSelected = ivSelected;
    this.layoutAvatar = layoutAvatar;
    this.llDialogName = llDialogName;
  }

  /**
   * Accepts null; what else happens on a change is left to the implementing subclass.
   */
  public abstract void setChatroom(@Nullable ChatRoom chatroom);

  @Nullable
  public ChatRoom getChatroom() {
    // Returns whatever setChatroom last stored, or null if it was never called.
    return mChatroom;
  }

  @NonNull
  public static ForwardSelectChatroomItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ForwardSelectChatroomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Either way, root, if not
    // null, supplies layout parameters.
    return ViewDataBinding.<ForwardSelectChatroomItemBinding>inflateInternal(inflater, R.layout.forward_select_chatroom_item, root, attachToRoot, component);
  }

  @NonNull
  public static ForwardSelectChatroomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ForwardSelectChatroomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root takes no layout parameters from a container and is
    // attached nowhere.
    return ViewDataBinding.<ForwardSelectChatroomItemBinding>inflateInternal(inflater, R.layout.forward_select_chatroom_item, null, false, component);
  }

  public static ForwardSelectChatroomItemBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ForwardSelectChatroomItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks which binding class is built for view, so view must have been inflated
    // from forward_select_chatroom_item.
    return (ForwardSelectChatroomItemBinding)bind(component, view, R.layout.forward_select_chatroom_item);
  }
}
