/*
 * Holds typed references to each view with an id in the settings_fragment layout, plus the
 * bindable SettingsViewModel. The static inflate methods inflate R.layout.settings_fragment
 * through ViewDataBinding.inflateInternal, and the bind methods attach to a view that was already
 * inflated from that layout; both return the concrete subclass that the data binding library maps
 * to the layout. That subclass finds the views and hands them to the protected constructor in its
 * fixed parameter order. The subclass also implements setViewModel, while getViewModel here reads
 * back whatever it stored.
 */
package com.zoho.workerly.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.zoho.workerly.kiosk.R;
import com.zoho.workerly.kiosk.temp.SettingsViewModel;

/**
 * Every view field is final and assigned once in the constructor, so the references stay fixed for
 * the life of the binding and point into the single inflated view tree.
 */
public abstract class SettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alwaysOnLinearLayout;

  @NonNull
  public final TextView alwaysOnSubText;

  @NonNull
  public final SwitchCompat alwaysOnSwitch;

  @NonNull
  public final CardView analyticsCardView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialTextView feedbackTextView;

  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final ImageView kioskOwnerImageView;

  @NonNull
  public final TextView kioskOwnerNameTextView;

  @NonNull
  public final CardView privacyAndSecurityCardView;

  @NonNull
  public final MaterialTextView privacyAndSecurityTextView;

  @NonNull
  public final MaterialTextView privacyPolicyTextView;

  @NonNull
  public final LinearLayout screePinLayout;

  @NonNull
  public final SwitchCompat screenPinSwitch;

  @NonNull
  public final LinearLayout scrollViewLinearLayout;

  @NonNull
  public final ConstraintLayout settingsRoot;

  @NonNull
  public final ScrollView settingsScrollview;

  @NonNull
  public final RelativeLayout shapeLayout;

  @NonNull
  public final ImageButton signOutImageButton;

  @NonNull
  public final MaterialTextView syncTextView;

  @NonNull
  public final MaterialTextView termsOfServiceTextView;

  @NonNull
  public final LinearLayout timeFormatLinearLayout;

  @NonNull
  public final TextView timeFormatSubText;

  @NonNull
  public final SwitchCompat timeFormatSwitch;

  @NonNull
  public final MaterialTextView timeFormatTextView;

  @NonNull
  public final ConstraintLayout timerControlLinearLayout;

  @NonNull
  public final TextView timerControlSubtextTextView;

  @NonNull
  public final TextView timerControlSwitch;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialTextView tourTextView;

  @NonNull
  public final MaterialTextView versionTextView;

  /**
   * Set only through the subclass's setViewModel; stays null until that is called, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Parameters are positional: each view argument must arrive in the slot of the field with the
   * same name, because the subclass passes array entries by index and a swapped position would put
   * the wrong view behind a field or fail its cast. _localFieldCount tells the superclass how many
   * observable fields to track.
   */
  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alwaysOnLinearLayout, TextView alwaysOnSubText, SwitchCompat alwaysOnSwitch,
      CardView analyticsCardView, ImageButton backButton, CardView cardView,
      MaterialTextView feedbackTextView, ProgressBar imageProgress, ImageView kioskOwnerImageView,
      TextView kioskOwnerNameTextView, CardView privacyAndSecurityCardView,
      MaterialTextView privacyAndSecurityTextView, MaterialTextView privacyPolicyTextView,
      LinearLayout screePinLayout, SwitchCompat screenPinSwitch,
      LinearLayout scrollViewLinearLayout, ConstraintLayout settingsRoot, ScrollView settingsScrollview,
      RelativeLayout shapeLayout, ImageButton signOutImageButton, MaterialTextView syncTextView,
      MaterialTextView termsOfServiceTextView, LinearLayout timeFormatLinearLayout,
      TextView timeFormatSubText, SwitchCompat timeFormatSwitch, MaterialTextView timeFormatTextView,
      ConstraintLayout timerControlLinearLayout, TextView timerControlSubtextTextView,
      TextView timerControlSwitch, TextView titleTextView, MaterialTextView tourTextView,
      MaterialTextView versionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alwaysOnLinearLayout = alwaysOnLinearLayout;
    this.alwaysOnSubText = alwaysOnSubText;
    this.alwaysOnSwitch = alwaysOnSwitch;
    this.analyticsCardView = analyticsCardView;
    this.backButton = backButton;
    this.cardView = cardView;
    this.feedbackTextView = feedbackTextView;
    this.imageProgress = imageProgress;
    this.kioskOwnerImageView = kioskOwnerImageView;
    this.kioskOwnerNameTextView = kioskOwnerNameTextView;
    this.privacyAndSecurityCardView = privacyAndSecurityCardView;
    this.privacyAndSecurityTextView = privacyAndSecurityTextView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.screePinLayout = screePinLayout;
    this.screenPinSwitch = screenPinSwitch;
    this.scrollViewLinearLayout = scrollViewLinearLayout;
    this.settingsRoot = settingsRoot;
    this.settingsScrollview = settingsScrollview;
    this.shapeLayout = shapeLayout;
    this.signOutImageButton = signOutImageButton;
    this.syncTextView = syncTextView;
    this.termsOfServiceTextView = termsOfServiceTextView;
    this.timeFormatLinearLayout = timeFormatLinearLayout;
    this.timeFormatSubText = timeFormatSubText;
    this.timeFormatSwitch = timeFormatSwitch;
    this.timeFormatTextView = timeFormatTextView;
    this.timerControlLinearLayout = timerControlLinearLayout;
    this.timerControlSubtextTextView = timerControlSubtextTextView;
    this.timerControlSwitch = timerControlSwitch;
    this.titleTextView = titleTextView;
    this.tourTextView = tourTextView;
    this.versionTextView = versionTextView;
  }

  /**
   * The concrete implementation only stores the reference in mViewModel; it does not request a
   * rebind.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  /**
   * Returns null before any view model has been set.
   */
  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater, so with
   * attachToRoot true the inflated tree is added to root, and with it false root only supplies
   * layout parameters.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and builds the binding for it; the type
    // argument fixes the return type to this class.
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, null, false, component);
  }

  /**
   * The view must be the root of a settings_fragment layout; it is bound with the default
   * component.
   */
  public static SettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected static bind resolves the binding for this layout id from the view, and the
    // cast narrows its result to this type.
    return (SettingsFragmentBinding)bind(component, view, R.layout.settings_fragment);
  }
}
