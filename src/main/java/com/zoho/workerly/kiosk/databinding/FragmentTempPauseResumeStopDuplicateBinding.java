/*
 * Gives typed access to the views of the fragment_temp_pause_resume_stop_duplicate layout. It
 * declares no bindable variable, so it carries views only. The static inflate overloads build the
 * tree through ViewDataBinding.inflateInternal with this layout id, and the bind overloads wrap a
 * tree that already exists. The instance returned is a concrete subclass whose constructor assigns
 * every final view field once. Besides buttons, timers and guidelines, the fields include a task
 * name text view, its ConstraintLayout and an add-remarks image button.
 */
package com.zoho.workerly.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zoho.workerly.kiosk.R;

/**
 * Public final fields give direct view access with no lookup. Each is annotated non-null, so it
 * can be used without a null check.
 */
public abstract class FragmentTempPauseResumeStopDuplicateBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton breakButton;

  @NonNull
  public final TextView checkInDateTextView;

  @NonNull
  public final MaterialButton checkOutButton;

  @NonNull
  public final TextView checkedInTimeTextView;

  @NonNull
  public final ConstraintLayout detailConstraintLayout;

  @NonNull
  public final ImageView greenDotImageView;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView jobDetailsTextView;

  @NonNull
  public final ImageView jobIconImageView;

  @NonNull
  public final TextView nowDateTextView;

  @NonNull
  public final TextView nowTextView;

  @NonNull
  public final ImageView redDotImageView;

  @NonNull
  public final LinearLayout scrollLinearLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as ImageButton, unlike breakButton and checkOutButton, which are MaterialButtons, so
   * callers get no MaterialButton methods on it.
   */
  @NonNull
  public final ImageButton taskAddRemarksImageButton;

  @NonNull
  public final ConstraintLayout taskNameConstraintLayout;

  @NonNull
  public final TextView taskNameTextView;

  @NonNull
  public final View timelineView;

  @NonNull
  public final ConstraintLayout timerConstraintLayout;

  @NonNull
  public final TextView totalBreakTextTextView;

  /**
   * Typed as Chronometer, as are totalWorkedTimeTextView and workBreakTimeTextView, so callers
   * drive these with Chronometer methods such as setBase and start rather than by setting text.
   */
  @NonNull
  public final Chronometer totalBreakTimeTextView;

  @NonNull
  public final TextView totalWorkedTextTextView;

  @NonNull
  public final Chronometer totalWorkedTimeTextView;

  @NonNull
  public final View view;

  @NonNull
  public final ImageView workBreakIconImageView;

  @NonNull
  public final TextView workBreakTimeTextTextView;

  @NonNull
  public final Chronometer workBreakTimeTextView;

  /**
   * Views arrive in field declaration order, and a subclass must pass them in exactly this order.
   * Several neighbouring parameters share a type, for example the four Guidelines, so a swapped
   * pair would still compile but attach the wrong view.
   */
  protected FragmentTempPauseResumeStopDuplicateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton breakButton, TextView checkInDateTextView,
      MaterialButton checkOutButton, TextView checkedInTimeTextView,
      ConstraintLayout detailConstraintLayout, ImageView greenDotImageView, Guideline guideline6,
      Guideline guideline7, Guideline guideline8, Guideline guideline9, ImageView imageView2,
      TextView jobDetailsTextView, ImageView jobIconImageView, TextView nowDateTextView,
      TextView nowTextView, ImageView redDotImageView, LinearLayout scrollLinearLayout,
      ScrollView scrollView, ImageButton taskAddRemarksImageButton,
      ConstraintLayout taskNameConstraintLayout, TextView taskNameTextView, View timelineView,
      ConstraintLayout timerConstraintLayout, TextView totalBreakTextTextView,
      Chronometer totalBreakTimeTextView, TextView totalWorkedTextTextView,
      Chronometer totalWorkedTimeTextView, View view, ImageView workBreakIconImageView,
      TextView workBreakTimeTextTextView, Chronometer workBreakTimeTextView) {
    // _localFieldCount is the number of observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.breakButton = breakButton;
    this.checkInDateTextView = checkInDateTextView;
    this.checkOutButton = checkOutButton;
    this.checkedInTimeTextView = checkedInTimeTextView;
    this.detailConstraintLayout = detailConstraintLayout;
    this.greenDotImageView = greenDotImageView;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imageView2 = imageView2;
    this.jobDetailsTextView = jobDetailsTextView;
    this.jobIconImageView = jobIconImageView;
    this.nowDateTextView = nowDateTextView;
    this.nowTextView = nowTextView;
    this.redDotImageView = redDotImageView;
    this.scrollLinearLayout = scrollLinearLayout;
    this.scrollView = scrollView;
    this.taskAddRemarksImageButton = taskAddRemarksImageButton;
    this.taskNameConstraintLayout = taskNameConstraintLayout;
    this.taskNameTextView = taskNameTextView;
    this.timelineView = timelineView;
    this.timerConstraintLayout = timerConstraintLayout;
    this.totalBreakTextTextView = totalBreakTextTextView;
    this.totalBreakTimeTextView = totalBreakTimeTextView;
    this.totalWorkedTextTextView = totalWorkedTextTextView;
    this.totalWorkedTimeTextView = totalWorkedTimeTextView;
    this.view = view;
    this.workBreakIconImageView = workBreakIconImageView;
    this.workBreakTimeTextTextView = workBreakTimeTextTextView;
    this.workBreakTimeTextView = workBreakTimeTextView;
  }

  @NonNull
  public static FragmentTempPauseResumeStopDuplicateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. As with LayoutInflater, root supplies layout parameters,
    // and attachToRoot decides whether the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTempPauseResumeStopDuplicateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this fixed layout resource and returns its binding, typed to this
    // class; the caller picks the binding component.
    return ViewDataBinding.<FragmentTempPauseResumeStopDuplicateBinding>inflateInternal(inflater, R.layout.fragment_temp_pause_resume_stop_duplicate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTempPauseResumeStopDuplicateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTempPauseResumeStopDuplicateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the tree gets no parent layout parameters and is attached
    // nowhere. The caller must add getRoot() to a parent itself.
    return ViewDataBinding.<FragmentTempPauseResumeStopDuplicateBinding>inflateInternal(inflater, R.layout.fragment_temp_pause_resume_stop_duplicate, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the view passed should be that layout's root.
   */
  public static FragmentTempPauseResumeStopDuplicateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTempPauseResumeStopDuplicateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base class's bind with this layout's id and casts the returned
    // ViewDataBinding to this type.
    return (FragmentTempPauseResumeStopDuplicateBinding)bind(component, view, R.layout.fragment_temp_pause_resume_stop_duplicate);
  }
}
