/*
 * Concrete binding for fragment_temp_pause_resume_stop that finds its views by resource id and
 * hands them to the parent constructor. A static table maps each view id to a slot in an array
 * that mapBindings fills from the inflated tree. Slot 0 holds the root layout and slots 1 to 30
 * hold the named views. Dirty flags, read and written under the instance lock, record whether a
 * binding pass is pending. invalidateAll sets them, and executeBindings clears them without
 * pushing any view model value to the views.
 */
package com.zoho.workerly.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.R;

public class FragmentTempPauseResumeStopBindingImpl extends FragmentTempPauseResumeStopBinding  {

    /**
     * No included layouts are declared, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array. Every slot from 1 to 30
     * appears once, and the array length passed to mapBindings must stay one more than the highest
     * slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.disclaimerTextView, 1);
        sViewsWithIds.put(R.id.checkOutButton, 2);
        // Example: R.id.breakButton maps to slot 3, so bindings[3] is cast to MaterialButton and
        // passed as the breakButton argument in the private constructor.
        sViewsWithIds.put(R.id.breakButton, 3);
        sViewsWithIds.put(R.id.jobDetailsTextView, 4);
        sViewsWithIds.put(R.id.guideline7, 5);
        sViewsWithIds.put(R.id.guideline8, 6);
        sViewsWithIds.put(R.id.guideline6, 7);
        sViewsWithIds.put(R.id.guideline9, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.scrollLinearLayout, 10);
        sViewsWithIds.put(R.id.timerConstraintLayout, 11);
        sViewsWithIds.put(R.id.workBreakTimeTextTextView, 12);
        sViewsWithIds.put(R.id.workBreakTimeTextView, 13);
        sViewsWithIds.put(R.id.workBreakIconImageView, 14);
        sViewsWithIds.put(R.id.detailConstraintLayout, 15);
        sViewsWithIds.put(R.id.view, 16);
        sViewsWithIds.put(R.id.textView2, 17);
        sViewsWithIds.put(R.id.totalWorkedTextTextView, 18);
        sViewsWithIds.put(R.id.totalWorkedTimeTextView, 19);
        sViewsWithIds.put(R.id.totalBreakTimeTextView, 20);
        sViewsWithIds.put(R.id.totalBreakTextTextView, 21);
        sViewsWithIds.put(R.id.jobIconImageView, 22);
        sViewsWithIds.put(R.id.imageView2, 23);
        sViewsWithIds.put(R.id.checkedInTimeTextView, 24);
        sViewsWithIds.put(R.id.checkInDateTextView, 25);
        sViewsWithIds.put(R.id.nowTextView, 26);
        sViewsWithIds.put(R.id.nowDateTextView, 27);
        sViewsWithIds.put(R.id.greenDotImageView, 28);
        sViewsWithIds.put(R.id.redDotImageView, 29);
        sViewsWithIds.put(R.id.timelineView, 30);
    }
    /**
     * The root ConstraintLayout, taken from slot 0 of the bindings array; it has no entry in the
     * id table.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTempPauseResumeStopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array length: slot 0 for the root plus 30 mapped ids. Adding a view to the
        // table needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentTempPauseResumeStopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means the base class observes nothing for this binding. Arguments follow
        // the parent's parameter order, not slot order. For example, slot 25 (checkInDateTextView)
        // is passed second and slot 2 (checkOutButton) third, each cast to that parameter's type.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ScrollView) bindings[9]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Chronometer) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Chronometer) bindings[19]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Chronometer) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag(root) stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is one nonzero bit. Any nonzero value makes hasPendingBindings report true
                // until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to schedule executeBindings; this runs after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The read takes the same lock as the writes
            // in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the id matches the viewModel variable; any other id stores nothing
     * and reports false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            // The cast throws ClassCastException for a non-null object of another type; null
            // passes through and clears the reference.
            setViewModel((com.zoho.workerly.kiosk.temp.Temp3DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It sets no dirty bit and calls no rebind, and executeBindings
     * reads nothing from it.
     */
    public void setViewModel(@Nullable com.zoho.workerly.kiosk.temp.Temp3DetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all pending bits; no view receives a value in this pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no rebind is needed; with 0 local fields, none
        // are registered.
        return false;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2. Every
     * later read and write happens under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
