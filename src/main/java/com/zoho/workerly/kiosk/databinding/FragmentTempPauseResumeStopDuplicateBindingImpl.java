/*
 * Concrete binding for fragment_temp_pause_resume_stop_duplicate that finds its views by resource
 * id and passes them to the parent constructor. A static table maps 31 view ids to slots 1 to 31
 * of an array filled by mapBindings, with slot 0 kept for the root layout. A dirty flag, guarded
 * by the instance lock, tracks whether a binding pass is pending. invalidateAll sets it and
 * executeBindings clears it, since no variable or observed field feeds values to the views.
 */
package com.zoho.workerly.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.R;

public class FragmentTempPauseResumeStopDuplicateBindingImpl extends FragmentTempPauseResumeStopDuplicateBinding  {

    /**
     * No included layouts are declared, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array. Every slot from 1 to 31
     * appears once, and the array length passed to mapBindings must stay one more than the highest
     * slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkOutButton, 1);
        sViewsWithIds.put(R.id.breakButton, 2);
        sViewsWithIds.put(R.id.jobDetailsTextView, 3);
        sViewsWithIds.put(R.id.guideline7, 4);
        sViewsWithIds.put(R.id.guideline8, 5);
        sViewsWithIds.put(R.id.guideline6, 6);
        sViewsWithIds.put(R.id.guideline9, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.scrollLinearLayout, 9);
        sViewsWithIds.put(R.id.timerConstraintLayout, 10);
        sViewsWithIds.put(R.id.workBreakTimeTextTextView, 11);
        sViewsWithIds.put(R.id.workBreakTimeTextView, 12);
        sViewsWithIds.put(R.id.workBreakIconImageView, 13);
        sViewsWithIds.put(R.id.detailConstraintLayout, 14);
        sViewsWithIds.put(R.id.view, 15);
        sViewsWithIds.put(R.id.totalWorkedTextTextView, 16);
        sViewsWithIds.put(R.id.totalWorkedTimeTextView, 17);
        sViewsWithIds.put(R.id.totalBreakTimeTextView, 18);
        sViewsWithIds.put(R.id.totalBreakTextTextView, 19);
        sViewsWithIds.put(R.id.jobIconImageView, 20);
        sViewsWithIds.put(R.id.imageView2, 21);
        sViewsWithIds.put(R.id.checkedInTimeTextView, 22);
        sViewsWithIds.put(R.id.checkInDateTextView, 23);
        sViewsWithIds.put(R.id.nowTextView, 24);
        sViewsWithIds.put(R.id.nowDateTextView, 25);
        sViewsWithIds.put(R.id.greenDotImageView, 26);
        sViewsWithIds.put(R.id.redDotImageView, 27);
        sViewsWithIds.put(R.id.timelineView, 28);
        // The last three entries, slots 29 to 31, hold the task name layout, its text view and the
        // add-remarks button.
        sViewsWithIds.put(R.id.taskNameConstraintLayout, 29);
        sViewsWithIds.put(R.id.taskNameTextView, 30);
        sViewsWithIds.put(R.id.taskAddRemarksImageButton, 31);
    }
    /**
     * The root ConstraintLayout, taken from slot 0 of the bindings array; it has no entry in the
     * id table.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTempPauseResumeStopDuplicateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array length: slot 0 for the root plus 31 mapped ids. A new table entry needs
        // this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentTempPauseResumeStopDuplicateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means the base class observes nothing for this binding. Arguments follow
        // the parent's parameter order, not slot order. For example, slot 31 is cast to
        // ImageButton and passed as taskAddRemarksImageButton, after slot 8 (scrollView) and
        // before slot 29.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.ImageButton) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Chronometer) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Chronometer) bindings[17]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Chronometer) bindings[12]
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
                // 0x1 is one nonzero bit. Any nonzero value makes hasPendingBindings report true
                // until executeBindings clears it.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending bit; there are no values to copy into views, so this is the whole
            // pass.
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
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1. Every
     * later read and write happens under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
