/*
 * Gives typed access to the seven views of the camera screen layout, among them CameraX's
 * PreviewView and the app's GraphicOverlay, and the ways to obtain that binding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_camera, while bind wraps
 * an already inflated tree. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). FragmentCameraBindingImpl finds the views and passes
 * them, in field order, to the protected constructor, which keeps each one in a final field.
 */
package com.zoho.workerly.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.R;
import com.zoho.workerly.kiosk.facedetection.GraphicOverlay;

/**
 * Binding for the fragment_camera layout: the camera preview with the face overlay, countdown
 * and controls.
 */
public abstract class FragmentCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView countdownTimerTextView;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final ImageView faceScannerImageView;

  @NonNull
  public final ImageView flipCameraImageView;

  /**
   * Taken from the view with id graphic_overlay, the only field whose id is not spelled like its
   * name.
   */
  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Three ImageViews share a type, as do two TextViews, so swapping two arguments of the same type
   * compiles yet binds the wrong view.
   */
  protected FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView countdownTimerTextView, TextView disclaimerTextView,
      ImageView faceScannerImageView, ImageView flipCameraImageView, GraphicOverlay graphicOverlay,
      PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.countdownTimerTextView = countdownTimerTextView;
    this.disclaimerTextView = disclaimerTextView;
    this.faceScannerImageView = faceScannerImageView;
    this.flipCameraImageView = flipCameraImageView;
    this.graphicOverlay = graphicOverlay;
    this.viewFinder = viewFinder;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the camera layout. With attachToRoot false, root only lends its
    // layout parameters.
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters until it is added to one.
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, null, false, component);
  }

  public static FragmentCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCameraBinding)bind(component, view, R.layout.fragment_camera);
  }
}
