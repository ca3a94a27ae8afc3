/*
 * Builds the concrete binding for item_incoming_doc_message by finding views in an inflated tree
 * and passing them to the abstract parent's constructor. A static table maps each view id to a
 * slot in the array that mapBindings fills while walking the tree. The private constructor then
 * casts each slot to its field's view type. No variables or expressions are bound, so the dirty
 * flags only record whether a rebind was asked for: invalidateAll sets one bit, executeBindings
 * clears it and hasPendingBindings reports it.
 */
package com.fenlelix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

public class ItemIncomingDocMessageBindingImpl extends ItemIncomingDocMessageBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 through 32; slot 0 has no entry because mapBindings puts the root
     * view there.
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
        sViewsWithIds.put(R.id.layout_doc, 25);
        sViewsWithIds.put(R.id.image, 26);
        // Example: R.id.tv_doc_name goes to slot 27, and the private constructor passes
        // bindings[27] as the tvDocName argument.
        sViewsWithIds.put(R.id.tv_doc_name, 27);
        sViewsWithIds.put(R.id.line, 28);
        sViewsWithIds.put(R.id.tv_doc_type, 29);
        sViewsWithIds.put(R.id.tv_captcha, 30);
        sViewsWithIds.put(R.id.messageTime, 31);
        sViewsWithIds.put(R.id.imageOverlay, 32);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 33 is the array size, one slot for the root plus the 32 mapped ids, and it must grow
     * whenever an entry is added to sViewsWithIds.
     */
    public ItemIncomingDocMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ItemIncomingDocMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked. The arguments follow the parent
        // constructor's parameter order, not slot order, so authourCountry comes first although it
        // sits in slot 8.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.view.View) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[25]
            , (android.view.View) bindings[28]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.github.florent37.shapeofview.ShapeOfView) bindings[20]
            );
        // Slot 0 holds the root ConstraintLayout that mapBindings found; its tag is cleared here
        // before the binding is stored on the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can later be found from that view.
        setRootTag(root);
        // Runs last, after every field is set, so the first scheduled pass never sees an
        // unfinished binding.
        invalidateAll();
    }

    /**
     * Only bit 0 is in use, so setting 0x1 is enough to mark the whole binding dirty.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    /**
     * Returns true from construction or from a call to invalidateAll until executeBindings has run
     * and cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock used for every write to them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports true for any id, so setting a variable on this binding changes no
     * view.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so no change notice ever triggers a rebind; false tells the caller
     * that the flags were left alone.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the pending bit; nothing is written to the views, and their content comes from
     * callers through the fields.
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
