/*
 * Gives typed access to the result screen's views, including its root ConstraintLayout, and the
 * ways to obtain that binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_temp_action_success, while bind wraps an already inflated tree. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 * FragmentTempActionSuccessBindingImpl finds the views and passes them, in field order, to the
 * protected constructor, which keeps each one in a final field.
 */
package com.zoho.workerly.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.R;

/**
 * Binding for the fragment_temp_action_success layout: the result screen after a timer action.
 */
public abstract class FragmentTempActionSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView successActionTextView;

  /**
   * The root view of the layout. The Impl fills it from slot 0, the top of the inflated tree, so
   * it is the same view that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout successRootLayout;

  @NonNull
  public final TextView tempNameTextView2;

  @NonNull
  public final ImageView tempProfilePictureImageView2;

  @NonNull
  public final LinearLayout totalTimeLinearLayout;

  @NonNull
  public final TextView totalWorkedTimeTextView;

  /**
   * Arguments follow field order, not slot order. successActionTextView, tempNameTextView2 and
   * totalWorkedTimeTextView are all TextViews, so a misplaced one compiles but binds the wrong
   * text.
   */
  protected FragmentTempActionSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView successActionTextView, ConstraintLayout successRootLayout,
      TextView tempNameTextView2, ImageView tempProfilePictureImageView2,
      LinearLayout totalTimeLinearLayout, TextView totalWorkedTimeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.successActionTextView = successActionTextView;
    this.successRootLayout = successRootLayout;
    this.tempNameTextView2 = tempNameTextView2;
    this.tempProfilePictureImageView2 = tempProfilePictureImageView2;
    this.totalTimeLinearLayout = totalTimeLinearLayout;
    this.totalWorkedTimeTextView = totalWorkedTimeTextView;
  }

  @NonNull
  public static FragmentTempActionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTempActionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTempActionSuccessBinding>inflateInternal(inflater, R.layout.fragment_temp_action_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTempActionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTempActionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTempActionSuccessBinding>inflateInternal(inflater, R.layout.fragment_temp_action_success, null, false, component);
  }

  public static FragmentTempActionSuccessBinding bind(@NonNull View view) {
    // view must be the top of a fragment_temp_action_success tree. The lookup by layout id returns
    // the base type, hence the cast below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTempActionSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTempActionSuccessBinding)bind(component, view, R.layout.fragment_temp_action_success);
  }
}
