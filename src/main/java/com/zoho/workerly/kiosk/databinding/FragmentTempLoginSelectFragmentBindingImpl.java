/*
 * Concrete binding for the login-select layout. Slot 0 is the root ConstraintLayout, and the
 * static table gives the twelve views with ids slots 1 to 12; the private constructor casts the
 * array from mapBindings into the parent's fields. It observes nothing: it has zero local fields
 * and an empty onFieldChange switch. executeBindings only clears mDirtyFlags, so a binding pass
 * changes no view, and setViewModel stores its value without marking anything dirty.
 */
package com.zoho.workerly.kiosk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTempLoginSelectFragmentBindingImpl extends FragmentTempLoginSelectFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.dateTextView, 1);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.timeTextView, 2);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.timeTextView2, 3);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.kioskKeyImageButton, 4);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.qrImageButton, 5);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.kioskKeyTextView, 6);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.qrTextView, 7);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.signOutImageButton, 8);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.thirtyPercentGuideline, 9);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.seventyPercentGuideline, 10);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.topPatternImageView, 11);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.bottomPatternImageView, 12);
    }
    /**
     * The root view from slot 0, kept privately rather than as a public field, and used only to
     * clear its binding tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTempLoginSelectFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTempLoginSelectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextClock) bindings[3]
            , (android.widget.ImageView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag was needed only by mapBindings; clearing it frees the root's tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit and schedules a pass, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It keeps hasPendingBindings true only until the
                // next pass clears it.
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
        // 3 is the viewModel variable id; any other id is not applied, and the method returns
        // false.
        if (3 == variableId) {
            setViewModel((com.zoho.workerly.kiosk.temp.ZTemp1LoginSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zoho.workerly.kiosk.temp.ZTemp1LoginSelectViewModel ViewModel) {
        // This only stores the field. It sets no dirty bit, sends no notifyPropertyChanged and
        // requests no rebind, and executeBindings never reads the value.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every call returns false and never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has nothing to apply; clearing the flags is its only effect and makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
