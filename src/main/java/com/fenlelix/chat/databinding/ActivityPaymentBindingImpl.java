/*
 * Connects the activity_payment view tree to the field-only parent binding. A static table gives
 * each id'd view a slot, mapBindings fills a slot array once, and the private constructor casts
 * those slots into the parent's fields. The layout declares no variables or expressions, so the
 * rebind cycle reduces to a single dirty bit in mDirtyFlags, read and written under the instance
 * lock. invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.fenlelix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelix.chat.R;

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts get bindings of their own, so no slots are reserved for them.
        sIncludes = null;
        // Maps a view resource id to its slot in the bindings array; slot 0 is left for the layout
        // root, and the ids fill 1 to 30 with no gaps or repeats. For example R.id.btn_convert
        // goes to slot 21, which the constructor casts to AppCompatImageButton and passes first,
        // becoming btnConvert.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.rootLayout, 3);
        sViewsWithIds.put(R.id.nsv_payment, 4);
        sViewsWithIds.put(R.id.tv_cash_wallet_1, 5);
        sViewsWithIds.put(R.id.tv_amount_1, 6);
        sViewsWithIds.put(R.id.tv_currency_1, 7);
        sViewsWithIds.put(R.id.tv_est_amount_1, 8);
        sViewsWithIds.put(R.id.tv_cash_wallet_2, 9);
        sViewsWithIds.put(R.id.tv_amount_2, 10);
        sViewsWithIds.put(R.id.tv_currency_2, 11);
        sViewsWithIds.put(R.id.tv_est_amount_2, 12);
        sViewsWithIds.put(R.id.ly_payment_btn_section, 13);
        sViewsWithIds.put(R.id.ly_scan_to_pay_btn_section, 14);
        sViewsWithIds.put(R.id.btn_scan_to_pay, 15);
        sViewsWithIds.put(R.id.ly_send_btn_section, 16);
        sViewsWithIds.put(R.id.btn_send, 17);
        sViewsWithIds.put(R.id.ly_receive_btn_section, 18);
        sViewsWithIds.put(R.id.btn_receive, 19);
        sViewsWithIds.put(R.id.ly_convert_btn_section, 20);
        sViewsWithIds.put(R.id.btn_convert, 21);
        sViewsWithIds.put(R.id.tv_view_all, 22);
        sViewsWithIds.put(R.id.btn_transaction_history_filter, 23);
        sViewsWithIds.put(R.id.tv_filter_no, 24);
        sViewsWithIds.put(R.id.btn_transaction_history_all, 25);
        sViewsWithIds.put(R.id.btn_transaction_history_receive, 26);
        sViewsWithIds.put(R.id.btn_transaction_history_payment, 27);
        sViewsWithIds.put(R.id.btn_transaction_history_top_up, 28);
        sViewsWithIds.put(R.id.btn_transaction_history_refund, 29);
        sViewsWithIds.put(R.id.rv_transaction_history, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the slot array length: the root in slot 0 plus 30 mapped views. It must exceed the
        // highest index above, so adding a view needs a new entry, a larger count and a new cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, and 0 means
        // no fields are observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            );
        // Slot 0 is the outer ConstraintLayout; no public field exposes it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's tag, which mapBindings has already used to place it in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Leaves the binding dirty so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set; it stands for the whole binding because there are no
                // variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings for a later frame
        // instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending. Just after construction the value is 0x1 and this
            // returns true; after executeBindings it is 0 and the method falls through to false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to write into views, a rebind only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
