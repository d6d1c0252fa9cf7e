/*
 * Builds the dialog_one_button binding. The constructor maps the inflated tree into a six-slot
 * array: the root is at 0 and five views found by id fill 1 to 5. The base class receives slots 1
 * to 5 in that order. The layout has no variables, so the single dirty flag is set by
 * invalidateAll and cleared by executeBindings without any view being written.
 */
package com.zoho.workerly.kiosk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.R;

public class DialogOneButtonBindingImpl extends DialogOneButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (tag layout/dialog_one_button_0); the other views are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.checkedTextView, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.messageTextView, 4);
        sViewsWithIds.put(R.id.titleTextView, 5);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public DialogOneButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the ids mapped to 1 through 5. A smaller count would make
        // bindings[5] go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogOneButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Slot 2 is cast to CheckBox and the others to their layout types; a
        // mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // The root's layout tag is needed only for mapping, so it is dropped once the root is in
        // slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0, the only flag, mapped to null below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value is also non-zero, so a fresh binding counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Without variables in the layout, every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, resetting the flags is the entire binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
