/*
 * Concrete binding for the author-info layout: it finds each widget once and hands it to the
 * abstract parent's constructor. A static table maps resource ids to slots in a 35-entry array.
 * mapBindings walks the inflated tree to fill that array, with the root in slot 0, and the private
 * constructor casts each slot to its field type. No binding variables are handled. The dirty-flag
 * cycle of invalidateAll, requestRebind and executeBindings therefore only sets and clears a
 * single bit and never touches a view.
 */
package com.fenlelix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelix.chat.R;

public class ActivityAuthourInforBindingImpl extends ActivityAuthourInforBinding {

    /**
     * No included layouts, so mapBindings resolves only the ids listed below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a resource id to an array slot. Slot 0 is reserved for the root, so numbering runs from
     * 1 to 34, one below the 35 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_chat_room_name, 2);
        sViewsWithIds.put(R.id.view_profile, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.iv_rank, 5);
        sViewsWithIds.put(R.id.iv_country_2, 6);
        sViewsWithIds.put(R.id.tv_nick_name, 7);
        sViewsWithIds.put(R.id.tv_member_id, 8);
        sViewsWithIds.put(R.id.tv_last_seen, 9);
        sViewsWithIds.put(R.id.btn_call, 10);
        sViewsWithIds.put(R.id.ly_package_info, 11);
        sViewsWithIds.put(R.id.rv_product, 12);
        sViewsWithIds.put(R.id.tv_current_package, 13);
        sViewsWithIds.put(R.id.iv_account_status, 14);
        sViewsWithIds.put(R.id.tv_account_status, 15);
        sViewsWithIds.put(R.id.tv_join_date, 16);
        sViewsWithIds.put(R.id.ly_policy_no, 17);
        sViewsWithIds.put(R.id.tv_policy_no, 18);
        sViewsWithIds.put(R.id.ly_media_doc_menu, 19);
        sViewsWithIds.put(R.id.iv_media, 20);
        sViewsWithIds.put(R.id.tv_more_media, 21);
        sViewsWithIds.put(R.id.rv_media, 22);
        sViewsWithIds.put(R.id.tv_no_media_available, 23);
        sViewsWithIds.put(R.id.ly_mute, 24);
        sViewsWithIds.put(R.id.iv_mute, 25);
        sViewsWithIds.put(R.id.mute, 26);
        sViewsWithIds.put(R.id.tv_more_mute, 27);
        sViewsWithIds.put(R.id.sw_mute_notification, 28);
        sViewsWithIds.put(R.id.ly_common_groups, 29);
        sViewsWithIds.put(R.id.tv_num_of_common_group, 30);
        sViewsWithIds.put(R.id.rv_common_groups, 31);
        sViewsWithIds.put(R.id.ll_clear_chat, 32);
        sViewsWithIds.put(R.id.suspend_user, 33);
        sViewsWithIds.put(R.id.unsuspend_user, 34);
    }

    public ActivityAuthourInforBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the tree once. A listed id that is absent from the inflated layout leaves its slot
        // null, and the field fed from that slot then holds null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityAuthourInforBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor. For example, btnCall comes first and
        // reads slot 10 because R.id.btn_call maps to 10 above, while rootLayout reads slot 0, the
        // root itself.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.appcompat.widget.SwitchCompat) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[34]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[3]
            );
        // Clears the tag the root carried for mapping now that its slot is filled.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this same
        // instance.
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of the long flag happen under this instance's lock in every method,
        // because a plain long write is not guaranteed to be atomic across threads.
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
