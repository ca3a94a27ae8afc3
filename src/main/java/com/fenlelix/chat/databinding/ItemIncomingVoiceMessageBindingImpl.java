/*
 * Concrete binding for the item_incoming_voice_message layout. It walks the inflated tree once,
 * fills the base class's view fields, and keeps a dirty-flag word that the library's rebind cycle
 * reads and clears. The static id table tells the tree walk which array slot each view with an id
 * goes into, and the private constructor then casts each slot to its field type. setVariable
 * stores nothing and executeBindings touches no view, so a rebind pass only clears the flags.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

public class ItemIncomingVoiceMessageBindingImpl extends ItemIncomingVoiceMessageBinding {

    /**
     * Stays null, so the tree walk has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which is
     * why entries start at 1 and why the array size passed to mapBindings is 29: the root plus 28
     * ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.incom_voicePlayerView, 25);
        sViewsWithIds.put(R.id.tv_captcha, 26);
        sViewsWithIds.put(R.id.messageTime, 27);
        sViewsWithIds.put(R.id.imageOverlay, 28);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Public entry point: mapBindings walks the root's view tree and returns an array of 29 slots
     * filled according to sViewsWithIds, which the private constructor then unpacks.
     */
    public ItemIncomingVoiceMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ItemIncomingVoiceMessageBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each slot is cast to the field type and passed in the base constructor's parameter
        // order, not in slot order. For example, authourCountry, the first view parameter, comes
        // from slot 8 because R.id.authour_country maps to 8 above. The 0 field count matches
        // onFieldChange, which observes nothing.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (android.view.View) bindings[28]
            , (com.fenlelix.chat.chatkit.commons.chatvoiceplayerlibrary.VoicePlayerView) bindings[25]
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
        // Slot 0 is the root ConstraintLayout, which the base class has no field for, so it is
        // kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the tree walk relied on, so the root's tag is free again.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup on that view returns it instead
        // of mapping the tree again.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    /**
     * Resets the flags to the single bit 0x1 under the lock, then asks the base class to schedule
     * a pass. The lock keeps this write from racing the clear in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock. Any non-zero value counts as pending, including the
     * initial all-ones value.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so no change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock, which ends the pending state; no view is updated because
     * nothing is bound to one.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
