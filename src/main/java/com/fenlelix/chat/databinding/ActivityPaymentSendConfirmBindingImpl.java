/*
 * Concrete binding for the send-confirm screen. The public constructor makes mapBindings walk the
 * view tree and put the root in slot 0 and the fourteen id'd views in slots 1 to 14. The private
 * constructor then passes those slots to the parent in its alphabetical parameter order, casting
 * each one. After that it clears the root's tag, records the binding on the root, and invalidates.
 * The layout has no variables, so rebinding only resets the dirty flag kept under the instance
 * lock.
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

import com.fenlelix.chat.CurrencyEditText;
import com.fenlelix.chat.R;

/**
 * Binding for activity_payment_send_confirm: the recipient (with a change link), the wallet to pay from, the amount and remark, and the pay button.
 */
public class ActivityPaymentSendConfirmBindingImpl extends ActivityPaymentSendConfirmBinding {

    /**
     * Null because the layout pulls in no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order the ids are listed here, from iv_back in slot 1 to btn_pay in
     * slot 14. The array size passed below must be one more than the highest slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_to_username, 4);
        sViewsWithIds.put(R.id.tv_change_recipient, 5);
        sViewsWithIds.put(R.id.ly_select_wallet, 6);
        sViewsWithIds.put(R.id.iv_wallet, 7);
        sViewsWithIds.put(R.id.tv_payment_method, 8);
        sViewsWithIds.put(R.id.tv_wallet_balance, 9);
        sViewsWithIds.put(R.id.tv_currency, 10);
        sViewsWithIds.put(R.id.et_amount, 11);
        sViewsWithIds.put(R.id.et_remark, 12);
        sViewsWithIds.put(R.id.tv_error, 13);
        sViewsWithIds.put(R.id.btn_pay, 14);
    }
    /**
     * The root ConstraintLayout from slot 0; the parent has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1 means every bit is dirty, so the binding counts as pending before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityPaymentSendConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root in 0, then one per view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentSendConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's parameter order, not slot order. For example, btn_pay in
        // slot 14 is the first argument, btnPay, and tv_name in slot 2 is the eleventh, tvName. If
        // a slot number and a cast disagree with sViewsWithIds, construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[14]
            , (CurrencyEditText) bindings[11]
            , (AppCompatEditText) bindings[12]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (LinearLayoutCompat) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the "layout/activity_payment_send_confirm_0" tag so the root's tag is free again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance instead of a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole binding, since nothing narrower is tracked.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True as long as any bit remains set.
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
        // The binding observes nothing, so no field change can mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to apply, so clearing the flag finishes the rebind.
            mDirtyFlags = 0;
        }
    }
}
