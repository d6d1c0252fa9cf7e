/*
 * Typed handle for the dialog_edittext layout: eight views, including three EditText fields, a
 * Material TextInputLayout, an image, a title and two buttons, exposed as final fields with no
 * bindable variables. Inflate overloads without a component fetch DataBindingUtil's default
 * component and pass it to the component-taking form. That form inflates dialog_edittext through
 * inflateInternal, and bind wraps a view already inflated from this layout.
 */
package com.zoho.workerly.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.workerly.kiosk.R;

/**
 * Binding for the dialog_edittext layout: a dialog with one text field (and the hidden data-
 * centre fields).
 */
public abstract class DialogEdittextBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText codeEditText;

  /**
   * Slot 3. It is the only view in this binding whose class comes from the Material components
   * library rather than android.widget.
   */
  @NonNull
  public final TextInputLayout codeEditTextOut;

  @NonNull
  public final EditText domainEditText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button saveButton;

  /**
   * Slot 7 of the implementation's array, found by id like every other view here.
   */
  @NonNull
  public final EditText subdomainEditText;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameters arrive in the implementation's slot order, 1 to 8. Adding a view means inserting it
   * at the same position here and in the cast list.
   */
  protected DialogEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, EditText codeEditText, TextInputLayout codeEditTextOut,
      EditText domainEditText, ImageView imageView, Button saveButton, EditText subdomainEditText,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.codeEditText = codeEditText;
    this.codeEditTextOut = codeEditTextOut;
    this.domainEditText = domainEditText;
    this.imageView = imageView;
    this.saveButton = saveButton;
    this.subdomainEditText = subdomainEditText;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. Otherwise root only shapes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEdittextBinding>inflateInternal(inflater, R.layout.dialog_edittext, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, leaving placement of the view to the
    // caller.
    return ViewDataBinding.<DialogEdittextBinding>inflateInternal(inflater, R.layout.dialog_edittext, null, false, component);
  }

  public static DialogEdittextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEdittextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_edittext.
    return (DialogEdittextBinding)bind(component, view, R.layout.dialog_edittext);
  }
}
