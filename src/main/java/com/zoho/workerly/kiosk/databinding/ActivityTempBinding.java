/*
 * Declares the typed handle for the activity_temp layout: the noInternetView view field, the
 * viewModel slot, and static entry points that inflate or wrap that layout. Each inflate or bind
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to its component-taking twin. Those twins call inflateInternal or the base bind with the
 * activity_temp layout id. ActivityTempBindingImpl then supplies the concrete fields and
 * setViewModel.
 */
package com.zoho.workerly.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.R;
import com.zoho.workerly.kiosk.temp.Temp0ViewModel;

/**
 * Binding for the activity_temp layout: the offline banner above the navigation host. Its
 * viewModel variable (BR id 3) is stored only; no view reads it.
 */
public abstract class ActivityTempBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the implementation's bindings array, which mapBindings finds by this
   * view's id.
   */
  @NonNull
  public final LinearLayout noInternetView;

  /**
   * Written only by setViewModel in the implementation and read back by getViewModel; it starts
   * null until a model is set.
   */
  @Bindable
  protected Temp0ViewModel mViewModel;

  /**
   * Only the implementation calls this. It passes 0 for _localFieldCount because it observes no
   * fields.
   */
  protected ActivityTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout noInternetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInternetView = noInternetView;
  }

  /**
   * Also reached through setVariable when the variable id is 3.
   */
  public abstract void setViewModel(@Nullable Temp0ViewModel viewModel);

  @Nullable
  public Temp0ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the new view to root. With false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTempBinding>inflateInternal(inflater, R.layout.activity_temp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityTempBinding>inflateInternal(inflater, R.layout.activity_temp, null, false, component);
  }

  public static ActivityTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTempBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base lookup returns for the activity_temp id, so the view must
    // come from that layout.
    return (ActivityTempBinding)bind(component, view, R.layout.activity_temp);
  }
}
