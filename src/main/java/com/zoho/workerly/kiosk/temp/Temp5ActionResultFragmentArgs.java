/*
 * Holds the two required navigation arguments, an operation string and a bitmap, in an untyped map
 * under the keys "OPERATION" and "IMAGE". The two static factories read both keys from a Bundle or
 * SavedStateHandle and throw IllegalArgumentException when either is absent or null. The toBundle
 * and toSavedStateHandle methods write the stored values back out under the same keys. Builder
 * creates a new set from two non-null values, or copies an existing instance so single values can
 * be replaced, then build copies its map into a fresh instance.
 */
package com.zoho.workerly.kiosk.temp;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class Temp5ActionResultFragmentArgs implements NavArgs {
  /**
   * Filled only by the factories or the Builder path and never changed afterwards; the getters
   * cast entries back to String and Bitmap.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private Temp5ActionResultFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private Temp5ActionResultFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so setter calls made on the Builder after build do not reach this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static Temp5ActionResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    Temp5ActionResultFragmentArgs __result = new Temp5ActionResultFragmentArgs();
    // Lets Parcelable values such as the Bitmap be unmarshalled with this app's class loader when
    // they are read below.
    bundle.setClassLoader(Temp5ActionResultFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("OPERATION")) {
      String OPERATION;
      OPERATION = bundle.getString("OPERATION");
      // A key that is present but holds null is rejected with its own message, separate from the
      // missing-key error below.
      if (OPERATION == null) {
        throw new IllegalArgumentException("Argument \"OPERATION\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("OPERATION", OPERATION);
    } else {
      throw new IllegalArgumentException("Required argument \"OPERATION\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("IMAGE")) {
      Bitmap IMAGE;
      // Bitmap implements Parcelable, so the value is taken with get and cast.
      if (Parcelable.class.isAssignableFrom(Bitmap.class) || Serializable.class.isAssignableFrom(Bitmap.class)) {
        IMAGE = (Bitmap) bundle.get("IMAGE");
      } else {
        throw new UnsupportedOperationException(Bitmap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (IMAGE == null) {
        throw new IllegalArgumentException("Argument \"IMAGE\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("IMAGE", IMAGE);
    } else {
      throw new IllegalArgumentException("Required argument \"IMAGE\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static Temp5ActionResultFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Applies the same presence and null rules as fromBundle, but reads values straight from the
    // handle with no class loader setup.
    Temp5ActionResultFragmentArgs __result = new Temp5ActionResultFragmentArgs();
    if (savedStateHandle.contains("OPERATION")) {
      String OPERATION;
      OPERATION = savedStateHandle.get("OPERATION");
      if (OPERATION == null) {
        throw new IllegalArgumentException("Argument \"OPERATION\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("OPERATION", OPERATION);
    } else {
      throw new IllegalArgumentException("Required argument \"OPERATION\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("IMAGE")) {
      Bitmap IMAGE;
      IMAGE = savedStateHandle.get("IMAGE");
      if (IMAGE == null) {
        throw new IllegalArgumentException("Argument \"IMAGE\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("IMAGE", IMAGE);
    } else {
      throw new IllegalArgumentException("Required argument \"IMAGE\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getOPERATION() {
    // Returns null only when the key is absent, which no construction path allows, since each one
    // stores both keys or throws.
    return (String) arguments.get("OPERATION");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bitmap getIMAGE() {
    return (Bitmap) arguments.get("IMAGE");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only keys that are present; because every instance holds both, both are written in
    // practice.
    if (arguments.containsKey("OPERATION")) {
      String OPERATION = (String) arguments.get("OPERATION");
      __result.putString("OPERATION", OPERATION);
    }
    if (arguments.containsKey("IMAGE")) {
      Bitmap IMAGE = (Bitmap) arguments.get("IMAGE");
      // Bitmap is Parcelable, so the value goes in with putParcelable; a null value also takes
      // this branch because casting null succeeds.
      if (Parcelable.class.isAssignableFrom(Bitmap.class) || IMAGE == null) {
        __result.putParcelable("IMAGE", (Parcelable) Parcelable.class.cast(IMAGE));
      } else if (Serializable.class.isAssignableFrom(Bitmap.class)) {
        __result.putSerializable("IMAGE", (Serializable) Serializable.class.cast(IMAGE));
      } else {
        throw new UnsupportedOperationException(Bitmap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("OPERATION")) {
      String OPERATION = (String) arguments.get("OPERATION");
      __result.set("OPERATION", OPERATION);
    }
    if (arguments.containsKey("IMAGE")) {
      Bitmap IMAGE = (Bitmap) arguments.get("IMAGE");
      // Mirrors the branch choice in toBundle, storing the Bitmap as a Parcelable in the handle.
      if (Parcelable.class.isAssignableFrom(Bitmap.class) || IMAGE == null) {
        __result.set("IMAGE", (Parcelable) Parcelable.class.cast(IMAGE));
      } else if (Serializable.class.isAssignableFrom(Bitmap.class)) {
        __result.set("IMAGE", (Serializable) Serializable.class.cast(IMAGE));
      } else {
        throw new UnsupportedOperationException(Bitmap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings({"unchecked", "GenericEquals"})
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    Temp5ActionResultFragmentArgs that = (Temp5ActionResultFragmentArgs) object;
    // Presence is compared before values because the getters return null both for an absent key
    // and for a stored null.
    if (arguments.containsKey("OPERATION") != that.arguments.containsKey("OPERATION")) {
      return false;
    }
    if (getOPERATION() != null ? !getOPERATION().equals(that.getOPERATION()) : that.getOPERATION() != null) {
      return false;
    }
    if (arguments.containsKey("IMAGE") != that.arguments.containsKey("IMAGE")) {
      return false;
    }
    // Bitmap does not override equals, so this compares object identity, and two pixel-identical
    // copies make the instances unequal.
    if (getIMAGE() != null ? !getIMAGE().equals(that.getIMAGE()) : that.getIMAGE() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds each value's hash into a running total, with null counting as 0; for OPERATION "A"
    // (hash 65) and a null image, 31*1+65 = 96, then 31*96+0 = 2976.
    result = 31 * result + (getOPERATION() != null ? getOPERATION().hashCode() : 0);
    result = 31 * result + (getIMAGE() != null ? getIMAGE().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Temp5ActionResultFragmentArgs{"
        + "OPERATION=" + getOPERATION()
        + ", IMAGE=" + getIMAGE()
        + "}";
  }

  public static final class Builder {
    /**
     * Separate from the args map, so editing the builder never changes the instance it was copied
     * from.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(Temp5ActionResultFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String OPERATION, @NonNull Bitmap IMAGE) {
      // The @NonNull annotations are not enforced at runtime, so nulls are rejected here before
      // anything is stored.
      if (OPERATION == null) {
        throw new IllegalArgumentException("Argument \"OPERATION\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("OPERATION", OPERATION);
      if (IMAGE == null) {
        throw new IllegalArgumentException("Argument \"IMAGE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("IMAGE", IMAGE);
    }

    @NonNull
    public Temp5ActionResultFragmentArgs build() {
      // The constructor copies this map, so the builder can keep being edited and reused after
      // build.
      Temp5ActionResultFragmentArgs result = new Temp5ActionResultFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOPERATION(@NonNull String OPERATION) {
      // Keeps the non-null rule that the constructor enforces, so a built instance can never hold
      // a null value.
      if (OPERATION == null) {
        throw new IllegalArgumentException("Argument \"OPERATION\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("OPERATION", OPERATION);
      return this;
    }

    @NonNull
    public Builder setIMAGE(@NonNull Bitmap IMAGE) {
      if (IMAGE == null) {
        throw new IllegalArgumentException("Argument \"IMAGE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("IMAGE", IMAGE);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOPERATION() {
      // Reads the pending value, which reflects the most recent setter call or the copied
      // original.
      return (String) arguments.get("OPERATION");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bitmap getIMAGE() {
      return (Bitmap) arguments.get("IMAGE");
    }
  }
}
