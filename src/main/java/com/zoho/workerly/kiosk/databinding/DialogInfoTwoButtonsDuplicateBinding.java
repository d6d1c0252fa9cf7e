/*
 * Typed handle for the dialog_info_two_buttons_duplicate layout: a title, a message text and two
 * buttons, exposed as final fields with no bindable variables. Inflate overloads without a
 * component fetch DataBindingUtil's default component and defer to the component-taking form. That
 * form inflates the layout through inflateInternal, and bind wraps a view already inflated from
 * it.
 */
package com.zoho.workerly.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.R;

/**
 * Binding for the dialog_info_two_buttons_duplicate layout: an information dialog with one or
 * two buttons.
 */
public abstract class DialogInfoTwoButtonsDuplicateBinding extends ViewDataBinding {
  /**
   * Slot 1 of the implementation's array; upButton is slot 4.
   */
  @NonNull
  public final Button downButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Slot 3, the dialog's message text, found by id.
   */
  @NonNull
  public final TextView twoButtonMessageTextView;

  @NonNull
  public final Button upButton;

  /**
   * Fields arrive in slot order 1 to 4: down button, title, message, up button. This order must
   * match the implementation's casts.
   */
  protected DialogInfoTwoButtonsDuplicateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button downButton, TextView titleTextView, TextView twoButtonMessageTextView,
      Button upButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downButton = downButton;
    this.titleTextView = titleTextView;
    this.twoButtonMessageTextView = twoButtonMessageTextView;
    this.upButton = upButton;
  }

  @NonNull
  public static DialogInfoTwoButtonsDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view joins root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInfoTwoButtonsDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInfoTwoButtonsDuplicateBinding>inflateInternal(inflater, R.layout.dialog_info_two_buttons_duplicate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInfoTwoButtonsDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInfoTwoButtonsDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the returned root has no parent layout
    // parameters.
    return ViewDataBinding.<DialogInfoTwoButtonsDuplicateBinding>inflateInternal(inflater, R.layout.dialog_info_two_buttons_duplicate, null, false, component);
  }

  public static DialogInfoTwoButtonsDuplicateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInfoTwoButtonsDuplicateBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from dialog_info_two_buttons_duplicate yields a binding of this type.
    return (DialogInfoTwoButtonsDuplicateBinding)bind(component, view, R.layout.dialog_info_two_buttons_duplicate);
  }
}
