/*
 * Concrete binding for activity_privacy. The constructor walks the inflated tree once with a fixed
 * id-to-slot table, passes sixteen located views to the parent's fields and keeps the root
 * privately. There are no variables or expressions, so rebinding reduces to one dirty bit:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.fenlelix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelix.chat.R;

public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 belongs to the root, so the sixteen ids take slots 1 to 16; tv_name at 2, for
     * example, becomes tvName.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.ly_fingerprint, 3);
        sViewsWithIds.put(R.id.sw_fingerprint, 4);
        sViewsWithIds.put(R.id.ly_pin_code, 5);
        sViewsWithIds.put(R.id.sw_pin_code, 6);
        sViewsWithIds.put(R.id.ly_pin_code_lock, 7);
        sViewsWithIds.put(R.id.ly_pin_code_immediately, 8);
        sViewsWithIds.put(R.id.cb_pin_code_immediately, 9);
        sViewsWithIds.put(R.id.ly_pin_code_after_1_minute, 10);
        sViewsWithIds.put(R.id.cb_pin_code_after_1_minute, 11);
        sViewsWithIds.put(R.id.ly_pin_code_after_15_minutes, 12);
        sViewsWithIds.put(R.id.cb_pin_code_after_15_minutes, 13);
        sViewsWithIds.put(R.id.ly_pin_code_after_1_hour, 14);
        sViewsWithIds.put(R.id.cb_pin_code_after_1_hour, 15);
        sViewsWithIds.put(R.id.ly_pin_code_divider, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the bindings array size: sixteen ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot assigned to its id; for example,
        // cb_pin_code_after_15_minutes was put at 13, so bindings[13] becomes
        // cbPinCodeAfter15Minutes. The local field count of 0 agrees with onFieldChange never
        // requesting a rebind.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The abstract class has no field for the root, so it is held here as mboundView0, taken
        // from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already read the layout tags, so the root tag is cleared. setRootTag
        // then attaches this binding to the root view for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones value that the field initializer set after super returned,
        // leaving 0x1 and scheduling a rebind.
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
            // True from construction until executeBindings clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id, since no variable fields exist here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, clearing the bit completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
