/*
 * Gives an activity typed, final references to the eight id-bearing views of the
 * activity_restore_backup layout, including the restore and skip buttons and the tv_verify_num
 * text. The static inflate and bind factories are the entry points. The short overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand the layout id to
 * the library. The library's concrete subclass then feeds each located view to the protected
 * constructor.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

public abstract class ActivityRestoreBackupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout changenumberContainer;

  @NonNull
  public final LinearLayout lyInfo;

  @NonNull
  public final LinearLayout lyOption;

  @NonNull
  public final AppCompatButton restore;

  /**
   * This is a nested RelativeLayout, not the layout's root: the concrete subclass finds it at slot
   * 1, below a ConstraintLayout root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatButton skip;

  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final AppCompatTextView tvVerifyNum;

  /**
   * Arguments after _localFieldCount must follow field order and are stored unchanged.
   */
  protected ActivityRestoreBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout changenumberContainer, LinearLayout lyInfo, LinearLayout lyOption,
      AppCompatButton restore, RelativeLayout rootLayout, AppCompatButton skip,
      LinearLayoutCompat toolbar, AppCompatTextView tvVerifyNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changenumberContainer = changenumberContainer;
    this.lyInfo = lyInfo;
    this.lyOption = lyOption;
    this.restore = restore;
    this.rootLayout = rootLayout;
    this.skip = skip;
    this.toolbar = toolbar;
    this.tvVerifyNum = tvVerifyNum;
  }

  /**
   * With attachToRoot false, a non-null root only lends its layout parameters.
   */
  @NonNull
  public static ActivityRestoreBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRestoreBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRestoreBackupBinding>inflateInternal(inflater, R.layout.activity_restore_backup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRestoreBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRestoreBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root view is detached.
    return ViewDataBinding.<ActivityRestoreBackupBinding>inflateInternal(inflater, R.layout.activity_restore_backup, null, false, component);
  }

  public static ActivityRestoreBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRestoreBackupBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_restore_backup; the cast assumes the library returns
    // that layout's binding.
    return (ActivityRestoreBackupBinding)bind(component, view, R.layout.activity_restore_backup);
  }
}
