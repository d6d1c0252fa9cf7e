/*
 * Holds the views of the fragment_temp_login_select_fragment layout as typed fields: text views,
 * image buttons, a TextClock, guidelines and pattern images, plus a bindable slot for the
 * login-select view model. Every inflate and bind overload resolves through ViewDataBinding with
 * this layout id, and the shorter forms supply DataBindingUtil.getDefaultComponent(). Callers
 * reach the buttons and labels through the fields; the implementation binds no view to view-model
 * data.
 */
package com.zoho.workerly.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.R;
import com.zoho.workerly.kiosk.temp.ZTemp1LoginSelectViewModel;

/**
 * Abstract; the library supplies the implementation that fills these fields from the inflated
 * tree.
 */
public abstract class FragmentTempLoginSelectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomPatternImageView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageButton kioskKeyImageButton;

  @NonNull
  public final TextView kioskKeyTextView;

  @NonNull
  public final ImageButton qrImageButton;

  @NonNull
  public final TextView qrTextView;

  @NonNull
  public final Guideline seventyPercentGuideline;

  @NonNull
  public final ImageButton signOutImageButton;

  @NonNull
  public final Guideline thirtyPercentGuideline;

  @NonNull
  public final TextView timeTextView;

  /**
   * This is a TextClock, unlike timeTextView, which is declared as a plain TextView.
   */
  @NonNull
  public final TextClock timeTextView2;

  @NonNull
  public final ImageView topPatternImageView;

  /**
   * getViewModel returns this field; the implementation's setViewModel only stores into it.
   */
  @Bindable
  protected ZTemp1LoginSelectViewModel mViewModel;

  /**
   * The implementation passes 0 for _localFieldCount because it observes nothing. The views are
   * stored as passed.
   */
  protected FragmentTempLoginSelectFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bottomPatternImageView, TextView dateTextView,
      ImageButton kioskKeyImageButton, TextView kioskKeyTextView, ImageButton qrImageButton,
      TextView qrTextView, Guideline seventyPercentGuideline, ImageButton signOutImageButton,
      Guideline thirtyPercentGuideline, TextView timeTextView, TextClock timeTextView2,
      ImageView topPatternImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPatternImageView = bottomPatternImageView;
    this.dateTextView = dateTextView;
    this.kioskKeyImageButton = kioskKeyImageButton;
    this.kioskKeyTextView = kioskKeyTextView;
    this.qrImageButton = qrImageButton;
    this.qrTextView = qrTextView;
    this.seventyPercentGuideline = seventyPercentGuideline;
    this.signOutImageButton = signOutImageButton;
    this.thirtyPercentGuideline = thirtyPercentGuideline;
    this.timeTextView = timeTextView;
    this.timeTextView2 = timeTextView2;
    this.topPatternImageView = topPatternImageView;
  }

  /**
   * The subclass implements this; setVariable routes variable id 3 here.
   */
  public abstract void setViewModel(@Nullable ZTemp1LoginSelectViewModel viewModel);

  @Nullable
  public ZTemp1LoginSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTempLoginSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTempLoginSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding mapped to this layout id.
    return ViewDataBinding.<FragmentTempLoginSelectFragmentBinding>inflateInternal(inflater, R.layout.fragment_temp_login_select_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTempLoginSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTempLoginSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the tree is inflated standalone and is not added to any parent.
    return ViewDataBinding.<FragmentTempLoginSelectFragmentBinding>inflateInternal(inflater, R.layout.fragment_temp_login_select_fragment, null, false, component);
  }

  public static FragmentTempLoginSelectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTempLoginSelectFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding registered for this layout id on an already inflated view and casts it
    // to this type.
    return (FragmentTempLoginSelectFragmentBinding)bind(component, view, R.layout.fragment_temp_login_select_fragment);
  }
}
