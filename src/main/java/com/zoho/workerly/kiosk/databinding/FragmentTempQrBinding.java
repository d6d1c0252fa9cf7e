/*
 * Typed access to the fragment_temp_qr layout, whose only exposed view is a SurfaceView, plus a
 * stored Temp2PinViewModel, the same type the PIN screen binding holds. The static inflate and
 * bind methods delegate to the data-binding library with the default component, and the library
 * passes the view into the protected constructor.
 */
package com.zoho.workerly.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.R;
import com.zoho.workerly.kiosk.temp.Temp2PinViewModel;

public abstract class FragmentTempQrBinding extends ViewDataBinding {

  @NonNull
  public final SurfaceView cameraView;

  /**
   * Null until setViewModel stores a value; getViewModel returns it as is.
   */
  @Bindable
  protected Temp2PinViewModel mViewModel;

  protected FragmentTempQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceView cameraView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
  }

  /**
   * The subclass decides what storing the view model triggers.
   */
  public abstract void setViewModel(@Nullable Temp2PinViewModel viewModel);

  @Nullable
  public Temp2PinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTempQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTempQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTempQrBinding>inflateInternal(inflater, R.layout.fragment_temp_qr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTempQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTempQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTempQrBinding>inflateInternal(inflater, R.layout.fragment_temp_qr, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_temp_qr, which must be that layout's root.
   */
  public static FragmentTempQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTempQrBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTempQrBinding)bind(component, view, R.layout.fragment_temp_qr);
  }
}
