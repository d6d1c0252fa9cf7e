/*
 * Typed access to the fragment_temp_shift_details layout, which exposes only its root
 * ConstraintLayout and declares no view model variable. The static methods delegate inflating or
 * binding to the data-binding library with the default component, and the library passes the root
 * into the protected constructor.
 */
package com.zoho.workerly.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.R;

public abstract class FragmentTempShiftDetailsBinding extends ViewDataBinding {

  /**
   * The root of the inflated layout, set once in the constructor.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  protected FragmentTempShiftDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentTempShiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTempShiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTempShiftDetailsBinding>inflateInternal(inflater, R.layout.fragment_temp_shift_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTempShiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTempShiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTempShiftDetailsBinding>inflateInternal(inflater, R.layout.fragment_temp_shift_details, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout; it must be the layout root.
   */
  public static FragmentTempShiftDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTempShiftDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTempShiftDetailsBinding)bind(component, view, R.layout.fragment_temp_shift_details);
  }
}
