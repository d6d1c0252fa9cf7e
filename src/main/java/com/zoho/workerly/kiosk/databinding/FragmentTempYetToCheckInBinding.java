/*
 * Typed access to the fragment_temp_yet_to_check_in layout: a check-in button, a RecyclerView
 * inside a RelativeLayout container and three guidelines, plus a stored Temp3DetailsViewModel. The
 * static inflate and bind methods delegate to the data-binding library, which resolves the views
 * and passes them to the protected constructor in a fixed order. The root view has no public field
 * here and is reached through getRoot on the base class.
 */
package com.zoho.workerly.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zoho.workerly.kiosk.R;
import com.zoho.workerly.kiosk.temp.Temp3DetailsViewModel;

public abstract class FragmentTempYetToCheckInBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton checkInButton;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  /**
   * Nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout recyclerViewContainer;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected Temp3DetailsViewModel mViewModel;

  /**
   * Each view argument is assigned to the field of the same name, so the subclass must pass them
   * in this parameter order with matching types.
   */
  protected FragmentTempYetToCheckInBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton checkInButton, Guideline guideline12,
      Guideline guideline13, Guideline guideline14, RecyclerView recyclerView,
      RelativeLayout recyclerViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkInButton = checkInButton;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.recyclerView = recyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
  }

  /**
   * The subclass decides what storing the view model does.
   */
  public abstract void setViewModel(@Nullable Temp3DetailsViewModel viewModel);

  @Nullable
  public Temp3DetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTempYetToCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTempYetToCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTempYetToCheckInBinding>inflateInternal(inflater, R.layout.fragment_temp_yet_to_check_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTempYetToCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTempYetToCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTempYetToCheckInBinding>inflateInternal(inflater, R.layout.fragment_temp_yet_to_check_in, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be this layout's root.
   */
  public static FragmentTempYetToCheckInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTempYetToCheckInBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTempYetToCheckInBinding)bind(component, view, R.layout.fragment_temp_yet_to_check_in);
  }
}
