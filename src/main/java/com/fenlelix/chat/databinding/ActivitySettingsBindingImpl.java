/*
 * Connects the seventy views with ids in the settings layout, plus its root, to the fields of
 * ActivitySettingsBinding, and holds the viewmodel variable. The public constructor has the
 * library fill a 71-slot array from the view tree, using sViewsWithIds to turn each view id into a
 * slot. The private constructor casts all 71 slots into the base constructor, clears the root's
 * tag, attaches the binding to the root and marks itself dirty. Neither setViewmodel nor
 * executeBindings touches a view, so the dirty flags only decide what hasPendingBindings reports.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlelix.chat.R;
import com.fenlelix.chat.profile.vm.SetProfileViewmodel;
import com.github.florent37.shapeofview.shapes.CircleView;

/**
 * Binding for activity_settings. The viewmodel variable is only stored: SettingsActivity
 * writes every view itself.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run from 1 to 70 with no gap or repeat, and the root takes slot 0. Adding a view
        // needs a new entry here, one more slot in the count passed to mapBindings, and a matching
        // cast in the private constructor.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ly_my_profile_info, 3);
        sViewsWithIds.put(R.id.opt_avatar, 4);
        sViewsWithIds.put(R.id.view_profile, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.tv_profile_name, 7);
        sViewsWithIds.put(R.id.tv_member_id, 8);
        sViewsWithIds.put(R.id.tv_about_status, 9);
        sViewsWithIds.put(R.id.iv_profile_rank, 10);
        sViewsWithIds.put(R.id.iv_profile_country, 11);
        sViewsWithIds.put(R.id.iv_profile_open_trader, 12);
        sViewsWithIds.put(R.id.iv_my_qr_code, 13);
        sViewsWithIds.put(R.id.iv_fenlelix_fm, 14);
        sViewsWithIds.put(R.id.ly_wallet_balance, 15);
        sViewsWithIds.put(R.id.tvMWalletBalance, 16);
        sViewsWithIds.put(R.id.tvUWalletBalance, 17);
        sViewsWithIds.put(R.id.ly_my_package_info, 18);
        sViewsWithIds.put(R.id.iv_account_status, 19);
        sViewsWithIds.put(R.id.tv_account_status, 20);
        sViewsWithIds.put(R.id.tv_current_package, 21);
        sViewsWithIds.put(R.id.tv_join_date, 22);
        sViewsWithIds.put(R.id.ly_policy_no, 23);
        sViewsWithIds.put(R.id.tv_policy_no, 24);
        sViewsWithIds.put(R.id.rv_product, 25);
        sViewsWithIds.put(R.id.ly_app_detail, 26);
        sViewsWithIds.put(R.id.ly_account, 27);
        sViewsWithIds.put(R.id.iv_account, 28);
        sViewsWithIds.put(R.id.tv_account, 29);
        sViewsWithIds.put(R.id.ly_privacy, 30);
        sViewsWithIds.put(R.id.iv_privacy, 31);
        sViewsWithIds.put(R.id.privacy, 32);
        sViewsWithIds.put(R.id.tv_more_privacy, 33);
        sViewsWithIds.put(R.id.ly_my_credit_card, 34);
        sViewsWithIds.put(R.id.iv_my_credit_card, 35);
        sViewsWithIds.put(R.id.my_credit_card, 36);
        sViewsWithIds.put(R.id.tv_more_my_credit_card, 37);
        sViewsWithIds.put(R.id.ly_payment, 38);
        sViewsWithIds.put(R.id.iv_payment, 39);
        sViewsWithIds.put(R.id.payment, 40);
        sViewsWithIds.put(R.id.tv_more_payment, 41);
        sViewsWithIds.put(R.id.ly_backup, 42);
        sViewsWithIds.put(R.id.iv_backup, 43);
        sViewsWithIds.put(R.id.backup, 44);
        sViewsWithIds.put(R.id.tv_more_backup, 45);
        sViewsWithIds.put(R.id.ly_contactus, 46);
        sViewsWithIds.put(R.id.iv_contactus, 47);
        sViewsWithIds.put(R.id.tv_contactus, 48);
        sViewsWithIds.put(R.id.ly_terms_condition, 49);
        sViewsWithIds.put(R.id.iv_terms_condition, 50);
        sViewsWithIds.put(R.id.tv_terms_condition, 51);
        sViewsWithIds.put(R.id.ly_appinfo, 52);
        sViewsWithIds.put(R.id.iv_appinfo, 53);
        sViewsWithIds.put(R.id.tv_appinfo, 54);
        sViewsWithIds.put(R.id.ly_chatweb, 55);
        sViewsWithIds.put(R.id.iv_chatweb, 56);
        sViewsWithIds.put(R.id.tv_chatweb, 57);
        sViewsWithIds.put(R.id.ly_referral, 58);
        sViewsWithIds.put(R.id.iv_referral, 59);
        sViewsWithIds.put(R.id.tv_referral, 60);
        sViewsWithIds.put(R.id.ly_app_language, 61);
        sViewsWithIds.put(R.id.iv_app_language, 62);
        sViewsWithIds.put(R.id.tv_app_language, 63);
        sViewsWithIds.put(R.id.ly_language, 64);
        sViewsWithIds.put(R.id.iv_language, 65);
        sViewsWithIds.put(R.id.tv_language, 66);
        sViewsWithIds.put(R.id.ly_logout, 67);
        sViewsWithIds.put(R.id.iv_logout, 68);
        sViewsWithIds.put(R.id.tv_logout, 69);
        sViewsWithIds.put(R.id.app_version, 70);
    }
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * A view id in sViewsWithIds that is absent from the inflated tree leaves its slot null, and
     * the cast passes that null on to the base class.
     */
    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 71 slots: the root in 0, then one per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 71 casts follow the base constructor's parameter order, not slot order. Slot 70
        // (R.id.app_version) goes first, and the root in slot 0 is the 46th argument. Each slot
        // from 0 to 70 appears exactly once. Swapping two lines of the same type silently
        // exchanges the views between fields, while swapping different types fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[70]
            , (AppCompatTextView) bindings[44]
            , (AppCompatImageView) bindings[28]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[62]
            , (AppCompatImageView) bindings[53]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[43]
            , (LottieAnimationView) bindings[14]
            , (AppCompatImageView) bindings[56]
            , (AppCompatImageView) bindings[47]
            , (AppCompatImageView) bindings[65]
            , (AppCompatImageView) bindings[68]
            , (AppCompatImageView) bindings[35]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[39]
            , (AppCompatImageView) bindings[31]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[59]
            , (AppCompatImageView) bindings[50]
            , (ConstraintLayout) bindings[27]
            , (LinearLayout) bindings[26]
            , (ConstraintLayout) bindings[61]
            , (ConstraintLayout) bindings[52]
            , (ConstraintLayout) bindings[42]
            , (ConstraintLayout) bindings[55]
            , (ConstraintLayout) bindings[46]
            , (ConstraintLayout) bindings[64]
            , (ConstraintLayout) bindings[67]
            , (ConstraintLayout) bindings[34]
            , (LinearLayout) bindings[18]
            , (LinearLayoutCompat) bindings[3]
            , (ConstraintLayout) bindings[38]
            , (LinearLayout) bindings[23]
            , (ConstraintLayout) bindings[30]
            , (ConstraintLayout) bindings[58]
            , (ConstraintLayout) bindings[49]
            , (LinearLayoutCompat) bindings[15]
            , (AppCompatTextView) bindings[36]
            , (RelativeLayout) bindings[4]
            , (AppCompatTextView) bindings[40]
            , (AppCompatTextView) bindings[32]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[25]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[29]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[63]
            , (AppCompatTextView) bindings[54]
            , (AppCompatTextView) bindings[57]
            , (AppCompatTextView) bindings[48]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[66]
            , (AppCompatTextView) bindings[69]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[8]
            , (AppCompatImageView) bindings[45]
            , (AppCompatImageView) bindings[37]
            , (AppCompatImageView) bindings[41]
            , (AppCompatImageView) bindings[33]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[60]
            , (AppCompatTextView) bindings[51]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[17]
            , (CircleView) bindings[5]
            );
        // Clears the lookup tags ("layout/..._0", "binding_N") so the views' tags are free again.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);
        // Raises the invalidate-all bit and schedules a rebind, so hasPendingBindings reports true
        // until that pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 would be the viewmodel variable; 0x2 is the "invalidate all" bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Shares this object's lock with invalidateAll and executeBindings, so all three see one
        // consistent value of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by numeric id and accepts only 12; any other id returns false and leaves the stored
     * viewmodel as it was. Passing null with id 12 clears the viewmodel, and an object of another
     * type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the viewmodel variable
        if (12 == variableId) {
            setViewmodel((SetProfileViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No dirty bit is raised and requestRebind is not called, so once flags are cleared,
     * hasPendingBindings stays false after a new viewmodel is set.
     */
    @Override
    public void setViewmodel(@Nullable SetProfileViewmodel Viewmodel) {
        // No expression reads it: the callers write the views themselves, so this only
        // stores the reference.
        this.mViewmodel = Viewmodel;
    }

    /**
     * Always false, which means no change is ever reported as needing a rebind; the local field
     * count passed up is 0, so this binding watches no observables.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; mViewmodel is never read, so a rebind leaves every view as the caller
     * last set it.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
