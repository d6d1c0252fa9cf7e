/*
 * Typed handle for the dialog_checkout layout: seven views, including a progress bar, two buttons
 * and the autoCheckOutDetails label, exposed as final fields with no bindable variables. Inflate
 * overloads that omit a component look up DataBindingUtil's default component and forward to the
 * component-taking form. That form inflates dialog_checkout through inflateInternal, and bind
 * wraps a view already inflated from the same layout.
 */
package com.zoho.workerly.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.R;

/**
 * Binding for the dialog_checkout layout: the check-out confirmation with its countdown. The
 * countdown label has no id and is found by its binding_1 tag.
 */
public abstract class DialogCheckoutBinding extends ViewDataBinding {
  /**
   * Slot 1, the only view in this binding located by tag rather than id. The implementation clears
   * that tag after mapping.
   */
  @NonNull
  public final TextView autoCheckOutDetails;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  /**
   * Slot 5 of the implementation's array, found by id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView txtProgress;

  /**
   * Arguments follow the implementation's slots 1 to 7 in order. A view added to the layout must
   * be added here and to the cast list at the same position.
   */
  protected DialogCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoCheckOutDetails, ImageView imageView, Button negativeButton,
      Button positiveButton, ProgressBar progressBar, TextView titleTextView,
      TextView txtProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCheckOutDetails = autoCheckOutDetails;
    this.imageView = imageView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
    this.txtProgress = txtProgress;
  }

  @NonNull
  public static DialogCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view becomes a child of root or only takes its
    // layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCheckoutBinding>inflateInternal(inflater, R.layout.dialog_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned view is detached with no layout parameters from a
    // parent.
    return ViewDataBinding.<DialogCheckoutBinding>inflateInternal(inflater, R.layout.dialog_checkout, null, false, component);
  }

  public static DialogCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from dialog_checkout; the returned binding is cast to this
    // type.
    return (DialogCheckoutBinding)bind(component, view, R.layout.dialog_checkout);
  }
}
