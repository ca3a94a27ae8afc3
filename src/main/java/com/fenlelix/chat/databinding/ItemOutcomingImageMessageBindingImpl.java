/*
 * Wires the outgoing image-message layout to the fields of ItemOutcomingImageMessageBinding. A
 * static table gives 31 view ids their slots, 1 to 31. The public constructor has mapBindings fill
 * a 32-slot array from the inflated root, with slot 0 as the root ConstraintLayout, and the
 * private constructor casts the slots and passes them in the parent's parameter order. The shown
 * code binds no variables or observable fields, so after construction the only state is one dirty
 * flag, set by invalidateAll and cleared by executeBindings.
 */
package com.fenlelix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.fenlelix.chat.chatkit.utils.RoundedImageView;
import com.github.florent37.shapeofview.shapes.CircleView;

public class ItemOutcomingImageMessageBindingImpl extends ItemOutcomingImageMessageBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array from mapBindings and must agree with the casts below. For
        // example, authour_name takes slot 6, which is cast to AppCompatTextView and passed first,
        // becoming the parent's authourName.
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
        sViewsWithIds.put(R.id.view_profile, 17);
        sViewsWithIds.put(R.id.iv_avatar, 18);
        sViewsWithIds.put(R.id.tv_name, 19);
        sViewsWithIds.put(R.id.tv_deleted, 20);
        sViewsWithIds.put(R.id.layout_image, 21);
        sViewsWithIds.put(R.id.image, 22);
        sViewsWithIds.put(R.id.tv_captcha, 23);
        sViewsWithIds.put(R.id.tv_progress, 24);
        sViewsWithIds.put(R.id.tv_retry, 25);
        sViewsWithIds.put(R.id.ll_progress, 26);
        sViewsWithIds.put(R.id.progress, 27);
        sViewsWithIds.put(R.id.messageTime, 28);
        sViewsWithIds.put(R.id.iv_msg_status, 29);
        sViewsWithIds.put(R.id.retryBtn, 30);
        sViewsWithIds.put(R.id.imageOverlay, 31);
    }
    /**
     * Kept apart from the parent's fields, which do not include the root; it is taken from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemOutcomingImageMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 covers the 31 mapped ids plus the root at slot 0, so a table entry with a higher slot
        // needs this size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ItemOutcomingImageMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields. Each cast must match the view's real type in the layout, or
        // construction throws ClassCastException; slot 22, for example, goes in as
        // RoundedImageView for the parent's image field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (RoundedImageView) bindings[22]
            , (android.view.View) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[26]
            , (CircleView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (com.github.florent37.shapeofview.ShapeOfView) bindings[17]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag associates this binding with the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, since the binding has a single state to refresh; the lock guards the
                // flag against concurrent invalidation.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later pass rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the flag is 1, so this reports true until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the result is true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag; there are no binding expressions to apply to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
