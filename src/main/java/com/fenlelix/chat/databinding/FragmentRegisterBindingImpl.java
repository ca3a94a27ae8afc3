package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for fragment_register. The fragment never writes the country texts: the
 * binding shows model.selectedCountryName in tvCountryName and "+" and
 * model.selectedCountryCode in selectedCountry, following both LiveData.
 */
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.phoneNumberET, 4);
        sViewsWithIds.put(R.id.next_btn, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in 0, then one per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[3]
            , (AppCompatButton) bindings[5]
            , (AppCompatEditText) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the lookup tags ("layout/..._0", "binding_N") so the views' tags are free again.
        this.mboundView0.setTag(null);
        this.tvCountryName.setTag(null);
        this.selectedCountry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) is in both masks of executeBindings, so both texts are rewritten.
                mDirtyFlags = 0x8L;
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
        // 7 is the id of the "model" variable
        if (7 == variableId) {
            setModel((com.fenlelix.chat.profile.vm.RegisterFragmentViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.fenlelix.chat.profile.vm.RegisterFragmentViewmodel Model) {
        this.mModel = Model;
        synchronized(this) {
            // A new model re-reads both LiveData and moves the observers to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 the country name, 1
        // the country code.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSelectedCountryName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelSelectedCountryCode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSelectedCountryName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSelectedCountryName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelectedCountryCode(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelSelectedCountryCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        com.fenlelix.chat.profile.vm.RegisterFragmentViewmodel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelSelectedCountryName = null;
        java.lang.String modelSelectedCountryNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelSelectedCountryCode = null;
        java.lang.Integer modelSelectedCountryCodeGetValue = null;
        java.lang.String javaLangStringModelSelectedCountryCodeGetValue = null;

        // 0xf covers flags 0 to 3, every input that can make a text stale.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = country name (0x1) | model (0x4) | invalidate (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.selectedCountryName
                    modelSelectedCountryName = model.getSelectedCountryName();
                }
                // Runs even for a null LiveData, so the observer on a previous model's field is
                // dropped.
                updateLiveDataRegistration(0, modelSelectedCountryName);


                if (modelSelectedCountryName != null) {
                    // read model.selectedCountryName.getValue()
                    modelSelectedCountryNameGetValue = modelSelectedCountryName.getValue();
                }
            }
            // 0xe = country code (0x2) | model (0x4) | invalidate (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                if (model != null) {
                    // read model.selectedCountryCode
                    modelSelectedCountryCode = model.getSelectedCountryCode();
                }
                updateLiveDataRegistration(1, modelSelectedCountryCode);


                if (modelSelectedCountryCode != null) {
                    // read model.selectedCountryCode.getValue()
                    modelSelectedCountryCodeGetValue = modelSelectedCountryCode.getValue();
                }


                // read ("+") + (model.selectedCountryCode.getValue()): code 60 shows "+60".
                javaLangStringModelSelectedCountryCodeGetValue = ("+") + (modelSelectedCountryCodeGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountryName, modelSelectedCountryNameGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedCountry, javaLangStringModelSelectedCountryCodeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.selectedCountryName
        flag 1 (0x2L): model.selectedCountryCode
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
