/*
 * Looks up the PIN setup screen's fifteen views and passes them to the superclass fields, then
 * tracks whether a rebind is pending. mapBindings fills a 16-slot array in the order of the id
 * table, and the private constructor casts the slots. invalidateAll then marks the binding dirty
 * and schedules a rebind. Because the layout declares no variables or observed fields, that rebind
 * only clears the flag.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Binding for activity_pin_code_setup: the OTP boxes and the keypad of
 * PinCodeSetupActivity (the same ids as activity_verify_passcode).
 */
public class ActivityPinCodeSetupBindingImpl extends ActivityPinCodeSetupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ly_otp_view, 1);
        sViewsWithIds.put(R.id.otp_view, 2);
        sViewsWithIds.put(R.id.tv_otp_error, 3);
        sViewsWithIds.put(R.id.btn_1, 4);
        sViewsWithIds.put(R.id.btn_2, 5);
        sViewsWithIds.put(R.id.btn_3, 6);
        sViewsWithIds.put(R.id.btn_4, 7);
        sViewsWithIds.put(R.id.btn_5, 8);
        sViewsWithIds.put(R.id.btn_6, 9);
        sViewsWithIds.put(R.id.btn_7, 10);
        sViewsWithIds.put(R.id.btn_8, 11);
        sViewsWithIds.put(R.id.btn_9, 12);
        sViewsWithIds.put(R.id.btn_delete, 13);
        sViewsWithIds.put(R.id.btn_0, 14);
        sViewsWithIds.put(R.id.btn_ok, 15);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits are set until invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityPinCodeSetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root in 0, then one per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPinCodeSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is btn0 from slot 14, followed by btn1 to btn9 from slots 4 to 12;
        // slots 13 and 15 are the two image keys. Each index must sit next to the right cast. Most
        // slots hold AppCompatTextView, so a wrong index there would swap keys without throwing.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[15]
            , (LinearLayoutCompat) bindings[1]
            , (OtpTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the lookup tags ("layout/..._0", "binding_N") so the views' tags are free again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the rebind it schedules sees every field already set.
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
            // A nonzero flag means a rebind is still owed; executePendingBindings skips its work
            // when this returns false.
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
        // No observed fields, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
