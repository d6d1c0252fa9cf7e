/*
 * Holds the views of the fragment_temp_details layout as typed fields: one final field per view
 * with an id, two nested bindings for included layouts, and a bindable view-model slot. Every
 * static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_temp_details, so the library returns the concrete subclass that fills the
 * fields. The overloads without a component pass DataBindingUtil.getDefaultComponent(). Callers
 * get the view tree from the returned binding and then call setViewModel; the subclass uses that
 * view model to fill the temp id and name text views.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.R;
import com.zoho.workerly.kiosk.temp.Temp3DetailsViewModel;

/**
 * Abstract, so only the library-chosen implementation can be created, since it knows the layout's
 * slot indices and dirty flags. Fields are public, final and marked non-null, so they stay valid
 * for the binding's whole life.
 */
public abstract class FragmentTempDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton addRemarksImageButton;

  @NonNull
  public final ImageView bottomPatternImageView;

  @NonNull
  public final ImageButton closeImageButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView dp;

  @NonNull
  public final ImageView dpDup;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final LinearLayout emptyRelativeLayout;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ProgressBar imageProgress;

  /**
   * This is the binding of an included layout, not a View, so its own views are reached through
   * its fields. The host forwards invalidation, the lifecycle owner and executeBindings to it.
   */
  @NonNull
  public final FragmentTempPauseResumeStopDuplicateBinding pauseResumeStopInclude;

  @NonNull
  public final RelativeLayout pauseResumeStopRelativeLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline seventyPercentGuideline;

  @NonNull
  public final RelativeLayout shapeLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tempIdTextView;

  @NonNull
  public final TextView tempNameTextView;

  @NonNull
  public final Guideline thirtyPercentGuideline;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final ImageView topPatternImageView;

  /**
   * This is a second included binding that gets the same forwarding as pauseResumeStopInclude. Its
   * container view is yetToRelativeLayout.
   */
  @NonNull
  public final FragmentTempYetToCheckInBinding yetToCheckInInclude;

  @NonNull
  public final RelativeLayout yetToRelativeLayout;

  /**
   * getViewModel and the implementation's executeBindings read this field. The implementation uses
   * property id 3 for it in both setVariable and notifyPropertyChanged.
   */
  @Bindable
  protected Temp3DetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the details
   * implementation passes 3. The remaining arguments are views the subclass has already located,
   * and they are stored as given.
   */
  protected FragmentTempDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addRemarksImageButton, ImageView bottomPatternImageView,
      ImageButton closeImageButton, CoordinatorLayout coordinatorLayout, TextView dateTextView,
      ImageView dp, ImageView dpDup, ImageView emptyImageView, LinearLayout emptyRelativeLayout,
      TextView emptyTextView, Guideline guideline2, ProgressBar imageProgress,
      FragmentTempPauseResumeStopDuplicateBinding pauseResumeStopInclude,
      RelativeLayout pauseResumeStopRelativeLayout, ConstraintLayout rootLayout,
      Guideline seventyPercentGuideline, RelativeLayout shapeLayout, Guideline startGuideline,
      TextView tempIdTextView, TextView tempNameTextView, Guideline thirtyPercentGuideline,
      TextView timeTextView, ImageView topPatternImageView,
      FragmentTempYetToCheckInBinding yetToCheckInInclude, RelativeLayout yetToRelativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRemarksImageButton = addRemarksImageButton;
    this.bottomPatternImageView = bottomPatternImageView;
    this.closeImageButton = closeImageButton;
    this.coordinatorLayout = coordinatorLayout;
    this.dateTextView = dateTextView;
    this.dp = dp;
    this.dpDup = dpDup;
    this.emptyImageView = emptyImageView;
    this.emptyRelativeLayout = emptyRelativeLayout;
    this.emptyTextView = emptyTextView;
    this.guideline2 = guideline2;
    this.imageProgress = imageProgress;
    this.pauseResumeStopInclude = pauseResumeStopInclude;
    this.pauseResumeStopRelativeLayout = pauseResumeStopRelativeLayout;
    this.rootLayout = rootLayout;
    this.seventyPercentGuideline = seventyPercentGuideline;
    this.shapeLayout = shapeLayout;
    this.startGuideline = startGuideline;
    this.tempIdTextView = tempIdTextView;
    this.tempNameTextView = tempNameTextView;
    this.thirtyPercentGuideline = thirtyPercentGuideline;
    this.timeTextView = timeTextView;
    this.topPatternImageView = topPatternImageView;
    this.yetToCheckInInclude = yetToCheckInInclude;
    this.yetToRelativeLayout = yetToRelativeLayout;
  }

  /**
   * The subclass implements this. For the bound text views to change, it must also mark its state
   * dirty and request a rebind, because storing the field alone refreshes nothing.
   */
  public abstract void setViewModel(@Nullable Temp3DetailsViewModel viewModel);

  @Nullable
  public Temp3DetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTempDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTempDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding that the library maps to this layout id.
    return ViewDataBinding.<FragmentTempDetailsBinding>inflateInternal(inflater, R.layout.fragment_temp_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTempDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by delegating to the component overload below, which passes a null
    // root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTempDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout params of the layout's top view are not resolved against any
    // parent.
    return ViewDataBinding.<FragmentTempDetailsBinding>inflateInternal(inflater, R.layout.fragment_temp_details, null, false, component);
  }

  public static FragmentTempDetailsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_temp_details, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTempDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding registered for this layout id; the result is cast
    // to this type.
    return (FragmentTempDetailsBinding)bind(component, view, R.layout.fragment_temp_details);
  }
}
