/*
 * Typed handle for the dialog_add_note layout, exposing its cancel button, text field and save
 * button as final fields, with no bindable variables. Inflate overloads without a component fetch
 * DataBindingUtil's default component and defer to the component-taking form, which inflates
 * dialog_add_note through inflateInternal. bind wraps a view already inflated from that layout in
 * the same way.
 */
package com.zoho.workerly.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.R;

/**
 * Binding for the dialog_add_note layout: the note field with its save and cancel buttons.
 */
public abstract class DialogAddNoteBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  /**
   * The only EditText in this layout, filled from slot 2 of the implementation's bindings array.
   */
  @NonNull
  public final EditText portalNameEditText;

  @NonNull
  public final Button saveButton;

  /**
   * Fields are received in the order the implementation casts bindings[1] to bindings[3]: cancel
   * button, text field, save button.
   */
  protected DialogAddNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, EditText portalNameEditText, Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.portalNameEditText = portalNameEditText;
    this.saveButton = saveButton;
  }

  @NonNull
  public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated dialog view is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddNoteBinding>inflateInternal(inflater, R.layout.dialog_add_note, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller owns placing the returned view.
    return ViewDataBinding.<DialogAddNoteBinding>inflateInternal(inflater, R.layout.dialog_add_note, null, false, component);
  }

  public static DialogAddNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_add_note.
    return (DialogAddNoteBinding)bind(component, view, R.layout.dialog_add_note);
  }
}
