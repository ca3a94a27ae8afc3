/*
 * Gives typed access to the widgets of the backup layout; it has the same shape as the
 * before-update binding but carries a back arrow instead of the update button and version text.
 * Instances come from inflate, which builds the tree from R.layout.activity_backup, or from bind,
 * which wraps a tree already inflated from that layout. The overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that call the data binding layer.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Abstract: instances are created only by the data binding layer for R.layout.activity_backup.
 */
public abstract class ActivityBackupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnBackup;

  @NonNull
  public final LinearLayout changenumberContainer;

  /**
   * A back arrow; like every widget here, it gets no listener from this class.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llSwitchAccount;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView tvDriveModifiedTime;

  @NonNull
  public final AppCompatTextView tvGoogleAccount;

  @NonNull
  public final AppCompatTextView tvLocalModifiedTime;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Parameters follow the alphabetical order of the field names; a subclass that swaps two
   * arguments of the same type still compiles but binds the wrong views.
   */
  protected ActivityBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBackup, LinearLayout changenumberContainer,
      AppCompatImageView ivBack, LinearLayout llSwitchAccount, RelativeLayout rootLayout,
      RelativeLayout toolbar, AppCompatTextView tvDriveModifiedTime,
      AppCompatTextView tvGoogleAccount, AppCompatTextView tvLocalModifiedTime,
      AppCompatTextView tvSize, AppCompatTextView tvUserName) {
    // Passes the observed-field count up so the base class can size its listener table.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackup = btnBackup;
    this.changenumberContainer = changenumberContainer;
    this.ivBack = ivBack;
    this.llSwitchAccount = llSwitchAccount;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.tvDriveModifiedTime = tvDriveModifiedTime;
    this.tvGoogleAccount = tvGoogleAccount;
    this.tvLocalModifiedTime = tvLocalModifiedTime;
    this.tvSize = tvSize;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, the caller adds the returned root to a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated; inflateInternal inflates activity_backup and maps its views together.
    return ViewDataBinding.<ActivityBackupBinding>inflateInternal(inflater, R.layout.activity_backup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityBackupBinding>inflateInternal(inflater, R.layout.activity_backup, null, false, component);
  }

  public static ActivityBackupBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_backup, since the cast below
    // assumes that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackupBinding bind(@NonNull View view, @Nullable Object component) {
    // Forwards the untyped component and the layout id to the base bind, then narrows the result
    // to this type.
    return (ActivityBackupBinding)bind(component, view, R.layout.activity_backup);
  }
}
