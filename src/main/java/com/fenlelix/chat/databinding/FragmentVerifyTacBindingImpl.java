/*
 * Connects four LiveData values of VerifyTacFragmentViewmodel to the fragment_verify_tac views
 * through a bit mask of dirty flags. setModel and the onChange handlers only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes the mask and clears it under the
 * same lock, re-reads only the values whose bits are set, and re-registers LiveData observers at
 * local field slots 0 to 3. It then pushes the results to mboundView1 through mboundView4. Every
 * write to the mask holds the instance lock, and a new bound value needs its own bit in both its
 * handler and the masks tested in executeBindings.
 */
package com.fenlelix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

public class FragmentVerifyTacBindingImpl extends FragmentVerifyTacBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array filled by mapBindings. Slots 5 to 10 here
        // feed the public view fields, and the constructor reads slots 0 to 4 into the mboundView
        // fields, so the array size passed to mapBindings must reach index 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.back_to_edit_num, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.otp_view, 8);
        sViewsWithIds.put(R.id.tv_resend_code, 9);
        sViewsWithIds.put(R.id.verify_now, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public FragmentVerifyTacBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, one past the highest index 10 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyTacBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves one local field slot for each observed LiveData: 0 resendRiminingTime, 1
        // selectedCountryCode, 2 canResendTac and 3 unFormattedPhoneNumber. These slots match the
        // cases in onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (in.aabhasjindal.otptextview.OtpTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.andexert.library.RippleView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each mapped view's tag is cleared once it has been found. setRootTag then marks the root
        // with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts with a full pass, so the views show the model's values, or their null defaults,
        // on the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and no handler sets it. Every mask tested in executeBindings
                // (0x3f, 0x31, 0x3a, 0x34) includes 0x20, so this one bit forces all three view
                // groups to refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means executeBindings has not yet
            // consumed a change.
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
            setModel((com.fenlelix.chat.profile.vm.VerifyTacFragmentViewmodel) variable);
        }
        else {
            // Any id other than 7 stores nothing and returns false, so the caller can tell the
            // variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.fenlelix.chat.profile.vm.VerifyTacFragmentViewmodel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is flag 4, which appears in all three masks. Swapping the model therefore
            // re-reads every LiveData and moves the observers onto the new model's instances.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of property 7, the model variable, so anything observing this
        // binding's model sees the change.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. An
        // unknown slot returns false, and no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeModelResendRiminingTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelSelectedCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelCanResendTac((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelUnFormattedPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelResendRiminingTime(androidx.lifecycle.MutableLiveData<java.lang.String> ModelResendRiminingTime, int fieldId) {
        // A LiveData change arrives with fieldId 0. Bit 0x1 belongs only to the masks 0x3f and
        // 0x31, so the next pass refreshes just the mboundView3 text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelectedCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSelectedCountryCode, int fieldId) {
        // Bit 0x2 sits in mask 0x3a, so a new country code rebuilds the combined text in
        // mboundView1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCanResendTac(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelCanResendTac, int fieldId) {
        // Bit 0x4 sits only in mask 0x34 (besides 0x3f), which recomputes the visibility of
        // mboundView2 and mboundView4.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUnFormattedPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ModelUnFormattedPhoneNumber, int fieldId) {
        // Bit 0x8 shares mask 0x3a with the country code, because both values feed the same
        // string.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. Changes that arrive during the rest of
        // this method then set fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> modelResendRiminingTime = null;
        com.fenlelix.chat.profile.vm.VerifyTacFragmentViewmodel model = mModel;
        java.lang.String modelResendRiminingTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelSelectedCountryCode = null;
        java.lang.String modelSelectedCountryCodeGetValue = null;
        java.lang.String modelUnFormattedPhoneNumberGetValue = null;
        int modelCanResendTacViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelUnFormattedPhoneNumber = null;
        int modelCanResendTacViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCanResendTac = null;
        java.lang.String javaLangStringStringValueSetTextModelSelectedCountryCode1Value = null;
        boolean modelCanResendTacGetValue = false;

        // 0x3f is the union of the three masks below. When none of flags 0 to 5 is set, no value
        // is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (model != null) {
                    // read model.resendRiminingTime
                    modelResendRiminingTime = model.getResendRiminingTime();
                }
                // When the model is null, a null LiveData is registered here, which drops any
                // observer left on slot 0 by an earlier model.
                updateLiveDataRegistration(0, modelResendRiminingTime);


                if (modelResendRiminingTime != null) {
                    // read model.resendRiminingTime.getValue()
                    modelResendRiminingTimeGetValue = modelResendRiminingTime.getValue();
                }
            }
            // Both values are read together because they form one string. For example, code +1 and
            // number 2345 give "(+1) 2345". A null model or a null value is written by string
            // concatenation as the literal null.
            if ((dirtyFlags & 0x3aL) != 0) {

                if (model != null) {
                    // read model.selectedCountryCode
                    modelSelectedCountryCode = model.getSelectedCountryCode();
                    // read model.unFormattedPhoneNumber
                    modelUnFormattedPhoneNumber = model.getUnFormattedPhoneNumber();
                }
                updateLiveDataRegistration(1, modelSelectedCountryCode);
                updateLiveDataRegistration(3, modelUnFormattedPhoneNumber);


                if (modelSelectedCountryCode != null) {
                    // read model.selectedCountryCode.getValue()
                    modelSelectedCountryCodeGetValue = modelSelectedCountryCode.getValue();
                }
                if (modelUnFormattedPhoneNumber != null) {
                    // read model.unFormattedPhoneNumber.getValue()
                    modelUnFormattedPhoneNumberGetValue = modelUnFormattedPhoneNumber.getValue();
                }


                // read ("(") + (model.selectedCountryCode.getValue())
                javaLangStringStringValueSetTextModelSelectedCountryCode1Value = ("(") + (modelSelectedCountryCodeGetValue);
                // read (("(") + (model.selectedCountryCode.getValue())) + (") ")
                javaLangStringStringValueSetTextModelSelectedCountryCode1Value = (javaLangStringStringValueSetTextModelSelectedCountryCode1Value) + (") ");
                // read ((("(") + (model.selectedCountryCode.getValue())) + (") ")) + (model.unFormattedPhoneNumber.getValue())
                javaLangStringStringValueSetTextModelSelectedCountryCode1Value = (javaLangStringStringValueSetTextModelSelectedCountryCode1Value) + (modelUnFormattedPhoneNumberGetValue);
            }
            // canResendTac drives two views in opposite ways. A null model or a null value unboxes
            // to false through ViewDataBinding.safeUnbox.
            if ((dirtyFlags & 0x34L) != 0) {

                if (model != null) {
                    // read model.canResendTac
                    modelCanResendTac = model.getCanResendTac();
                }
                updateLiveDataRegistration(2, modelCanResendTac);


                if (modelCanResendTac != null) {
                    // read model.canResendTac.getValue()
                    modelCanResendTacGetValue = ViewDataBinding.safeUnbox(modelCanResendTac.getValue());
                }

            if((dirtyFlags & 0x34L) != 0) {
                if(modelCanResendTacGetValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read model.canResendTac.getValue() ? View.VISIBLE : View.INVISIBLE
                modelCanResendTacViewVISIBLEViewINVISIBLE = ((modelCanResendTacGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read model.canResendTac.getValue() ? View.INVISIBLE : View.VISIBLE
                modelCanResendTacViewINVISIBLEViewVISIBLE = ((modelCanResendTacGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // mboundView1 receives the combined code and number text whenever flag 1, 3, 4 or 5 is
        // set.
        if ((dirtyFlags & 0x3aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringStringValueSetTextModelSelectedCountryCode1Value);
        }
        // With canResendTac true, mboundView2 becomes INVISIBLE and mboundView4 VISIBLE. With
        // false or null the two swap, so exactly one of them is visible.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView2.setVisibility(modelCanResendTacViewINVISIBLEViewVISIBLE);
            this.mboundView4.setVisibility(modelCanResendTacViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The remaining-time string goes to mboundView3 exactly as the LiveData holds it, with
            // no formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelResendRiminingTimeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.resendRiminingTime
        flag 1 (0x2L): model.selectedCountryCode
        flag 2 (0x4L): model.canResendTac
        flag 3 (0x8L): model.unFormattedPhoneNumber
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): model.canResendTac.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): model.canResendTac.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): model.canResendTac.getValue() ? View.INVISIBLE : View.VISIBLE
        flag 9 (0x200L): model.canResendTac.getValue() ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
