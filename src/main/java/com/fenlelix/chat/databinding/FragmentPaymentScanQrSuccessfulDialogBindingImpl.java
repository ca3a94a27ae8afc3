/*
 * Connects the scan-QR success dialog's layout to its typed fields and runs an empty refresh
 * cycle. mapBindings fills nine slots, root first, and the private constructor reorders them into
 * the superclass parameters. It then clears the root tag, records this binding on the root and
 * calls invalidateAll. That call sets the dirty flag and schedules executeBindings, whose only
 * effect is to zero the flag. So hasPendingBindings is true from construction until the first pass
 * runs.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for fragment_payment_scan_qr_successful_dialog: what the receiver got, from which wallet, the remark and the time.
 */
public class FragmentPaymentScanQrSuccessfulDialogBindingImpl extends FragmentPaymentScanQrSuccessfulDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // For example, tv_receiver_received sits in slot 1 but is the seventh argument to the
        // superclass, so slot numbers and constructor positions differ.
        sViewsWithIds.put(R.id.tv_receiver_received, 1);
        sViewsWithIds.put(R.id.tv_amount, 2);
        sViewsWithIds.put(R.id.tv_currency, 3);
        sViewsWithIds.put(R.id.tv_est_amount, 4);
        sViewsWithIds.put(R.id.tv_payment_method, 5);
        sViewsWithIds.put(R.id.tv_remark, 6);
        sViewsWithIds.put(R.id.tv_date_time, 7);
        sViewsWithIds.put(R.id.btn_ok, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentPaymentScanQrSuccessfulDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in 0, then one per view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentScanQrSuccessfulDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by the field it fills: btnOk takes bindings[8], tvAmount
        // bindings[2], tvReceiverReceived bindings[1]. A wrong index would put the wrong view
        // behind a field or could fail the cast.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[8]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the "layout/fragment_payment_scan_qr_successful_dialog_0" tag so the root's tag is free again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs executeBindings on a later frame rather than now, so several invalidations collapse
        // into one pass.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
