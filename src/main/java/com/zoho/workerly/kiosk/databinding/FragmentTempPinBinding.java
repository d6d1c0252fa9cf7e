/*
 * Gives typed, non-null references to the views of the fragment_temp_pin layout and a slot for a
 * Temp2PinViewModel. The static inflate and bind methods hand the work to the data-binding
 * library, which builds the concrete subclass and passes each resolved view into the protected
 * constructor. Callers then read the public fields instead of looking views up by id. The view
 * model is only stored and returned here, and what setting it triggers is left to the subclass's
 * setViewModel.
 */
package com.zoho.workerly.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.R;
import com.zoho.workerly.kiosk.temp.Temp2PinViewModel;
import com.zoho.workerly.kiosk.utils.MKeyboard;

public abstract class FragmentTempPinBinding extends ViewDataBinding {

  @NonNull
  public final SurfaceView cameraView;

  @NonNull
  public final EditText circleField;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final EditText editTextTextPersonName;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final View fieldBorder;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final MKeyboard keyboard;

  @NonNull
  public final ConstraintLayout pinConstraintLayout;

  @NonNull
  public final ImageButton settingsImageButton;

  @NonNull
  public final ImageButton signOutImageButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final ImageView topPatternImageView;

  /**
   * Stays null until setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected Temp2PinViewModel mViewModel;

  /**
   * Receives every view already resolved from the inflated layout and assigns each to the field of
   * the same name with no checks, so the subclass must pass them in exactly this parameter order
   * with matching types.
   */
  protected FragmentTempPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceView cameraView, EditText circleField, ConstraintLayout constraintLayout2,
      AppCompatButton continueButton, TextView dateTextView, EditText editTextTextPersonName,
      TextView errorTextView, View fieldBorder, Guideline guideline, Guideline guideline10,
      Guideline guideline11, Guideline guideline2, Guideline guideline3, Guideline guideline4,
      MKeyboard keyboard, ConstraintLayout pinConstraintLayout, ImageButton settingsImageButton,
      ImageButton signOutImageButton, TextView textView, TextView timeTextView,
      ImageView topPatternImageView) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.circleField = circleField;
    this.constraintLayout2 = constraintLayout2;
    this.continueButton = continueButton;
    this.dateTextView = dateTextView;
    this.editTextTextPersonName = editTextTextPersonName;
    this.errorTextView = errorTextView;
    this.fieldBorder = fieldBorder;
    this.guideline = guideline;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.keyboard = keyboard;
    this.pinConstraintLayout = pinConstraintLayout;
    this.settingsImageButton = settingsImageButton;
    this.signOutImageButton = signOutImageButton;
    this.textView = textView;
    this.timeTextView = timeTextView;
    this.topPatternImageView = topPatternImageView;
  }

  /**
   * Left abstract so the concrete binding decides what storing the view model does.
   */
  public abstract void setViewModel(@Nullable Temp2PinViewModel viewModel);

  @Nullable
  public Temp2PinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTempPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTempPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTempPinBinding>inflateInternal(inflater, R.layout.fragment_temp_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTempPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTempPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTempPinBinding>inflateInternal(inflater, R.layout.fragment_temp_pin, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_temp_pin, using the default component; the view
   * must be that layout's root.
   */
  public static FragmentTempPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTempPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class tied to this layout id.
    return (FragmentTempPinBinding)bind(component, view, R.layout.fragment_temp_pin);
  }
}
