/*
 * Gives typed access to the back button and image of the image_show_fragment layout, and creates
 * that binding either by inflating the layout or by attaching to a view already inflated from it.
 * Each overload without a component passes DataBindingUtil's default component to its sibling that
 * takes one. That sibling hands the layout id to ViewDataBinding, which builds the matching
 * concrete binding. The class declares no bindable variables, so a binding only holds views.
 */
package com.zoho.workerly.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.R;

public abstract class ImageShowFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView image;

  /**
   * The subclass looks up both views before calling this, so the fields are final and set exactly
   * once here.
   */
  protected ImageShowFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.image = image;
  }

  @NonNull
  public static ImageShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root, if given,
    // only supplies layout parameters.
    return ViewDataBinding.<ImageShowFragmentBinding>inflateInternal(inflater, R.layout.image_show_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ImageShowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the tree is inflated with no parent and no parent layout
    // parameters.
    return ViewDataBinding.<ImageShowFragmentBinding>inflateInternal(inflater, R.layout.image_show_fragment, null, false, component);
  }

  public static ImageShowFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageShowFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from image_show_fragment, because the lookup is
    // keyed by that layout id.
    return (ImageShowFragmentBinding)bind(component, view, R.layout.image_show_fragment);
  }
}
