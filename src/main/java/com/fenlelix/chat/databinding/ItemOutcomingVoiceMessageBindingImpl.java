/*
 * Wraps an inflated outgoing voice-message row so callers can reach its 31 id-bearing views
 * through typed fields. The public constructor has the data binding library walk the view tree
 * once. The library fills a 32-slot array using the index table in sViewsWithIds, and the private
 * constructor hands those slots to the superclass constructor in its parameter order. After that
 * the binding only tracks a dirty flag: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reads it under the same lock. Nothing here
 * writes data into the views; callers do that through the fields.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.fenlelix.chat.chatkit.commons.chatvoiceplayerlibrary.VoicePlayerView;

import com.github.florent37.shapeofview.ShapeOfView;
import com.github.florent37.shapeofview.shapes.CircleView;

/**
 * Binding for item_outcoming_voice_message, an outgoing voice note of the chat room.
 * The root ConstraintLayout has no field and is held in mboundView0. The layout has
 * no variables.
 */
public class ItemOutcomingVoiceMessageBindingImpl extends ItemOutcomingVoiceMessageBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id the slot that mapBindings fills when it finds a view carrying that id
     * during the tree walk.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run from 1 to 31 with no gaps, and slot 0 is left for the root, which has no entry
        // here. The size passed to mapBindings must therefore stay one more than the highest slot.
        sViewsWithIds.put(R.id.bubble, 1);
        sViewsWithIds.put(R.id.ly_sender_avatar, 2);
        sViewsWithIds.put(R.id.iv_sender_avatar, 3);
        sViewsWithIds.put(R.id.tag, 4);
        sViewsWithIds.put(R.id.bubble_content, 5);
        sViewsWithIds.put(R.id.is_forwarded, 6);
        sViewsWithIds.put(R.id.replay_layout, 7);
        sViewsWithIds.put(R.id.iv_replay_authour_rank, 8);
        sViewsWithIds.put(R.id.iv_replay_authour_country, 9);
        sViewsWithIds.put(R.id.tv_replay_authour, 10);
        sViewsWithIds.put(R.id.tv_replay_message, 11);
        sViewsWithIds.put(R.id.replay_doc, 12);
        sViewsWithIds.put(R.id.replay_image, 13);
        sViewsWithIds.put(R.id.replay_playerView, 14);
        sViewsWithIds.put(R.id.replay_contact, 15);
        sViewsWithIds.put(R.id.view_profile, 16);
        sViewsWithIds.put(R.id.iv_avatar, 17);
        sViewsWithIds.put(R.id.tv_name, 18);
        sViewsWithIds.put(R.id.tv_deleted, 19);
        sViewsWithIds.put(R.id.content, 20);
        sViewsWithIds.put(R.id.voice_content, 21);
        sViewsWithIds.put(R.id.out_voicePlayerView, 22);
        sViewsWithIds.put(R.id.ll_progress, 23);
        sViewsWithIds.put(R.id.progress, 24);
        sViewsWithIds.put(R.id.tv_progress, 25);
        sViewsWithIds.put(R.id.tv_retry, 26);
        sViewsWithIds.put(R.id.tv_captcha, 27);
        sViewsWithIds.put(R.id.messageTime, 28);
        sViewsWithIds.put(R.id.iv_msg_status, 29);
        sViewsWithIds.put(R.id.retryBtn, 30);
        sViewsWithIds.put(R.id.imageOverlay, 31);
    }
    /**
     * Slot 0 of the mapped array, which is the root view; it is kept so the constructor can clear
     * its tag.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from creation until the
     * first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ItemOutcomingVoiceMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots: the root in 0, then one per view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ItemOutcomingVoiceMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle. Each cast must match the view class at that slot in the layout, or construction
        // fails with a ClassCastException. For example, slot 22 must be a VoicePlayerView, slot 2
        // a CircleView and slot 16 a ShapeOfView.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (RelativeLayout) bindings[20]
            , (View) bindings[31]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[29]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[23]
            , (CircleView) bindings[2]
            , (AppCompatTextView) bindings[28]
            , (VoicePlayerView) bindings[22]
            , (ProgressBar) bindings[24]
            , (LinearLayout) bindings[15]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[13]
            , (LinearLayout) bindings[7]
            , (AppCompatTextView) bindings[14]
            , (LinearLayoutCompat) bindings[30]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[27]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[26]
            , (ShapeOfView) bindings[16]
            , (LinearLayout) bindings[21]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the lookup tag ("layout/item_outcoming_voice_message_0") so the root's tag is free again.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so that DataBindingUtil.getBinding on that view
        // returns it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass, which has nothing
        // to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value rather than adding to it; any non-zero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. The library schedules the rebind, and skips the request when
        // one is already queued.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so the
            // answer reflects the latest of those calls.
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
        // Never reports a change, because with a local field count of 0 no observable is ever
        // registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables there is nothing to apply, so clearing the flag is all a rebind does.
        // hasPendingBindings then returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
