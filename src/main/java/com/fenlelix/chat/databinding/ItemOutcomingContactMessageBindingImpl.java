/*
 * Concrete binding for the outgoing contact message layout. The static table gives each of 36 view
 * ids a slot from 1 to 36, and mapBindings fills a 37-slot array from the inflated tree, with slot
 * 0 as the root ConstraintLayout. The private constructor casts the slots and hands them to the
 * superclass fields. There are no variables or observable fields, so the dirty flag only tracks
 * whether a binding pass is due: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package com.fenlelix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelix.chat.R;

public class ItemOutcomingContactMessageBindingImpl extends ItemOutcomingContactMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number is tied to one superclass argument below. For example,
        // R.id.authour_name gets slot 6, bindings[6] is the first view argument, and so it ends up
        // in authourName. Changing a number here without the matching cast below puts the wrong
        // view in a field or throws ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bubble, 1);
        sViewsWithIds.put(R.id.ly_sender_avatar, 2);
        sViewsWithIds.put(R.id.iv_sender_avatar, 3);
        sViewsWithIds.put(R.id.tag, 4);
        sViewsWithIds.put(R.id.bubble_content, 5);
        sViewsWithIds.put(R.id.authour_name, 6);
        sViewsWithIds.put(R.id.is_forwarded, 7);
        sViewsWithIds.put(R.id.replay_layout, 8);
        sViewsWithIds.put(R.id.iv_replay_authour_rank, 9);
        sViewsWithIds.put(R.id.iv_replay_authour_country, 10);
        sViewsWithIds.put(R.id.tv_replay_authour, 11);
        sViewsWithIds.put(R.id.tv_replay_message, 12);
        sViewsWithIds.put(R.id.replay_doc, 13);
        sViewsWithIds.put(R.id.replay_image, 14);
        sViewsWithIds.put(R.id.replay_playerView, 15);
        sViewsWithIds.put(R.id.replay_contact, 16);
        sViewsWithIds.put(R.id.replay_view_profile, 17);
        sViewsWithIds.put(R.id.replay_iv_avatar, 18);
        sViewsWithIds.put(R.id.replay_tv_name, 19);
        sViewsWithIds.put(R.id.tv_deleted, 20);
        sViewsWithIds.put(R.id.rl_contact, 21);
        sViewsWithIds.put(R.id.image, 22);
        sViewsWithIds.put(R.id.iv_avatar, 23);
        sViewsWithIds.put(R.id.tv_name, 24);
        sViewsWithIds.put(R.id.tv_invite, 25);
        // This id is taken from com.fenlelix.chat.pro.R rather than the R imported above.
        sViewsWithIds.put(com.fenlelix.chat.R.id.tv_message, 26);
        sViewsWithIds.put(R.id.tv_add_to_contact, 27);
        sViewsWithIds.put(R.id.tv_progress, 28);
        sViewsWithIds.put(R.id.tv_retry, 29);
        sViewsWithIds.put(R.id.ll_progress, 30);
        sViewsWithIds.put(R.id.progress, 31);
        sViewsWithIds.put(R.id.tv_captcha, 32);
        sViewsWithIds.put(R.id.messageTime, 33);
        sViewsWithIds.put(R.id.iv_msg_status, 34);
        sViewsWithIds.put(R.id.retryBtn, 35);
        sViewsWithIds.put(R.id.imageOverlay, 36);
    }
    /**
     * Holds the root from slot 0, for which the superclass has no field.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOutcomingContactMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is one more than the highest slot, 36, leaving slot 0 for the root. A slot number
        // above 36 would need this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ItemOutcomingContactMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // bindings[22] (R.id.image, a LinearLayout) is the fourth view and bindings[26] lands in
        // tvMessage. The leading 0 is the count of observable local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[22]
            , (android.view.View) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[30]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.github.florent37.shapeofview.ShapeOfView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[35]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the plain tag that mapping has already read from the root. setRootTag then links
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
        // the scheduled executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set here, because there are no variables or fields to need other
                // bits.
                mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing happens under the same lock that invalidateAll uses. An invalidation therefore
        // lands either before this line and is absorbed, or after it and sets the flag again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
