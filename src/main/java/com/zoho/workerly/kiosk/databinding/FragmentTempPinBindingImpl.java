/*
 * Concrete binding for the PIN layout: it resolves the root and twenty id-bearing views in one
 * pass, hands them to the abstract base, and then keeps a dirty flag that the binding machinery
 * checks and clears. setViewModel only stores the reference and executeBindings changes no view,
 * so the view model has no visible effect through this class. The constructor must end by tagging
 * the root and invalidating so that the first scheduled pass runs.
 */
package com.zoho.workerly.kiosk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.R;
import com.zoho.workerly.kiosk.temp.Temp2PinViewModel;

public class FragmentTempPinBindingImpl extends FragmentTempPinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array filled by mapBindings; slot 0 is held for the
        // layout root, so ids start at 1. For example, R.id.dateTextView maps to 1, and
        // bindings[1] becomes the dateTextView field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateTextView, 1);
        sViewsWithIds.put(R.id.timeTextView, 2);
        sViewsWithIds.put(R.id.signOutImageButton, 3);
        sViewsWithIds.put(R.id.settingsImageButton, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.fieldBorder, 6);
        sViewsWithIds.put(R.id.circleField, 7);
        sViewsWithIds.put(R.id.continueButton, 8);
        sViewsWithIds.put(R.id.guideline4, 9);
        sViewsWithIds.put(R.id.topPatternImageView, 10);
        sViewsWithIds.put(R.id.cameraView, 11);
        sViewsWithIds.put(R.id.guideline10, 12);
        sViewsWithIds.put(R.id.guideline11, 13);
        sViewsWithIds.put(R.id.constraintLayout2, 14);
        sViewsWithIds.put(R.id.keyboard, 15);
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.guideline2, 17);
        sViewsWithIds.put(R.id.guideline3, 18);
        sViewsWithIds.put(R.id.errorTextView, 19);
        sViewsWithIds.put(R.id.editTextTextPersonName, 20);
    }

    public FragmentTempPinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the root plus the twenty mapped views, so adding an id-bearing
        // view needs a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentTempPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then casts each slot to its field type in the base
        // constructor's parameter order, not slot order: bindings[11] comes first as cameraView
        // and bindings[0], the root, becomes pinConstraintLayout.
        super(bindingComponent, root, 0
            , (android.view.SurfaceView) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.zoho.workerly.kiosk.utils.MKeyboard) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            );
        // Clears the tag that marked the root for mapBindings, now that it has been read.
        this.pinConstraintLayout.setTag(null);
        // Stores this binding on the root view so a later bind or getBinding on that view finds
        // it.
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, replacing them with the single
        // invalidate bit and scheduling a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks pending work; in this class only executeBindings resets
                // it to 0.
                mDirtyFlags = 0x2L;
        }
        // Asks the library to schedule executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings hold, so the 64-bit
            // flag is never seen half written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted and routed to setViewModel, whose cast throws ClassCastException
        // for another type; any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((Temp2PinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable Temp2PinViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind requested, so nothing on
        // screen changes.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view here depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
