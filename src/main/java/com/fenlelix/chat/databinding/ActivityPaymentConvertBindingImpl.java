/*
 * Wires the activity_payment_convert layout to ActivityPaymentConvertBinding. A static table maps
 * 21 view ids to slots 1 to 21, mapBindings walks the inflated tree to fill a 22-slot array, and
 * the private constructor casts each slot to its widget type and hands it to the superclass. The
 * layout declares no variables, so the dirty flag only records that one empty pass is pending:
 * invalidateAll in the constructor sets it, and executeBindings clears it without touching any
 * view.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.CurrencyEditText;
import com.fenlelix.chat.R;

/**
 * Binding for activity_payment_convert: the two wallet cards, the from/to wallets, the amount to convert and the result.
 */
public class ActivityPaymentConvertBindingImpl extends ActivityPaymentConvertBinding {

    /**
     * With no included layouts, mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow layout order: the header, then wallet cards 1 and 2 with four texts each,
        // then the from and to pickers with the switch button between them, then the amount,
        // result, error and button.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_cash_wallet_1, 3);
        sViewsWithIds.put(R.id.tv_amount_1, 4);
        sViewsWithIds.put(R.id.tv_currency_1, 5);
        sViewsWithIds.put(R.id.tv_est_amount_1, 6);
        sViewsWithIds.put(R.id.tv_cash_wallet_2, 7);
        sViewsWithIds.put(R.id.tv_amount_2, 8);
        sViewsWithIds.put(R.id.tv_currency_2, 9);
        sViewsWithIds.put(R.id.tv_est_amount_2, 10);
        sViewsWithIds.put(R.id.ly_convert_from, 11);
        sViewsWithIds.put(R.id.iv_convert_from, 12);
        sViewsWithIds.put(R.id.tv_convert_from, 13);
        sViewsWithIds.put(R.id.btn_switch_convert, 14);
        sViewsWithIds.put(R.id.ly_convert_to, 15);
        sViewsWithIds.put(R.id.iv_convert_to, 16);
        sViewsWithIds.put(R.id.tv_convert_to, 17);
        sViewsWithIds.put(R.id.et_convert_amount, 18);
        sViewsWithIds.put(R.id.tv_converted_amount, 19);
        sViewsWithIds.put(R.id.tv_error, 20);
        sViewsWithIds.put(R.id.btn_convert, 21);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityPaymentConvertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root in 0, then one per view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentConvertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go in the superclass parameter order, not slot order. Slot 21, btn_convert,
        // comes first and slot 2, tv_name, comes last. The view in slot 18 must be a
        // CurrencyEditText, or the cast fails when the binding is built.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[21]
            , (AppCompatImageView) bindings[14]
            , (CurrencyEditText) bindings[18]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[16]
            , (LinearLayoutCompat) bindings[11]
            , (LinearLayoutCompat) bindings[15]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the "layout/activity_payment_convert_0" tag so the root's tag is free again.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later bind on the same view finds this object
        // instead of mapping the views again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass instead of running it now, so a burst of invalidations costs a single
        // executeBindings.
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
        // Always false, because with a local field count of 0 no observable is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Setting the flags to 0 ends the pending state that hasPendingBindings reports; there
            // is no view to write.
            mDirtyFlags = 0;
        }
    }
}
