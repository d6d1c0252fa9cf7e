/*
 * Typed handle for the dialog_one_button layout: a title, a message, an image, one button and a
 * CheckBox, exposed as final fields with no bindable variables. Inflate overloads without a
 * component fetch DataBindingUtil's default component and forward to the component-taking form.
 * That form inflates dialog_one_button through inflateInternal, and bind wraps a view already
 * inflated from that layout.
 */
package com.zoho.workerly.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.R;

/**
 * Binding for the dialog_one_button layout: a message dialog with one button and an optional
 * "don't show again" check box.
 */
public abstract class DialogOneButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  /**
   * Typed as CheckBox, and the implementation casts slot 2 to CheckBox, so the layout view with
   * this id must be one.
   */
  @NonNull
  public final CheckBox checkedTextView;

  @NonNull
  public final ImageView imageView;

  /**
   * Slot 4 of the implementation's array, found by id.
   */
  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameters follow slot order 1 to 5. A new view must be inserted at the same position here and
   * in the implementation's cast list.
   */
  protected DialogOneButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, CheckBox checkedTextView, ImageView imageView, TextView messageTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.checkedTextView = checkedTextView;
    this.imageView = imageView;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOneButtonBinding>inflateInternal(inflater, R.layout.dialog_one_button, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view that the caller must place.
    return ViewDataBinding.<DialogOneButtonBinding>inflateInternal(inflater, R.layout.dialog_one_button, null, false, component);
  }

  public static DialogOneButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOneButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from dialog_one_button.
    return (DialogOneButtonBinding)bind(component, view, R.layout.dialog_one_button);
  }
}
