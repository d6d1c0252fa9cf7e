/*
 * Builds the dialog_edittext binding. The constructor maps the inflated tree into a nine-slot
 * array: slot 0 is the root and slots 1 to 8 are the eight views found by id. It passes those
 * eight views to the base class in that order. The layout has no variables, so the single dirty
 * flag is only set by invalidateAll and cleared by executeBindings.
 */
package com.zoho.workerly.kiosk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.R;

public class DialogEdittextBindingImpl extends DialogEdittextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (tag layout/dialog_edittext_0); the other views are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancelButton, 1);
        sViewsWithIds.put(R.id.codeEditText, 2);
        sViewsWithIds.put(R.id.codeEditTextOut, 3);
        sViewsWithIds.put(R.id.domainEditText, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.saveButton, 6);
        sViewsWithIds.put(R.id.subdomainEditText, 7);
        sViewsWithIds.put(R.id.titleTextView, 8);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public DialogEdittextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the ids mapped to 1 through 8. The count must cover the
        // highest index, or bindings[8] would throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogEdittextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Slot 3 is cast to TextInputLayout, so the layout view with that id
        // must be one.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // The root's layout tag served only to place it in slot 0 and is cleared after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first binding pass; until then hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the sole flag, mapped to null in the table below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones initial value is non-zero too, so a binding counts as pending until
            // executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id is reported as set and none is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, there is no change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the layout is bound to an expression, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
