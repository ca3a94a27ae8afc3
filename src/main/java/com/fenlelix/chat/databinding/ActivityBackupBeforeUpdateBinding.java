/*
 * Exposes the widgets of the backup-before-update layout as final fields, each set once through
 * the protected constructor from views a subclass has located. Instances come from the inflate
 * overloads, which build the tree from R.layout.activity_backup_before_update, or from the bind
 * overloads, which wrap an existing tree. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() to the longer, deprecated ones that do the work.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Abstract: only the data binding layer creates instances, by choosing a concrete subclass for the
 * layout id.
 */
public abstract class ActivityBackupBeforeUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appVersion;

  /**
   * Neither button gets a click listener here; the holder of the binding must wire both.
   */
  @NonNull
  public final AppCompatButton btnBackup;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final LinearLayout changenumberContainer;

  @NonNull
  public final LinearLayout llSwitchAccount;

  /**
   * Not the tree's root despite the name: the paired implementation maps it to slot 1 and keeps
   * the outer ConstraintLayout from slot 0 in a private field.
   */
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
   * Parameters follow the alphabetical order of the field names, not the order of the layout. The
   * subclass indexes its array to match, so appVersion comes first here though its slot is 12.
   */
  protected ActivityBackupBeforeUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView appVersion, AppCompatButton btnBackup,
      AppCompatButton btnUpdate, LinearLayout changenumberContainer, LinearLayout llSwitchAccount,
      RelativeLayout rootLayout, RelativeLayout toolbar, AppCompatTextView tvDriveModifiedTime,
      AppCompatTextView tvGoogleAccount, AppCompatTextView tvLocalModifiedTime,
      AppCompatTextView tvSize, AppCompatTextView tvUserName) {
    // Passes the observed-field count up so the base class can size its listener table.
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.btnBackup = btnBackup;
    this.btnUpdate = btnUpdate;
    this.changenumberContainer = changenumberContainer;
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
  public static ActivityBackupBeforeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, the caller must add the returned root
    // to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBackupBeforeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated; inflateInternal inflates the layout and maps its views in one call.
    return ViewDataBinding.<ActivityBackupBeforeUpdateBinding>inflateInternal(inflater, R.layout.activity_backup_before_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackupBeforeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBackupBeforeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's XML layout params are not applied against any container.
    return ViewDataBinding.<ActivityBackupBeforeUpdateBinding>inflateInternal(inflater, R.layout.activity_backup_before_update, null, false, component);
  }

  public static ActivityBackupBeforeUpdateBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_backup_before_update, since the
    // cast below assumes that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackupBeforeUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBackupBeforeUpdateBinding)bind(component, view, R.layout.activity_backup_before_update);
  }
}
