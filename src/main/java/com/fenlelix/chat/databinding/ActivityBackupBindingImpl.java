/*
 * Links eleven views of activity_backup to the fields of ActivityBackupBinding. sViewsWithIds
 * numbers the views 1 to 11, and mapBindings fills a 12-slot array with the outer ConstraintLayout
 * in slot 0. The private constructor casts each slot to its view type and passes them up. Dirty
 * flags only mark a pending pass: invalidateAll sets 0x1 and requests a rebind, and
 * executeBindings clears it without writing to any view.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for activity_backup with no variables. The outer ConstraintLayout is the root;
 * root_layout is the RelativeLayout inside it.
 */
public class ActivityBackupBindingImpl extends ActivityBackupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must equal the indexes the constructor reads; for example, btn_backup is
        // slot 9 and is the first view passed to super.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.changenumber_container, 5);
        sViewsWithIds.put(R.id.tv_local_modified_time, 6);
        sViewsWithIds.put(R.id.tv_drive_modified_time, 7);
        sViewsWithIds.put(R.id.tv_size, 8);
        sViewsWithIds.put(R.id.btn_backup, 9);
        sViewsWithIds.put(R.id.ll_switch_account, 10);
        sViewsWithIds.put(R.id.tv_google_account, 11);
    }
    /**
     * Kept separately because slot 0, the root, is not among the views passed to super.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityBackupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in 0, then one per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBackupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (root_layout) and slot 2 (toolbar) are both cast to RelativeLayout; each cast
        // must match the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[9]
            , (LinearLayout) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the lookup tags ("layout/..._0", "binding_N") so the views' tags are free again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first pass is scheduled only after the fields and tags are ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables; every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate; clearing the flag is the whole pass and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
