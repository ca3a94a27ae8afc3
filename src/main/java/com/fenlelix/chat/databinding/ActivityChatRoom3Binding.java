/*
 * Typed handle on the activity_chat_room3 layout. It exposes 26 named views: toolbar and profile
 * header, a second options bar with copy, delete, forward and reply icons, the message list and
 * input from the chatkit package, and several status texts. Static inflate overloads build the
 * layout, and bind overloads attach to a tree already inflated from it. The overloads without a
 * component argument fetch DataBindingUtil's default component and delegate to the ones that take
 * it. Every field is final and is set only by the protected constructor, which a subclass calls
 * once it has found each view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.fenlelix.chat.chatkit.messages.MessageInput;
import com.fenlelix.chat.chatkit.messages.MessagesList;
import com.github.florent37.shapeofview.shapes.CircleView;

public abstract class ActivityChatRoom3Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnCall;

  /**
   * Typed as the chatkit MessageInput, so the layout must declare that class for this id or the
   * cast made when the subclass fills this field throws.
   */
  @NonNull
  public final MessageInput input;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivChatRoomCountry;

  @NonNull
  public final AppCompatImageView ivChatRoomRank;

  @NonNull
  public final AppCompatImageView ivOptionBack;

  /**
   * A LinearLayout, unlike the RelativeLayout toolbar and options bar, so code that changes its
   * layout parameters must use LinearLayout types.
   */
  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final AppCompatImageView menuCopy;

  @NonNull
  public final AppCompatImageView menuDelete;

  @NonNull
  public final AppCompatImageView menuForward;

  @NonNull
  public final AppCompatImageView menuReplay;

  /**
   * Typed as the chatkit MessagesList; the same rule holds as for input, so the layout must
   * declare that class.
   */
  @NonNull
  public final MessagesList messagesList;

  @NonNull
  public final LinearLayout optionScrollDown;

  @NonNull
  public final RelativeLayout optionsLayout;

  /**
   * Named outside and held as its own RelativeLayout, separate from rootLayout, which is the
   * ConstraintLayout at the top of the tree.
   */
  @NonNull
  public final RelativeLayout outside;

  @NonNull
  public final LinearLayout rlInput;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView tvCannotSend;

  @NonNull
  public final AppCompatTextView tvChatRoomName;

  @NonNull
  public final AppCompatTextView tvOnlineStatus;

  @NonNull
  public final AppCompatTextView tvSelectedCount;

  @NonNull
  public final AppCompatTextView tvYouWereMuted;

  @NonNull
  public final AppCompatTextView unreadCount;

  /**
   * A CircleView from the shapeofview library; it wraps content in a circular shape, so its type
   * must match the layout too.
   */
  @NonNull
  public final CircleView viewProfile;

  /**
   * The 26 view arguments arrive in alphabetical field order, which differs from the slot order of
   * the subclass's bindings array; adding a view means updating both this list and the subclass
   * casts.
   */
  protected ActivityChatRoom3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCall, MessageInput input, AppCompatImageView ivAvatar,
      AppCompatImageView ivBack, AppCompatImageView ivChatRoomCountry,
      AppCompatImageView ivChatRoomRank, AppCompatImageView ivOptionBack,
      LinearLayout layoutProfile, AppCompatImageView menuCopy, AppCompatImageView menuDelete,
      AppCompatImageView menuForward, AppCompatImageView menuReplay, MessagesList messagesList,
      LinearLayout optionScrollDown, RelativeLayout optionsLayout, RelativeLayout outside,
      LinearLayout rlInput, ConstraintLayout rootLayout, RelativeLayout toolbar,
      AppCompatTextView tvCannotSend, AppCompatTextView tvChatRoomName,
      AppCompatTextView tvOnlineStatus, AppCompatTextView tvSelectedCount,
      AppCompatTextView tvYouWereMuted, AppCompatTextView unreadCount, CircleView viewProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.input = input;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivChatRoomCountry = ivChatRoomCountry;
    this.ivChatRoomRank = ivChatRoomRank;
    this.ivOptionBack = ivOptionBack;
    this.layoutProfile = layoutProfile;
    this.menuCopy = menuCopy;
    this.menuDelete = menuDelete;
    this.menuForward = menuForward;
    this.menuReplay = menuReplay;
    this.messagesList = messagesList;
    this.optionScrollDown = optionScrollDown;
    this.optionsLayout = optionsLayout;
    this.outside = outside;
    this.rlInput = rlInput;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.tvCannotSend = tvCannotSend;
    this.tvChatRoomName = tvChatRoomName;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvSelectedCount = tvSelectedCount;
    this.tvYouWereMuted = tvYouWereMuted;
    this.unreadCount = unreadCount;
    this.viewProfile = viewProfile;
  }

  @NonNull
  public static ActivityChatRoom3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root; when false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRoom3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with the same layout id, so all of them
    // return an instance for activity_chat_room3.
    return ViewDataBinding.<ActivityChatRoom3Binding>inflateInternal(inflater, R.layout.activity_chat_room3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatRoom3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRoom3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller receives a detached view tree and must add
    // binding's root to a container itself.
    return ViewDataBinding.<ActivityChatRoom3Binding>inflateInternal(inflater, R.layout.activity_chat_room3, null, false, component);
  }

  public static ActivityChatRoom3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatRoom3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_chat_room3 and so gets a
    // binding of this type.
    return (ActivityChatRoom3Binding)bind(component, view, R.layout.activity_chat_room3);
  }
}
