/*
 * Builds the concrete binding for activity_payment_forgot_pin_number. The constructor runs
 * mapBindings over the inflated tree with a nine-slot array, casts slots 1 to 8 into the
 * superclass fields, clears the root's lookup tag and sets this binding as the root's tag. With no
 * variables or observables, the rest is only the dirty-flag cycle: invalidateAll marks one pass
 * pending, requestRebind schedules it, and executeBindings clears the flag without writing to any
 * view.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for activity_payment_forgot_pin_number: the new payment PIN typed twice, each with its error line.
 */
public class ActivityPaymentForgotPinNumberBindingImpl extends ActivityPaymentForgotPinNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow layout order: the back button, then for each PIN its wrapping layout, its
        // field and its error text, then the save button.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ly_new_pin_number, 2);
        sViewsWithIds.put(R.id.et_new_pin_number, 3);
        sViewsWithIds.put(R.id.tv_new_pin_number_error, 4);
        sViewsWithIds.put(R.id.ly_confirm_new_pin_number, 5);
        sViewsWithIds.put(R.id.et_confirm_new_pin_number, 6);
        sViewsWithIds.put(R.id.tv_confirm_new_pin_number_error, 7);
        sViewsWithIds.put(R.id.btn_save, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityPaymentForgotPinNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in 0, then one per view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentForgotPinNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in superclass parameter order. For example, slot 6 (the confirm
        // field) comes before slot 3 (the new field), because etConfirmNewPinNumber sorts first.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[8]
            , (AppCompatEditText) bindings[6]
            , (AppCompatEditText) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (LinearLayoutCompat) bindings[5]
            , (LinearLayoutCompat) bindings[2]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the "layout/activity_payment_forgot_pin_number_0" tag so the root's tag is free again.
        this.mboundView0.setTag(null);
        // Links the root to this binding so that bind on it returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks for a pass later instead of binding synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // There is nothing to observe, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
}
