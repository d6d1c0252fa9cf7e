/*
 * Holds the single required imageParamClass string for the image-show screen and converts it
 * between a Bundle, a SavedStateHandle and this object. fromBundle and fromSavedStateHandle read
 * and validate the value, while toBundle and toSavedStateHandle write it back under the same key.
 * The Builder creates a new object or edits a copy of an existing one. Each instance keeps its
 * value in a private map that is filled at creation, and the class has no setter, so a built
 * object does not change afterwards.
 */
package com.zoho.workerly.kiosk.temp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentImageShowArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two from* factories, which fill the map right after construction.
   */
  private FragmentImageShowArgs() {
  }

  @SuppressWarnings("unchecked")
  private FragmentImageShowArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentImageShowArgs fromBundle(@NonNull Bundle bundle) {
    FragmentImageShowArgs __result = new FragmentImageShowArgs();
    // The class loader is set before any read, so values unparceled from the bundle resolve their
    // classes through the loader that loaded this class.
    bundle.setClassLoader(FragmentImageShowArgs.class.getClassLoader());
    // A missing key and a key mapped to null both throw IllegalArgumentException, because the
    // argument is required and has no default.
    if (bundle.containsKey("imageParamClass")) {
      String imageParamClass;
      imageParamClass = bundle.getString("imageParamClass");
      if (imageParamClass == null) {
        throw new IllegalArgumentException("Argument \"imageParamClass\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("imageParamClass", imageParamClass);
    } else {
      throw new IllegalArgumentException("Required argument \"imageParamClass\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentImageShowArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FragmentImageShowArgs __result = new FragmentImageShowArgs();
    if (savedStateHandle.contains("imageParamClass")) {
      String imageParamClass;
      // SavedStateHandle.get is untyped, so the value is cast; a non-String stored under this key
      // would throw ClassCastException here.
      imageParamClass = (String) savedStateHandle.get("imageParamClass");
      if (imageParamClass == null) {
        throw new IllegalArgumentException("Argument \"imageParamClass\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("imageParamClass", imageParamClass);
    } else {
      throw new IllegalArgumentException("Required argument \"imageParamClass\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getImageParamClass() {
    return (String) arguments.get("imageParamClass");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // Writes the key only when it is present; after either factory or the Builder it always is, so
    // the bundle carries exactly one entry.
    if (arguments.containsKey("imageParamClass")) {
      String imageParamClass = (String) arguments.get("imageParamClass");
      __outBundle.putString("imageParamClass", imageParamClass);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("imageParamClass")) {
      String imageParamClass = (String) arguments.get("imageParamClass");
      __outSavedStateHandle.set("imageParamClass", imageParamClass);
    }
    return __outSavedStateHandle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FragmentImageShowArgs that = (FragmentImageShowArgs) object;
    // Equality depends only on imageParamClass: first on whether it is present, then on its value.
    if (arguments.containsKey("imageParamClass") != that.arguments.containsKey("imageParamClass")) {
      return false;
    }
    if (getImageParamClass() != null ? !getImageParamClass().equals(that.getImageParamClass()) : that.getImageParamClass() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The result is 31 plus the string's hash; for example, "a" (hash 97) gives 128.
    result = 31 * result + (getImageParamClass() != null ? getImageParamClass().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FragmentImageShowArgs{"
        + "imageParamClass=" + getImageParamClass()
        + "}";
  }

  /**
   * Mutable companion for building new args or deriving them from existing ones; build can be
   * called repeatedly, and each result is independent.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(FragmentImageShowArgs original) {
      // Copies the original's map, so editing the builder leaves the original untouched; a null
      // original throws NullPointerException.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String imageParamClass) {
      if (imageParamClass == null) {
        throw new IllegalArgumentException("Argument \"imageParamClass\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("imageParamClass", imageParamClass);
    }

    @NonNull
    public FragmentImageShowArgs build() {
      FragmentImageShowArgs result = new FragmentImageShowArgs(arguments);
      return result;
    }

    /**
     * Replaces the value in place after the same null check as the constructor, and returns this
     * for chaining.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setImageParamClass(@NonNull String imageParamClass) {
      if (imageParamClass == null) {
        throw new IllegalArgumentException("Argument \"imageParamClass\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("imageParamClass", imageParamClass);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getImageParamClass() {
      return (String) arguments.get("imageParamClass");
    }
  }
}
