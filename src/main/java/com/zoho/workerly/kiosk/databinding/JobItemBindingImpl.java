/*
 * Binds one job_item row. The constructor finds six views by their binding tags, hands them to the
 * parent in its parameter order and schedules a full rebind. setItemViewModel stores the item,
 * raises a dirty bit and requests a rebind. executeBindings later takes and clears the bits under
 * the lock. When the item bit or the full-rebind bit is set, it passes the item to six
 * RecyclerBindingUtilsKt helpers. setVariable routes the numeric variable ids 2 and 1 to the two
 * setters.
 */
package com.zoho.workerly.kiosk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class JobItemBindingImpl extends JobItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because all six views are located by the binding tags in the layout, not through an
        // id table.
        sViewsWithIds = null;
    }

    public JobItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private JobItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order rather than slot order: slot 3 is
        // LinearLayoutTwo, slot 0 is the root itemLinearLayout and slot 1 is the title.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears each view's marker tag after mapping, so the tags are not read as binding tags
        // again.
        this.LinearLayoutTwo.setTag(null);
        this.itemLinearLayout.setTag(null);
        this.tableItemOneTextView.setTag(null);
        this.tableItemTextView.setTag(null);
        this.tableItemTwoTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Because executeBindings tests 0x5, the first pass
                // runs the helpers even if no item has been set yet.
                mDirtyFlags = 0x4L;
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
        // 2: itemViewModel
        if (2 == variableId) {
            setItemViewModel((com.zoho.workerly.kiosk.model.ItemModel) variable);
        }
        // 1: clickListener
        else if (1 == variableId) {
            setClickListener((com.zoho.workerly.kiosk.temp.Temp3DetailsListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable com.zoho.workerly.kiosk.model.ItemModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // OR keeps bits that are already pending, so two sets before the next pass cause one
            // rebind that uses the latest item.
            mDirtyFlags |= 0x1L;
        }
        // Informs listeners on the binding itself that property 2 changed, then schedules the
        // rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setClickListener(@Nullable com.zoho.workerly.kiosk.temp.Temp3DetailsListener ClickListener) {
        // Stores the reference only: no bit is raised and no rebind is requested, so this alone
        // updates no view.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setter that runs during the
            // pass sets bits for the next pass and none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all six helper calls see the same item even if the setter runs meanwhile.
        com.zoho.workerly.kiosk.model.ItemModel itemViewModel = mItemViewModel;
        // 0x5 combines the item bit 0x1 and the full-rebind bit 0x4. For example, after
        // setItemViewModel on a row that is already bound the flags are 0x1, and 0x1 & 0x5 = 1, so
        // the helpers run.
        if ((dirtyFlags & 0x5L) != 0) {
                com.zoho.workerly.kiosk.bindingutils.RecyclerBindingUtilsKt.setLinearLayoutVisibility(this.LinearLayoutTwo, itemViewModel);
                com.zoho.workerly.kiosk.bindingutils.RecyclerBindingUtilsKt.setJobTiming(this.tableItemOneTextView, itemViewModel);
                com.zoho.workerly.kiosk.bindingutils.RecyclerBindingUtilsKt.setJobTiming(this.tableItemTextView, itemViewModel);
                // tableItemTextView gets two helper calls, timing first and then visibility, so
                // visibility is applied last.
                com.zoho.workerly.kiosk.bindingutils.RecyclerBindingUtilsKt.setTextViewVisibility(this.tableItemTextView, itemViewModel);
                com.zoho.workerly.kiosk.bindingutils.RecyclerBindingUtilsKt.setJobTimingTwo(this.tableItemTwoTextView, itemViewModel);
                com.zoho.workerly.kiosk.bindingutils.RecyclerBindingUtilsKt.setJobTitle(this.titleTextView, itemViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
