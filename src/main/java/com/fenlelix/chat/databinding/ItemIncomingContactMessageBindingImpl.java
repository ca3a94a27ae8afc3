/*
 * Concrete binding for item_incoming_contact_message: the public constructor maps the inflated
 * tree into a 34-slot array by view id. The private one casts those slots to the base class's view
 * types, clears the root's lookup tag, stores itself on the root and schedules a rebind. The
 * layout declares no variables, so the long dirty flag is the only mutable state. invalidateAll
 * sets it, executeBindings clears it without touching any view, and hasPendingBindings reports it.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

import com.github.florent37.shapeofview.ShapeOfView;
import com.github.florent37.shapeofview.shapes.CircleView;

/**
 * Binding for item_incoming_contact_message, a contact shared with the user in the chat
 * room. Its views are those of item_outcoming_contact_message without the upload and
 * delivery views, plus the sender header of the other incoming messages.
 */
public class ItemIncomingContactMessageBindingImpl extends ItemIncomingContactMessageBinding {

    /**
     * Null because no included layouts are bound as nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot index; index 0 is reserved for the root, so ids run from 1 to 33
     * and the array size passed to mapBindings is 34.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
        sViewsWithIds.put(R.id.replay_view_profile, 20);
        sViewsWithIds.put(R.id.replay_iv_avatar, 21);
        sViewsWithIds.put(R.id.replay_tv_name, 22);
        sViewsWithIds.put(R.id.tv_deleted, 23);
        sViewsWithIds.put(R.id.rl_contact, 24);
        sViewsWithIds.put(R.id.image, 25);
        sViewsWithIds.put(R.id.iv_avatar, 26);
        sViewsWithIds.put(R.id.tv_name, 27);
        sViewsWithIds.put(R.id.tv_invite, 28);
        sViewsWithIds.put(R.id.tv_message, 29);
        sViewsWithIds.put(R.id.tv_add_to_contact, 30);
        sViewsWithIds.put(R.id.tv_captcha, 31);
        sViewsWithIds.put(R.id.messageTime, 32);
        sViewsWithIds.put(R.id.imageOverlay, 33);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1L sets every bit, so the binding is pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemIncomingContactMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: the root in 0, then one per view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ItemIncomingContactMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the base constructor's alphabetical order, so slots are picked out of
        // sequence: authourCountry is slot 8, R.id.authour_country, while bubble, slot 1, comes
        // fifth. A cast fails with ClassCastException if the layout's view class changes without
        // updating the matching type here and in the base field.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (LinearLayoutCompat) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[25]
            , (View) bindings[33]
            , (AppCompatTextView) bindings[10]
            , (AppCompatImageView) bindings[26]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[3]
            , (CircleView) bindings[2]
            , (AppCompatTextView) bindings[32]
            , (LinearLayout) bindings[19]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[21]
            , (LinearLayout) bindings[11]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[22]
            , (ShapeOfView) bindings[20]
            , (RelativeLayout) bindings[24]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[30]
            , (AppCompatTextView) bindings[31]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[28]
            , (AppCompatTextView) bindings[29]
            , (AppCompatTextView) bindings[27]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[15]
            );
        // The root also gets a slot, 0, though it has no entry in the id map and no public field.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the lookup tag ("layout/item_incoming_contact_message_0") so the root's tag is free again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so binding the same view again reuses it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by this object's lock, matching hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings for a later frame instead of binding now.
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
        // No observable fields are registered, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; the views keep whatever the layout or
            // the caller set.
            mDirtyFlags = 0;
        }
    }
}
