/*
 * Gives typed access to the six views of the job_item row layout and holds two bindable variables,
 * a Temp3DetailsListener and an ItemModel. The subclass stores these variables and turns them into
 * view updates. Overloads of inflate and bind that take no component supply DataBindingUtil's
 * default one and forward to the overload that resolves job_item. The getters return whatever was
 * last stored, which is null until a setter runs.
 */
package com.zoho.workerly.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.R;
import com.zoho.workerly.kiosk.model.ItemModel;
import com.zoho.workerly.kiosk.temp.Temp3DetailsListener;

public abstract class JobItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LinearLayoutTwo;

  @NonNull
  public final LinearLayout itemLinearLayout;

  @NonNull
  public final AppCompatTextView tableItemOneTextView;

  @NonNull
  public final AppCompatTextView tableItemTextView;

  @NonNull
  public final AppCompatTextView tableItemTwoTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Written only by setClickListener in the subclass; it is null until that runs.
   */
  @Bindable
  protected Temp3DetailsListener mClickListener;

  /**
   * The item whose data fills the title, timing and visibility of the row during executeBindings.
   * It is null until setItemViewModel runs, and in that case the helpers receive null.
   */
  @Bindable
  protected ItemModel mItemViewModel;

  /**
   * The views come in alphabetical order of field name, not layout order, so the subclass must
   * pass each array slot in this order.
   */
  protected JobItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LinearLayoutTwo, LinearLayout itemLinearLayout,
      AppCompatTextView tableItemOneTextView, AppCompatTextView tableItemTextView,
      AppCompatTextView tableItemTwoTextView, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LinearLayoutTwo = LinearLayoutTwo;
    this.itemLinearLayout = itemLinearLayout;
    this.tableItemOneTextView = tableItemOneTextView;
    this.tableItemTextView = tableItemTextView;
    this.tableItemTwoTextView = tableItemTwoTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract, so the subclass decides whether setting a listener also marks the binding dirty.
   */
  public abstract void setClickListener(@Nullable Temp3DetailsListener clickListener);

  @Nullable
  public Temp3DetailsListener getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract, so the subclass can raise a dirty bit and request a rebind along with storing the
   * item.
   */
  public abstract void setItemViewModel(@Nullable ItemModel itemViewModel);

  @Nullable
  public ItemModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static JobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Goes through ViewDataBinding with the job_item layout id, which picks the concrete binding
    // for that layout.
    return ViewDataBinding.<JobItemBinding>inflateInternal(inflater, R.layout.job_item, root, attachToRoot, component);
  }

  @NonNull
  public static JobItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, which suits a caller that attaches the row itself.
    return ViewDataBinding.<JobItemBinding>inflateInternal(inflater, R.layout.job_item, null, false, component);
  }

  public static JobItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JobItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from job_item.
    return (JobItemBinding)bind(component, view, R.layout.job_item);
  }
}
