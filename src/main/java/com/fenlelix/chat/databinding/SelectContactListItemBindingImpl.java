/*
 * Builds the select_contact_list_item binding. mapBindings walks the inflated tree into a 19-slot
 * array; eighteen ids fill slots 1 to 18 and the root LinearLayoutCompat takes slot 0. The
 * constructor hands the eighteen views to SelectContactListItemBinding in its field order, then
 * marks everything dirty. setVariable routes variable id 3 to setContact, which only stores the
 * Author; executeBindings clears the dirty flags without writing to any view, so the contact never
 * reaches the views through this class.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.fenlelix.chat.home.model.Author;
import com.github.florent37.shapeofview.shapes.CircleView;

public class SelectContactListItemBindingImpl extends SelectContactListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_profile, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.iv_country, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.iv_rank, 5);
        sViewsWithIds.put(R.id.iv_country_2, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_new, 8);
        sViewsWithIds.put(R.id.iv_collapse_expand, 9);
        sViewsWithIds.put(R.id.view_divider, 10);
        sViewsWithIds.put(R.id.ll_package_info, 11);
        sViewsWithIds.put(R.id.ly_product, 12);
        sViewsWithIds.put(R.id.tv_current_package, 13);
        sViewsWithIds.put(R.id.iv_account_status, 14);
        sViewsWithIds.put(R.id.tv_account_status, 15);
        sViewsWithIds.put(R.id.tv_join_date, 16);
        sViewsWithIds.put(R.id.ly_policy_no, 17);
        // Eighteen ids plus the root slot give the size 19 passed to mapBindings; a new id needs
        // the next slot and a larger size.
        sViewsWithIds.put(R.id.tv_policy_no, 18);
    }
    @NonNull
    private final LinearLayoutCompat mboundView0;
    private long mDirtyFlags = -1L;

    public SelectContactListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SelectContactListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field order, so slot numbers jump around: content is
        // slot 4 but comes first, and viewProfile is slot 1 but comes last.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (LinearLayoutCompat) bindings[11]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[12]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[18]
            , (View) bindings[10]
            , (CircleView) bindings[1]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2; hasPendingBindings treats any nonzero value as pending, so this
                // and the initial -1 both mean a rebind is due.
                mDirtyFlags = 0x2L;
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
        // 3 is the variable id of "contact"
        if (3 == variableId) {
            // A value of another type here throws ClassCastException; null passes the cast and
            // clears the contact.
            setContact((Author) variable);
        }
        else {
            // Unknown ids leave the state untouched and return false so the caller can tell
            // nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContact(@Nullable Author Contact) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, so
        // hasPendingBindings is unaffected by this call.
        this.mContact = Contact;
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
}
