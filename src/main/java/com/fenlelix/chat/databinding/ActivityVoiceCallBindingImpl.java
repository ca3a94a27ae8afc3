/*
 * Locates every view of the voice-call layout and hands it to the base class, then keeps a one-bit
 * dirty state for a layout with no bound variables. The id table drives mapBindings to place each
 * view in a fixed slot, and the private constructor casts those slots into the parent
 * constructor's order. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the object lock.
 */
package com.fenlelix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelix.chat.R;

public class ActivityVoiceCallBindingImpl extends ActivityVoiceCallBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 1 because slot 0 is the root, so the 21 ids fill slots 1 to 21.
        sViewsWithIds.put(R.id.outside, 1);
        sViewsWithIds.put(R.id.ly_call_details, 2);
        sViewsWithIds.put(R.id.ly_incomming_call_details, 3);
        sViewsWithIds.put(R.id.tv_caller_name, 4);
        sViewsWithIds.put(R.id.ly_ongoing_call_details, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_calling_num, 7);
        sViewsWithIds.put(R.id.view_profile, 8);
        sViewsWithIds.put(R.id.iv_avatar, 9);
        sViewsWithIds.put(R.id.ly_options, 10);
        sViewsWithIds.put(R.id.ly_incomming_call, 11);
        sViewsWithIds.put(R.id.btn_reject_call, 12);
        sViewsWithIds.put(R.id.btn_accept_call, 13);
        sViewsWithIds.put(R.id.ly_ongoing_call, 14);
        sViewsWithIds.put(R.id.chronometer, 15);
        sViewsWithIds.put(R.id.opt_speaker, 16);
        sViewsWithIds.put(R.id.iv_speaker, 17);
        sViewsWithIds.put(R.id.tv_speaker, 18);
        sViewsWithIds.put(R.id.opt_mic, 19);
        sViewsWithIds.put(R.id.iv_mic, 20);
        sViewsWithIds.put(R.id.btn_end_call, 21);
    }

    public ActivityVoiceCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 22 slots is the root plus the 21 mapped ids. The array is built before
        // this(...) so that every final view field can be set in one super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityVoiceCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with both the slot's view class and the parent parameter position.
        // For example, btn_accept_call was put in slot 13, so bindings[13] becomes the first
        // argument, btnAcceptCall. A wrong index throws ClassCastException or, for two views of
        // the same class, silently swaps them.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Chronometer) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[8]
            );
        // rootLayout is slot 0, the inflated root itself. Its tag is cleared before setRootTag
        // makes the root point back at this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and requests the first rebind, which here only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 stands for a full invalidation, and the assignment replaces
                // the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the method reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (it passes 0), so no field change ever
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
