/*
 * Connects an inflated outgoing text message row to its view references. A static table maps each
 * view id to a slot in the array that mapBindings fills while walking the root. The private
 * constructor hands those slots, cast to their widget types, to the superclass. A single
 * dirty-flag word tracks whether a rebind is pending: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it without touching any view. No variable or observable field takes
 * part, so the binding only gives typed access to the views.
 */
package com.fenlelix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenlelix.chat.R;

public class ItemOutcomingTextMessageBindingImpl extends ItemOutcomingTextMessageBinding {

/**
 * Null, so mapBindings resolves no included layouts and maps only plain views.
 */
@Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes
            = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slots 1 to 29 come from this table
        // and slot 0 holds the root view, which is why the public constructor asks for 30 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.retryBtn, 1);
        sViewsWithIds.put(R.id.bubble_content, 2);
        sViewsWithIds.put(R.id.is_forwarded, 3);
        sViewsWithIds.put(R.id.replay_layout, 4);
        sViewsWithIds.put(R.id.iv_replay_authour_rank, 5);
        sViewsWithIds.put(R.id.iv_replay_authour_country, 6);
        sViewsWithIds.put(R.id.tv_replay_authour, 7);
        sViewsWithIds.put(R.id.tv_replay_message, 8);
        sViewsWithIds.put(R.id.replay_doc, 9);
        sViewsWithIds.put(R.id.replay_doc_name, 10);
        sViewsWithIds.put(R.id.replay_image, 11);
        sViewsWithIds.put(R.id.replay_playerView, 12);
        sViewsWithIds.put(R.id.replay_contact, 13);
        sViewsWithIds.put(R.id.view_profile, 14);
        sViewsWithIds.put(R.id.iv_avatar, 15);
        sViewsWithIds.put(R.id.replay_contact_name, 16);
        sViewsWithIds.put(R.id.layout_single_line, 17);
        sViewsWithIds.put(R.id.tv_deleted, 18);
        sViewsWithIds.put(R.id.messageText, 19);
        sViewsWithIds.put(R.id.messageTime, 20);
        sViewsWithIds.put(R.id.iv_msg_status, 21);
        sViewsWithIds.put(R.id.layout_multi_line, 22);
        sViewsWithIds.put(R.id.messageText2, 23);
        sViewsWithIds.put(R.id.messageTime2, 24);
        sViewsWithIds.put(R.id.iv_msg_status2, 25);
        sViewsWithIds.put(R.id.imageOverlay, 26);
        sViewsWithIds.put(R.id.tag, 27);
        sViewsWithIds.put(R.id.ly_sender_avatar, 28);
        sViewsWithIds.put(R.id.iv_sender_avatar, 29);
    }

    public ItemOutcomingTextMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and stores each view whose id is in the table
        // at that id's slot, producing the array the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * -1 sets every bit, so the binding already counts as pending before the constructor's
     * invalidateAll runs; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    private ItemOutcomingTextMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, slot 19, filled from R.id.messageText, is the fourteenth view argument. The 0
        // says there are no observable local fields to track.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.google.android.flexbox.FlexboxLayout) bindings[17]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.github.florent37.shapeofview.ShapeOfView) bindings[14]
            );
        // Clears the view tag that data binding used to find this view during mapping, so the tag
        // does not stay on the view.
        this.bubble.setTag(null);
        // Stores this binding on the root view so later lookups from that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues a rebind pass. The flag was set first, under the lock, so hasPendingBindings
        // already reports true while the pass is waiting.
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

    /**
     * Returns true for every variable id, and the passed value is not stored anywhere.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a rebind does here: no view is written, and hasPendingBindings
        // turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
