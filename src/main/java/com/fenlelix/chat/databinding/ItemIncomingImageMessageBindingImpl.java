/*
 * Creates the concrete binding for item_incoming_image_message. mapBindings walks the inflated
 * tree, placing each view with an id into the array slot given by a static id table, and the
 * private constructor casts those slots into the parent's typed fields. Nothing is bound from
 * variables, so after construction the only state is a dirty flag that invalidateAll raises and
 * executeBindings lowers.
 */
package com.fenlelix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

public class ItemIncomingImageMessageBindingImpl extends ItemIncomingImageMessageBinding {

    /**
     * Null because the layout has no included layouts to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives mapped ids slots 1 through 28; the root view takes slot 0 without an entry.
     */
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bubble, 1);
        sViewsWithIds.put(R.id.ly_sender_avatar, 2);
        sViewsWithIds.put(R.id.iv_sender_avatar, 3);
        sViewsWithIds.put(R.id.tag, 4);
        sViewsWithIds.put(R.id.bubble_content, 5);
        sViewsWithIds.put(R.id.authour_name_layout, 6);
        sViewsWithIds.put(R.id.authour_rank, 7);
        sViewsWithIds.put(R.id.authour_country, 8);
        sViewsWithIds.put(R.id.authour_name, 9);
        sViewsWithIds.put(R.id.is_forwarded, 10);
        sViewsWithIds.put(R.id.replay_layout, 11);
        sViewsWithIds.put(R.id.iv_replay_authour_rank, 12);
        sViewsWithIds.put(R.id.iv_replay_authour_country, 13);
        sViewsWithIds.put(R.id.tv_replay_authour, 14);
        sViewsWithIds.put(R.id.tv_replay_message, 15);
        sViewsWithIds.put(R.id.replay_doc, 16);
        sViewsWithIds.put(R.id.replay_image, 17);
        sViewsWithIds.put(R.id.replay_playerView, 18);
        sViewsWithIds.put(R.id.replay_contact, 19);
        sViewsWithIds.put(R.id.view_profile, 20);
        sViewsWithIds.put(R.id.iv_avatar, 21);
        sViewsWithIds.put(R.id.tv_name, 22);
        sViewsWithIds.put(R.id.tv_deleted, 23);
        sViewsWithIds.put(R.id.content, 24);
        // Example: R.id.image goes to slot 25, and bindings[25] is cast to RoundedImageView for
        // the image field.
        sViewsWithIds.put(R.id.image, 25);
        sViewsWithIds.put(R.id.tv_captcha, 26);
        sViewsWithIds.put(R.id.messageTime, 27);
        sViewsWithIds.put(R.id.imageOverlay, 28);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 29 array slots cover the root plus the 28 mapped ids; the size has to match the table above.
     */
    public ItemIncomingImageMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ItemIncomingImageMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Arguments are in the parent's
        // parameter order, so the first one, authourCountry, comes from slot 8.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.fenlelix.chat.chatkit.utils.RoundedImageView) bindings[25]
            , (android.view.View) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.github.florent37.shapeofview.ShapeOfView) bindings[20]
            );
        // The root ConstraintLayout from slot 0 has its tag cleared before this binding is
        // recorded on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the binding be looked up later from its root view.
        setRootTag(root);
        // The final constructor step marks the binding dirty and schedules a pass once every field
        // has been assigned.
        invalidateAll();
    }

    /**
     * Bit 0 is the only flag, so writing 0x1 marks everything dirty before a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true between a call to invalidateAll and the next executeBindings, reading the flags
     * under the lock used for writes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and returns true without storing the value, so no variable affects this
     * binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false, because no field is observed here and no change can mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag only; it writes nothing to the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
