/*
 * Gives typed access to the 27 views of the portal_fragment_duplicate layout and holds one
 * bindable PortalViewModel. The views include nine radio buttons, a RadioGroup, a text field with
 * its TextInputLayout, buttons, cards, text views, a scroll view and two guidelines. The static
 * inflate and bind overloads resolve that layout the same way every time: those without a
 * component pass DataBindingUtil's default one to the overload that builds the binding. The
 * subclass supplies the views and decides what setting the view model does.
 */
package com.zoho.workerly.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.workerly.kiosk.R;
import com.zoho.workerly.kiosk.temp.PortalViewModel;

public abstract class PortalFragmentDuplicateBinding extends ViewDataBinding {
  @NonNull
  public final CardView appExclusivityCardView;

  @NonNull
  public final TextView appExclusivityTextView;

  @NonNull
  public final RadioButton australiaRadioButton;

  @NonNull
  public final RadioButton canadaRadioButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RadioButton chinaRadioButton;

  @NonNull
  public final TextView chooseYourRegionTextView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Exposed separately from the nine radio buttons, so callers can read the selection through the
   * group instead of checking each button.
   */
  @NonNull
  public final RadioGroup dcRadioGroup;

  /**
   * Typed as a plain View, so callers get only the base View methods on it.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final RadioButton euRadioButton;

  /**
   * A Guideline is an invisible ConstraintLayout anchor, so it is exposed only to move or inspect
   * the constraint position from code.
   */
  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final RadioButton indiaRadioButton;

  @NonNull
  public final RadioButton japanRadioButton;

  @NonNull
  public final MaterialButton knowMoreButton;

  /**
   * A plain Button, unlike the MaterialButton knowMoreButton, so Material-only methods are not
   * available on it.
   */
  @NonNull
  public final Button knowMoreButtonExtra;

  @NonNull
  public final RadioButton otherRadioButton;

  /**
   * The layout root; the subclass fills it from slot 0, which is the same view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView portalDescriptionTextView;

  @NonNull
  public final TextView portalDetailsTitle;

  @NonNull
  public final ImageView portalInfoButton;

  /**
   * Text is read from this field, while hints and errors are set through the separate textLayout
   * handle.
   */
  @NonNull
  public final TextInputEditText portalNameEditText;

  @NonNull
  public final RadioButton saudiRadioButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The TextInputLayout handle, used for TextInputLayout features such as error text rather than
   * for reading the entered text.
   */
  @NonNull
  public final TextInputLayout textLayout;

  @NonNull
  public final RadioButton usRadioButton;

  /**
   * Null until setViewModel runs; what setting it does is left to the subclass.
   */
  @Bindable
  protected PortalViewModel mViewModel;

  /**
   * Takes the 27 views in alphabetical order of field name, so the subclass must cast each array
   * slot into exactly this position.
   */
  protected PortalFragmentDuplicateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView appExclusivityCardView, TextView appExclusivityTextView,
      RadioButton australiaRadioButton, RadioButton canadaRadioButton,
      MaterialCardView cardView, RadioButton chinaRadioButton,
      TextView chooseYourRegionTextView, MaterialButton continueButton,
      RadioGroup dcRadioGroup, View emptyView, RadioButton euRadioButton, Guideline guideline15,
      Guideline guideline5, RadioButton indiaRadioButton, RadioButton japanRadioButton,
      MaterialButton knowMoreButton, Button knowMoreButtonExtra, RadioButton otherRadioButton,
      ConstraintLayout parentLayout, TextView portalDescriptionTextView,
      TextView portalDetailsTitle, ImageView portalInfoButton,
      TextInputEditText portalNameEditText, RadioButton saudiRadioButton, ScrollView scrollView,
      TextInputLayout textLayout, RadioButton usRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appExclusivityCardView = appExclusivityCardView;
    this.appExclusivityTextView = appExclusivityTextView;
    this.australiaRadioButton = australiaRadioButton;
    this.canadaRadioButton = canadaRadioButton;
    this.cardView = cardView;
    this.chinaRadioButton = chinaRadioButton;
    this.chooseYourRegionTextView = chooseYourRegionTextView;
    this.continueButton = continueButton;
    this.dcRadioGroup = dcRadioGroup;
    this.emptyView = emptyView;
    this.euRadioButton = euRadioButton;
    this.guideline15 = guideline15;
    this.guideline5 = guideline5;
    this.indiaRadioButton = indiaRadioButton;
    this.japanRadioButton = japanRadioButton;
    this.knowMoreButton = knowMoreButton;
    this.knowMoreButtonExtra = knowMoreButtonExtra;
    this.otherRadioButton = otherRadioButton;
    this.parentLayout = parentLayout;
    this.portalDescriptionTextView = portalDescriptionTextView;
    this.portalDetailsTitle = portalDetailsTitle;
    this.portalInfoButton = portalInfoButton;
    this.portalNameEditText = portalNameEditText;
    this.saudiRadioButton = saudiRadioButton;
    this.scrollView = scrollView;
    this.textLayout = textLayout;
    this.usRadioButton = usRadioButton;
  }

  /**
   * Abstract, so the concrete binding decides whether setting the view model also requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable PortalViewModel viewModel);

  @Nullable
  public PortalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PortalFragmentDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PortalFragmentDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the portal_fragment_duplicate layout id so that ViewDataBinding picks the concrete
    // binding for it.
    return ViewDataBinding.<PortalFragmentDuplicateBinding>inflateInternal(inflater, R.layout.portal_fragment_duplicate, root, attachToRoot, component);
  }

  @NonNull
  public static PortalFragmentDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PortalFragmentDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no parent layout parameters; the caller attaches the tree
    // itself.
    return ViewDataBinding.<PortalFragmentDuplicateBinding>inflateInternal(inflater, R.layout.portal_fragment_duplicate, null, false, component);
  }

  public static PortalFragmentDuplicateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PortalFragmentDuplicateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from portal_fragment_duplicate.
    return (PortalFragmentDuplicateBinding)bind(component, view, R.layout.portal_fragment_duplicate);
  }
}
