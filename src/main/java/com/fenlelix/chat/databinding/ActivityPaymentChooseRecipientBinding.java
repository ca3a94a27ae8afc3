/*
 * Holds typed references to the seven id'd views of the activity_payment_choose_recipient layout,
 * which the data binding library passes in through the protected constructor. The inflate and bind
 * overloads form the same factory set as for activity_payment. The short forms add the default
 * component or a detached, unparented root, then delegate to the full forms, which hand this
 * layout's id to the library.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelix.chat.R;

public abstract class ActivityPaymentChooseRecipientBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat lyRecentRecipients;

  @NonNull
  public final NestedScrollView nsvPayment;

  @NonNull
  public final RecyclerView rvRecentRecipients;

  @NonNull
  public final RecyclerView rvRecipients;

  /**
   * svName is the AppCompat SearchView, not android.widget.SearchView, so query listeners must use
   * the androidx.appcompat interfaces.
   */
  @NonNull
  public final SearchView svName;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Parameter order must match the positional casts in the subclass. ivBack, nsvPayment and tvName
   * reuse field names from the activity_payment binding but refer to views in this layout.
   */
  protected ActivityPaymentChooseRecipientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack, LinearLayoutCompat lyRecentRecipients,
      NestedScrollView nsvPayment, RecyclerView rvRecentRecipients, RecyclerView rvRecipients,
      SearchView svName, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.lyRecentRecipients = lyRecentRecipients;
    this.nsvPayment = nsvPayment;
    this.rvRecentRecipients = rvRecentRecipients;
    this.rvRecipients = rvRecipients;
    this.svName = svName;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityPaymentChooseRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentChooseRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil inflates activity_payment_choose_recipient; attachToRoot decides whether
    // root becomes the parent or only supplies layout parameters.
    return ViewDataBinding.<ActivityPaymentChooseRecipientBinding>inflateInternal(inflater, R.layout.activity_payment_choose_recipient, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentChooseRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentChooseRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag leave the tree detached, so the caller attaches
    // binding.getRoot() itself.
    return ViewDataBinding.<ActivityPaymentChooseRecipientBinding>inflateInternal(inflater, R.layout.activity_payment_choose_recipient, null, false, component);
  }

  public static ActivityPaymentChooseRecipientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentChooseRecipientBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of a tree inflated from activity_payment_choose_recipient.
    return (ActivityPaymentChooseRecipientBinding)bind(component, view, R.layout.activity_payment_choose_recipient);
  }
}
