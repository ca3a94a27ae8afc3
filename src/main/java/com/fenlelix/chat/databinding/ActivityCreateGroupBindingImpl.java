package com.fenlelix.chat.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for activity_create_group. etGroupName is bound both ways to viewmodel.groupName:
 * every edit is written into the LiveData (CreateGroupActivity reads groupName.value when the
 * group is created and nothing else writes it), and a value set on the LiveData is shown in the
 * field. Dirty bit 0 tracks groupName, bit 1 the viewmodel and bit 2 a full pass.
 */
public class ActivityCreateGroupBindingImpl extends ActivityCreateGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 1 is absent from this map: etGroupName carries the bound expression, so
        // mapBindings finds it by its "binding_1" tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.view_profile, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.tv_participants_count, 5);
        sViewsWithIds.put(R.id.rv_participants, 6);
        sViewsWithIds.put(R.id.fab_done, 7);
    }

    // Inverse binding for etGroupName's text: the typed text goes into viewmodel.groupName.
    private InverseBindingListener etGroupNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = etGroupName.getText() == null ? null : etGroupName.getText().toString();
            com.fenlelix.chat.home.vm.CreateGroupActivityViewmodel viewmodel = mViewmodel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelGroupName = null;

            // With no viewmodel, or no LiveData in it, the edit is not stored anywhere.
            if (viewmodel != null) {
                viewmodelGroupName = viewmodel.getGroupName();
                if (viewmodelGroupName != null) {
                    viewmodelGroupName.setValue(callbackArg_0);
                }
            }
        }
    };

    public ActivityCreateGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, etGroupName at 1, the views with ids at 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCreateGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: viewmodel.groupName, observed through updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so getTag() on them
        // returns null again.
        this.etGroupName.setTag(null);
        this.rootLayout.setTag(null);
        // One watcher for the lifetime of the binding; it reports every change of the text.
        this.etGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                etGroupNameandroidTextAttrChanged.onChange();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass bit; it is part of the mask in executeBindings.
                mDirtyFlags = 0x4L;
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
        // 12 is the id of the viewmodel variable (DataBinderMapperImpl.InnerBrLookup).
        if (12 == variableId) {
            setViewmodel((com.fenlelix.chat.home.vm.CreateGroupActivityViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.fenlelix.chat.home.vm.CreateGroupActivityViewmodel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // A new viewmodel re-reads groupName and moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelGroupName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelGroupName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelGroupName, int fieldId) {
        // fieldId 0 is a change of the LiveData value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlelix.chat.home.vm.CreateGroupActivityViewmodel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelGroupName = null;
        java.lang.String viewmodelGroupNameGetValue = null;

        // 0x7 = groupName (0x1) | viewmodel (0x2) | full pass (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.groupName
                    viewmodelGroupName = viewmodel.getGroupName();
                }
                // Runs even for a null LiveData, so the observer on a previous viewmodel's field
                // is dropped. Without a lifecycle owner the LiveData is read here but not observed.
                updateLiveDataRegistration(0, viewmodelGroupName);


                if (viewmodelGroupName != null) {
                    // read viewmodel.groupName.getValue()
                    viewmodelGroupNameGetValue = viewmodelGroupName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            setTextIfChanged(this.etGroupName, viewmodelGroupNameGetValue);
        }
    }

    // Writes text only when it differs from what the view shows, so the value that the watcher
    // has just stored does not come back and reset the cursor.
    private static void setTextIfChanged(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.groupName
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
