/*
 * Carries three navigation arguments for a camera screen: a File, a string key and a
 * TempDetailsForKioskModel, all kept in one untyped map keyed by argument name. A receiving screen
 * rebuilds an instance with fromBundle or fromSavedStateHandle. A sending screen fills a Builder
 * and calls build. toBundle and toSavedStateHandle write the same keys back out. FILE_OBJECT and
 * TEMP_DETAILS_RESPONSE are required and non-null, while tempKey falls back to "0000" when absent.
 * Getters, equals and hashCode all read from that map, so the key strings must match exactly in
 * every method.
 */
package com.zoho.workerly.kiosk.temp;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zoho.workerly.kiosk.model.TempDetailsForKioskModel;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

public class CameraFragmentArgs implements NavArgs {
  /**
   * Raw map whose value types are fixed only by the casts in the getters, so storing another type
   * under a key fails later with ClassCastException when it is read.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the static factories, which fill the map themselves after construction.
   */
  private CameraFragmentArgs() {
  }

  @SuppressLint("ParcelClassLoader")
  private CameraFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not reach an instance already
    // built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressLint("ParcelClassLoader")
  public static CameraFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CameraFragmentArgs __result = new CameraFragmentArgs();
    // The bundle must use this class's loader before any get call, or app classes stored in it,
    // such as the model, may not resolve.
    bundle.setClassLoader(CameraFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("FILE_OBJECT")) {
      // java.io.File implements Serializable, so this guard passes for FILE_OBJECT.
      if (Parcelable.class.isAssignableFrom(File.class) || Serializable.class.isAssignableFrom(File.class)) {
        File FILEOBJECT = (File) bundle.get("FILE_OBJECT");
        if (FILEOBJECT == null) {
          throw new IllegalArgumentException("Argument \"FILE_OBJECT\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("FILE_OBJECT", FILEOBJECT);
      } else {
        throw new UnsupportedOperationException(File.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"FILE_OBJECT\" is missing and does not have an android:defaultValue");
    }
    // tempKey is optional: a missing key yields "0000", but a key present with a null value is
    // rejected instead of being replaced by the default.
    if (bundle.containsKey("tempKey")) {
      String tempKey;
      tempKey = bundle.getString("tempKey");
      if (tempKey == null) {
        throw new IllegalArgumentException("Argument \"tempKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tempKey", tempKey);
    } else {
      __result.arguments.put("tempKey", "0000");
    }
    if (bundle.containsKey("TEMP_DETAILS_RESPONSE")) {
      // The same type guard as for the file. Whether it passes depends on which interfaces the
      // model class implements.
      if (Parcelable.class.isAssignableFrom(TempDetailsForKioskModel.class) || Serializable.class.isAssignableFrom(TempDetailsForKioskModel.class)) {
        // bundle.get returns Object, so a different type stored under this key throws
        // ClassCastException here rather than the IllegalArgumentException below.
        TempDetailsForKioskModel TEMPDETAILSRESPONSE = (TempDetailsForKioskModel) bundle.get("TEMP_DETAILS_RESPONSE");
        if (TEMPDETAILSRESPONSE == null) {
          throw new IllegalArgumentException("Argument \"TEMP_DETAILS_RESPONSE\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("TEMP_DETAILS_RESPONSE", TEMPDETAILSRESPONSE);
      } else {
        throw new UnsupportedOperationException(TempDetailsForKioskModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"TEMP_DETAILS_RESPONSE\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Applies the same required and default rules as fromBundle, but reads values straight from the
   * handle without the Parcelable or Serializable guard.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static CameraFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CameraFragmentArgs __result = new CameraFragmentArgs();
    if (savedStateHandle.contains("FILE_OBJECT")) {
      File FILEOBJECT;
      FILEOBJECT = (File) savedStateHandle.get("FILE_OBJECT");
      if (FILEOBJECT == null) {
        throw new IllegalArgumentException("Argument \"FILE_OBJECT\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("FILE_OBJECT", FILEOBJECT);
    } else {
      throw new IllegalArgumentException("Required argument \"FILE_OBJECT\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("tempKey")) {
      String tempKey;
      tempKey = savedStateHandle.get("tempKey");
      if (tempKey == null) {
        throw new IllegalArgumentException("Argument \"tempKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tempKey", tempKey);
    } else {
      __result.arguments.put("tempKey", "0000");
    }
    if (savedStateHandle.contains("TEMP_DETAILS_RESPONSE")) {
      TempDetailsForKioskModel TEMPDETAILSRESPONSE;
      TEMPDETAILSRESPONSE = (TempDetailsForKioskModel) savedStateHandle.get("TEMP_DETAILS_RESPONSE");
      if (TEMPDETAILSRESPONSE == null) {
        throw new IllegalArgumentException("Argument \"TEMP_DETAILS_RESPONSE\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("TEMP_DETAILS_RESPONSE", TEMPDETAILSRESPONSE);
    } else {
      throw new IllegalArgumentException("Required argument \"TEMP_DETAILS_RESPONSE\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns null only if the map lacks the key. Every factory and the two-argument Builder
   * constructor set both required keys.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public File getFILEOBJECT() {
    return (File) arguments.get("FILE_OBJECT");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTempKey() {
    return (String) arguments.get("tempKey");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public TempDetailsForKioskModel getTEMPDETAILSRESPONSE() {
    return (TempDetailsForKioskModel) arguments.get("TEMP_DETAILS_RESPONSE");
  }

  @SuppressLint("ParcelClassLoader")
  @NonNull
  public Bundle toBundle() {
    // Writes only the entries present in the map. A required key missing from the map is skipped
    // here, not reported.
    Bundle __result = new Bundle();
    if (arguments.containsKey("FILE_OBJECT")) {
      File FILEOBJECT = (File) arguments.get("FILE_OBJECT");
      // File is not Parcelable, so a non-null file goes through putSerializable. The Parcelable
      // branch is reached only for a stored null, and the factories and setters reject null.
      if (Parcelable.class.isAssignableFrom(File.class) || FILEOBJECT == null) {
        __result.putParcelable("FILE_OBJECT", (Parcelable) Parcelable.class.cast(FILEOBJECT));
      } else if (Serializable.class.isAssignableFrom(File.class)) {
        __result.putSerializable("FILE_OBJECT", (Serializable) Serializable.class.cast(FILEOBJECT));
      } else {
        throw new UnsupportedOperationException(File.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // An instance built by a Builder without setTempKey has no tempKey entry. The bundle still
    // receives "0000", the same default fromBundle applies on the way back.
    if (arguments.containsKey("tempKey")) {
      String tempKey = (String) arguments.get("tempKey");
      __result.putString("tempKey", tempKey);
    } else {
      __result.putString("tempKey", "0000");
    }
    if (arguments.containsKey("TEMP_DETAILS_RESPONSE")) {
      TempDetailsForKioskModel TEMPDETAILSRESPONSE = (TempDetailsForKioskModel) arguments.get("TEMP_DETAILS_RESPONSE");
      if (Parcelable.class.isAssignableFrom(TempDetailsForKioskModel.class) || TEMPDETAILSRESPONSE == null) {
        __result.putParcelable("TEMP_DETAILS_RESPONSE", (Parcelable) Parcelable.class.cast(TEMPDETAILSRESPONSE));
      } else if (Serializable.class.isAssignableFrom(TempDetailsForKioskModel.class)) {
        __result.putSerializable("TEMP_DETAILS_RESPONSE", (Serializable) Serializable.class.cast(TEMPDETAILSRESPONSE));
      } else {
        throw new UnsupportedOperationException(TempDetailsForKioskModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle's branching, storing each value in a new SavedStateHandle through set.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("FILE_OBJECT")) {
      File FILEOBJECT = (File) arguments.get("FILE_OBJECT");
      if (Parcelable.class.isAssignableFrom(File.class) || FILEOBJECT == null) {
        __result.set("FILE_OBJECT", (Parcelable) Parcelable.class.cast(FILEOBJECT));
      } else if (Serializable.class.isAssignableFrom(File.class)) {
        __result.set("FILE_OBJECT", (Serializable) Serializable.class.cast(FILEOBJECT));
      } else {
        throw new UnsupportedOperationException(File.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("tempKey")) {
      String tempKey = (String) arguments.get("tempKey");
      __result.set("tempKey", tempKey);
    } else {
      __result.set("tempKey", "0000");
    }
    if (arguments.containsKey("TEMP_DETAILS_RESPONSE")) {
      TempDetailsForKioskModel TEMPDETAILSRESPONSE = (TempDetailsForKioskModel) arguments.get("TEMP_DETAILS_RESPONSE");
      if (Parcelable.class.isAssignableFrom(TempDetailsForKioskModel.class) || TEMPDETAILSRESPONSE == null) {
        __result.set("TEMP_DETAILS_RESPONSE", (Parcelable) Parcelable.class.cast(TEMPDETAILSRESPONSE));
      } else if (Serializable.class.isAssignableFrom(TempDetailsForKioskModel.class)) {
        __result.set("TEMP_DETAILS_RESPONSE", (Serializable) Serializable.class.cast(TEMPDETAILSRESPONSE));
      } else {
        throw new UnsupportedOperationException(TempDetailsForKioskModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * For each key, presence is checked first and then the value through the getters. Because a
   * missing key and a stored null both read as null, only the containsKey checks tell those two
   * cases apart.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    CameraFragmentArgs that = (CameraFragmentArgs) object;
    if (arguments.containsKey("FILE_OBJECT") != that.arguments.containsKey("FILE_OBJECT")) {
      return false;
    }
    if (getFILEOBJECT() != null ? !getFILEOBJECT().equals(that.getFILEOBJECT()) : that.getFILEOBJECT() != null) {
      return false;
    }
    if (arguments.containsKey("tempKey") != that.arguments.containsKey("tempKey")) {
      return false;
    }
    if (getTempKey() != null ? !getTempKey().equals(that.getTempKey()) : that.getTempKey() != null) {
      return false;
    }
    if (arguments.containsKey("TEMP_DETAILS_RESPONSE") != that.arguments.containsKey("TEMP_DETAILS_RESPONSE")) {
      return false;
    }
    if (getTEMPDETAILSRESPONSE() != null ? !getTEMPDETAILSRESPONSE().equals(that.getTEMPDETAILSRESPONSE()) : that.getTEMPDETAILSRESPONSE() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the three values in the same order with multiplier 31, so instances that are equal
    // hash alike. For example, all three null gives 31·(31·(31·1+0)+0)+0 = 29791. Key presence is
    // not hashed, which still keeps equal instances consistent.
    int result = 1;
    result = 31 * result + (getFILEOBJECT() != null ? getFILEOBJECT().hashCode() : 0);
    result = 31 * result + (getTempKey() != null ? getTempKey().hashCode() : 0);
    result = 31 * result + (getTEMPDETAILSRESPONSE() != null ? getTEMPDETAILSRESPONSE().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so an instance lacking tempKey prints "tempKey=null" rather than
    // the "0000" default.
    return "CameraFragmentArgs{"
        + "FILEOBJECT=" + getFILEOBJECT()
        + ", tempKey=" + getTempKey()
        + ", TEMPDETAILSRESPONSE=" + getTEMPDETAILSRESPONSE()
        + "}";
  }

  /**
   * Collects arguments in its own map until build. The two-argument constructor fills the required
   * keys and leaves tempKey unset unless setTempKey is called.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies an existing instance's entries so they can be edited without changing that instance.
     */
    public Builder(CameraFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Checks and stores the file before checking the model, so a null model throws only after the
     * file entry is already in this Builder's map.
     */
    public Builder(@NonNull File FILEOBJECT, @NonNull TempDetailsForKioskModel TEMPDETAILSRESPONSE) {
      if (FILEOBJECT == null) {
        throw new IllegalArgumentException("Argument \"FILE_OBJECT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("FILE_OBJECT", FILEOBJECT);
      if (TEMPDETAILSRESPONSE == null) {
        throw new IllegalArgumentException("Argument \"TEMP_DETAILS_RESPONSE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("TEMP_DETAILS_RESPONSE", TEMPDETAILSRESPONSE);
    }

    @NonNull
    public CameraFragmentArgs build() {
      // The constructor copies the map, so this Builder can keep changing and build again without
      // affecting instances it already returned.
      CameraFragmentArgs result = new CameraFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null with the same message fromBundle uses, replaces any earlier file, and returns
     * this for chaining.
     */
    @NonNull
    public Builder setFILEOBJECT(@NonNull File FILEOBJECT) {
      if (FILEOBJECT == null) {
        throw new IllegalArgumentException("Argument \"FILE_OBJECT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("FILE_OBJECT", FILEOBJECT);
      return this;
    }

    /**
     * Setting a key here is the only way a Builder made from the two-argument constructor gets a
     * tempKey entry. Otherwise the built instance's getTempKey returns null.
     */
    @NonNull
    public Builder setTempKey(@NonNull String tempKey) {
      if (tempKey == null) {
        throw new IllegalArgumentException("Argument \"tempKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tempKey", tempKey);
      return this;
    }

    /**
     * Like setFILEOBJECT, it rejects null, overwrites the previous model and returns this Builder.
     */
    @NonNull
    public Builder setTEMPDETAILSRESPONSE(@NonNull TempDetailsForKioskModel TEMPDETAILSRESPONSE) {
      if (TEMPDETAILSRESPONSE == null) {
        throw new IllegalArgumentException("Argument \"TEMP_DETAILS_RESPONSE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("TEMP_DETAILS_RESPONSE", TEMPDETAILSRESPONSE);
      return this;
    }

    /**
     * Reads the pending map, so these values reflect every setter call made so far on this
     * Builder.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public File getFILEOBJECT() {
      return (File) arguments.get("FILE_OBJECT");
    }

    /**
     * Returns null for a Builder from the two-argument constructor until setTempKey is called. A
     * Builder copied from an instance returns whatever that instance held.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getTempKey() {
      return (String) arguments.get("tempKey");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TempDetailsForKioskModel getTEMPDETAILSRESPONSE() {
      return (TempDetailsForKioskModel) arguments.get("TEMP_DETAILS_RESPONSE");
    }
  }
}
