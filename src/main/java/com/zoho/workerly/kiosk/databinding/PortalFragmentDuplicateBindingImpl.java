/*
 * Builds the portal_fragment_duplicate binding. A static table gives each of 26 child view ids a
 * slot from 1 to 26, with slot 0 reserved for the root ConstraintLayout. The constructor casts
 * every slot into the parent's alphabetical parameter order and then schedules a full rebind. The
 * view model can be set through setViewModel or through setVariable with id 3, but it is only
 * stored. Since executeBindings only clears the flags, no view is updated from the model here.
 */
package com.zoho.workerly.kiosk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.R;

public class PortalFragmentDuplicateBindingImpl extends PortalFragmentDuplicateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Has 26 entries filling slots 1 to 26; with the root's slot 0 that gives the 27 passed to
        // mapBindings. For example, continueButton maps to 26, so bindings[26] becomes
        // continueButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.appExclusivityCardView, 2);
        sViewsWithIds.put(R.id.appExclusivityTextView, 3);
        sViewsWithIds.put(R.id.knowMoreButtonExtra, 4);
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.portalDetailsTitle, 6);
        sViewsWithIds.put(R.id.portalInfoButton, 7);
        sViewsWithIds.put(R.id.knowMoreButton, 8);
        sViewsWithIds.put(R.id.portalDescriptionTextView, 9);
        sViewsWithIds.put(R.id.textLayout, 10);
        sViewsWithIds.put(R.id.portalNameEditText, 11);
        sViewsWithIds.put(R.id.chooseYourRegionTextView, 12);
        sViewsWithIds.put(R.id.dcRadioGroup, 13);
        sViewsWithIds.put(R.id.usRadioButton, 14);
        sViewsWithIds.put(R.id.euRadioButton, 15);
        sViewsWithIds.put(R.id.indiaRadioButton, 16);
        sViewsWithIds.put(R.id.chinaRadioButton, 17);
        sViewsWithIds.put(R.id.australiaRadioButton, 18);
        sViewsWithIds.put(R.id.japanRadioButton, 19);
        sViewsWithIds.put(R.id.canadaRadioButton, 20);
        sViewsWithIds.put(R.id.saudiRadioButton, 21);
        sViewsWithIds.put(R.id.otherRadioButton, 22);
        sViewsWithIds.put(R.id.guideline5, 23);
        sViewsWithIds.put(R.id.guideline15, 24);
        sViewsWithIds.put(R.id.emptyView, 25);
        sViewsWithIds.put(R.id.continueButton, 26);
    }

    public PortalFragmentDuplicateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and puts each view whose id appears in the table
        // into its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private PortalFragmentDuplicateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is alphabetical, not by slot. For example, the third argument is
        // australiaRadioButton from slot 18, and the last is usRadioButton from slot 14.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (android.widget.RadioGroup) bindings[13]
            , (android.view.View) bindings[25]
            , (android.widget.RadioButton) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.RadioButton) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.ScrollView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.RadioButton) bindings[14]
            );
        // Only the root's marker tag is cleared, because the children were found by id rather than
        // by tag.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. setViewModel raises no bit, so only invalidateAll
                // makes hasPendingBindings return true.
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
        // 3: viewModel
        if (3 == variableId) {
            setViewModel((com.zoho.workerly.kiosk.temp.PortalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zoho.workerly.kiosk.temp.PortalViewModel ViewModel) {
        // Stores only: it sends no notification and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags so hasPendingBindings turns false; there is no expression to apply to
        // the views.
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
