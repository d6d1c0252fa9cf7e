/*
 * Concrete binding for the temp-details layout. Static tables map each view id and the two
 * included layouts to slots in the array that mapBindings fills, and the private constructor casts
 * those slots into the parent's fields. Changes are recorded as bits in mDirtyFlags for the two
 * included bindings, the view model's tempDetailsReponse LiveData, the view model itself, and an
 * invalidate-all bit. executeBindings takes and clears the bits. When bit 2, 3 or 4 is set, it
 * reads the first kiosk entry of the LiveData value into the temp id and name text views, then
 * runs the included bindings. setViewModel reaches that pass through requestRebind, and LiveData
 * changes reach it through onFieldChange.
 */
package com.zoho.workerly.kiosk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTempDetailsBindingImpl extends FragmentTempDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 25 is the total slot count and must match the count passed to mapBindings. Slots 3 and 4
        // are the views that host the includes, and the included bindings land in slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(3, 
            new String[] {"fragment_temp_yet_to_check_in"},
            new int[] {5},
            new int[] {com.zoho.workerly.kiosk.R.layout.fragment_temp_yet_to_check_in});
        sIncludes.setIncludes(4, 
            new String[] {"fragment_temp_pause_resume_stop_duplicate"},
            new int[] {6},
            new int[] {com.zoho.workerly.kiosk.R.layout.fragment_temp_pause_resume_stop_duplicate});
        // Views that have ids but no expressions get fixed slots 7 to 24. Slots 0 to 4 are found
        // by their binding tags, which is why the constructor clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.rootLayout, 7);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.topPatternImageView, 8);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.bottomPatternImageView, 9);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.dateTextView, 10);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.timeTextView, 11);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.closeImageButton, 12);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.addRemarksImageButton, 13);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.shape_layout, 14);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.dp_dup, 15);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.dp, 16);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.startGuideline, 17);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.guideline2, 18);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.emptyRelativeLayout, 19);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.emptyImageView, 20);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.emptyTextView, 21);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.thirtyPercentGuideline, 22);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.seventyPercentGuideline, 23);
        sViewsWithIds.put(com.zoho.workerly.kiosk.R.id.imageProgress, 24);
    }

    public FragmentTempDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 25-slot array. The private
        // constructor lets the array be computed before super is called.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentTempDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local observable count. onFieldChange treats slot 0 as
        // pauseResumeStopInclude, slot 1 as yetToCheckInInclude and slot 2 as the
        // tempDetailsReponse LiveData.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageButton) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ProgressBar) bindings[24]
            , (com.zoho.workerly.kiosk.databinding.FragmentTempPauseResumeStopDuplicateBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (com.zoho.workerly.kiosk.databinding.FragmentTempYetToCheckInBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // The tags were needed only by mapBindings; clearing them leaves the views' tags free for
        // other use.
        this.coordinatorLayout.setTag(null);
        // Links the included binding to this one so that its changes are driven from this
        // binding's passes.
        setContainedBinding(this.pauseResumeStopInclude);
        this.pauseResumeStopRelativeLayout.setTag(null);
        this.tempIdTextView.setTag(null);
        this.tempNameTextView.setTag(null);
        setContainedBinding(this.yetToCheckInInclude);
        this.yetToRelativeLayout.setTag(null);
        // Stores this binding on root, so a later lookup on the same view returns it instead of
        // mapping the tree again.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the text views are bound even
        // before setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. Plain assignment, rather than OR, replaces
                // pending bits because a full pass covers them all (0x10 falls inside the 0x1c
                // mask).
                mDirtyFlags = 0x10L;
        }
        // The included bindings keep their own dirty state, so they are not covered by this
        // object's mDirtyFlags and must be invalidated separately.
        yetToCheckInInclude.invalidateAll();
        pauseResumeStopInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any bit is set here or in either included binding. The lock
        // covers only the read of this object's flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (yetToCheckInInclude.hasPendingBindings()) {
            return true;
        }
        if (pauseResumeStopInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id this binding uses for the viewModel variable. Any other id is not applied,
        // and the method returns false.
        if (3 == variableId) {
            setViewModel((com.zoho.workerly.kiosk.temp.Temp3DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zoho.workerly.kiosk.temp.Temp3DetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass read tempDetailsReponse again, which re-registers the
            // observer on the new view model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        // Listeners hear of property 3 at once, but the rebind runs later. In between,
        // getViewModel returns the new value while the views still show the old text.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner so that any LiveData they observe follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        yetToCheckInInclude.setLifecycleOwner(lifecycleOwner);
        pauseResumeStopInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class's observers call this for the three local slots; returning true asks for
        // a rebind. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePauseResumeStopInclude((com.zoho.workerly.kiosk.databinding.FragmentTempPauseResumeStopDuplicateBinding) object, fieldId);
            case 1 :
                return onChangeYetToCheckInInclude((com.zoho.workerly.kiosk.databinding.FragmentTempYetToCheckInBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTempDetailsReponse((androidx.lifecycle.LiveData<com.zoho.workerly.kiosk.model.TempDetailsForKioskModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePauseResumeStopInclude(com.zoho.workerly.kiosk.databinding.FragmentTempPauseResumeStopDuplicateBinding PauseResumeStopInclude, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the include dirty; changes to other
        // property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYetToCheckInInclude(com.zoho.workerly.kiosk.databinding.FragmentTempYetToCheckInBinding YetToCheckInInclude, int fieldId) {
        // This follows the same rule as the pause include, but sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTempDetailsReponse(androidx.lifecycle.LiveData<com.zoho.workerly.kiosk.model.TempDetailsForKioskModel> ViewModelTempDetailsReponse, int fieldId) {
        // The LiveData observer reports fieldId 0 for each new value, so every emitted value sets
        // bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTempDetailsReponseGetKioskTempId = null;
        com.zoho.workerly.kiosk.temp.Temp3DetailsViewModel viewModel = mViewModel;
        com.zoho.workerly.kiosk.model.TempDetailsForKioskModel viewModelTempDetailsReponseGet = null;
        com.zoho.workerly.kiosk.model.KioskTempDetailsSuccess[] viewModelTempDetailsReponseGetKiosk = null;
        androidx.lifecycle.LiveData<com.zoho.workerly.kiosk.model.TempDetailsForKioskModel> viewModelTempDetailsReponse = null;
        com.zoho.workerly.kiosk.model.KioskTempDetailsSuccess viewModelTempDetailsReponseGetKioskGet0 = null;
        java.lang.String viewModelTempDetailsReponseGetKioskGet0Name = null;

        // 0x1c covers bits 2, 3 and 4: LiveData value, view model and invalidate-all. A change
        // limited to the includes (0x1 or 0x2) skips these reads and the text update.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.tempDetailsReponse
                    viewModelTempDetailsReponse = viewModel.getTempDetailsReponse();
                }
            // Registration happens even when the value is null, which drops the observer from any
            // previous LiveData. A later value change on the new LiveData re-enters through
            // onChangeViewModelTempDetailsReponse.
            updateLiveDataRegistration(2, viewModelTempDetailsReponse);


            if (viewModelTempDetailsReponse != null) {
                // read viewModel.tempDetailsReponse.get()
                viewModelTempDetailsReponseGet = viewModelTempDetailsReponse.getValue();
            }


            if (viewModelTempDetailsReponseGet != null) {
                // read viewModel.tempDetailsReponse.get().kiosk
                viewModelTempDetailsReponseGetKiosk = viewModelTempDetailsReponseGet.getKiosk();
            }


            // getFromArray returns null for an index outside the array, so an empty kiosk array
            // leaves both strings null instead of throwing.
            if ((viewModelTempDetailsReponseGetKiosk) != null) {
                // read viewModel.tempDetailsReponse.get().kiosk[0]
                viewModelTempDetailsReponseGetKioskGet0 = getFromArray(viewModelTempDetailsReponseGetKiosk, 0);
            }


            // Only the first entry is used. With kiosk = [A, B], tempId and name come from A; if
            // any link in the chain is null, both texts are set to null.
            if (viewModelTempDetailsReponseGetKioskGet0 != null) {
                // read viewModel.tempDetailsReponse.get().kiosk[0].name
                viewModelTempDetailsReponseGetKioskGet0Name = viewModelTempDetailsReponseGetKioskGet0.getName();
                // read viewModel.tempDetailsReponse.get().kiosk[0].tempId
                viewModelTempDetailsReponseGetKioskTempId = viewModelTempDetailsReponseGetKioskGet0.getTempId();
            }
        }
        // This uses the same mask as the reads above, so the text views are written only when the
        // strings were recomputed.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempIdTextView, viewModelTempDetailsReponseGetKioskTempId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempNameTextView, viewModelTempDetailsReponseGetKioskGet0Name);
        }
        // The included bindings are executed inside this pass, after the host's text views.
        executeBindingsOn(yetToCheckInInclude);
        executeBindingsOn(pauseResumeStopInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pauseResumeStopInclude
        flag 1 (0x2L): yetToCheckInInclude
        flag 2 (0x4L): viewModel.tempDetailsReponse
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
