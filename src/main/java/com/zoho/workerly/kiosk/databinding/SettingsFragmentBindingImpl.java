/*
 * Concrete binding for the settings_fragment layout. A static table maps each view id to a slot
 * number from 1 to 31. The constructor has mapBindings walk the root view and fill a 32-entry
 * array, with the root in slot 0, then passes the entries to the parent constructor in its
 * parameter order. Dirty flags record whether a rebind is pending, but no layout expressions are
 * bound, so executeBindings only clears them.
 */
package com.zoho.workerly.kiosk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.R;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding {

    /**
     * Null because the layout has no included layouts whose bindings need mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Key is the view's resource id and value is its index in the bindings array; for example
        // backButton maps to 1, so bindings[1] becomes the backButton field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.signOutImageButton, 3);
        sViewsWithIds.put(R.id.settingsScrollview, 4);
        sViewsWithIds.put(R.id.scrollViewLinearLayout, 5);
        sViewsWithIds.put(R.id.shape_layout, 6);
        sViewsWithIds.put(R.id.kioskOwnerImageView, 7);
        sViewsWithIds.put(R.id.imageProgress, 8);
        sViewsWithIds.put(R.id.kioskOwnerNameTextView, 9);
        sViewsWithIds.put(R.id.cardView, 10);
        sViewsWithIds.put(R.id.tourTextView, 11);
        sViewsWithIds.put(R.id.timeFormatLinearLayout, 12);
        sViewsWithIds.put(R.id.timeFormatSwitch, 13);
        sViewsWithIds.put(R.id.timeFormatSubText, 14);
        sViewsWithIds.put(R.id.alwaysOnLinearLayout, 15);
        sViewsWithIds.put(R.id.alwaysOnSwitch, 16);
        sViewsWithIds.put(R.id.alwaysOnSubText, 17);
        sViewsWithIds.put(R.id.timerControlLinearLayout, 18);
        sViewsWithIds.put(R.id.timerControlSwitch, 19);
        sViewsWithIds.put(R.id.timerControlSubtextTextView, 20);
        sViewsWithIds.put(R.id.timeFormatTextView, 21);
        sViewsWithIds.put(R.id.syncTextView, 22);
        sViewsWithIds.put(R.id.privacyAndSecurityTextView, 23);
        sViewsWithIds.put(R.id.feedbackTextView, 24);
        sViewsWithIds.put(R.id.screePinLayout, 25);
        sViewsWithIds.put(R.id.screenPinSwitch, 26);
        sViewsWithIds.put(R.id.termsOfServiceTextView, 27);
        sViewsWithIds.put(R.id.privacyPolicyTextView, 28);
        sViewsWithIds.put(R.id.privacyAndSecurityCardView, 29);
        sViewsWithIds.put(R.id.analyticsCardView, 30);
        sViewsWithIds.put(R.id.versionTextView, 31);
    }

    public SettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots is slot 0 for the root plus the 31 ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private SettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds: alwaysOnLinearLayout takes bindings[15], matching
        // the put for R.id.alwaysOnLinearLayout, and settingsRoot takes bindings[0], the root. A
        // local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.SwitchCompat) bindings[26]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageButton) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            );
        // The root's tag is cleared, then setRootTag stores this binding on the root so it can
        // later be found from the view.
        this.settingsRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind once construction is finished.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears the flags; the lock keeps this write consistent with those reads.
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
        // Only variable id 3 is accepted; for any other id nothing is stored and false tells the
        // caller the variable was not set.
        if (3 == variableId) {
            setViewModel((com.zoho.workerly.kiosk.temp.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zoho.workerly.kiosk.temp.SettingsViewModel ViewModel) {
        // Stores the reference only; dirty flags are left untouched, so no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the binding observes no fields, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the dirty flags to zero, which clears the pending state; no views are
            // updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
