/*
 * Holds the arguments of a navigation destination in a map keyed by argument name: a text key
 * "tempKey" that falls back to "0000", and a required TempDetailsForKioskModel under
 * "TEMP_DETAILS_RESPONSE". Instances come from a Bundle or SavedStateHandle through fromBundle and
 * fromSavedStateHandle, or from the nested Builder. They go back out through toBundle and
 * toSavedStateHandle using the same key strings, so a key renamed in one method must be renamed in
 * all of them. Reading throws IllegalArgumentException when the model is absent or null, and
 * UnsupportedOperationException when the model type is neither Parcelable nor Serializable.
 */
package com.zoho.workerly.kiosk.temp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zoho.workerly.kiosk.model.TempDetailsForKioskModel;

import java.io.Serializable;
import java.util.HashMap;

public class Temp3DetailsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value, filled only under "tempKey" and "TEMP_DETAILS_RESPONSE";
   * the getters cast each value as they read it.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private Temp3DetailsFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the Builder's entries into this instance's own map, so setters called on the Builder
    // after build() do not change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  private Temp3DetailsFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static Temp3DetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    Temp3DetailsFragmentArgs __result = new Temp3DetailsFragmentArgs();
    // Sets the app's class loader on the Bundle before reading, so the model class can be restored
    // from the Bundle's contents.
    bundle.setClassLoader(Temp3DetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tempKey")) {
      String tempKey;
      tempKey = bundle.getString("tempKey");
      if (tempKey == null) {
        throw new IllegalArgumentException("Argument \"tempKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tempKey", tempKey);
    } else {
      // A missing key is not an error: the default "0000" is stored, so getTempKey() on a result
      // of this method never returns null.
      __result.arguments.put("tempKey", "0000");
    }
    if (bundle.containsKey("TEMP_DETAILS_RESPONSE")) {
      TempDetailsForKioskModel TEMPDETAILSRESPONSE;
      // Both interface checks test the declared model class, so the type decides the branch, not
      // the stored value; the value is then read with the untyped get and cast.
      if (Parcelable.class.isAssignableFrom(TempDetailsForKioskModel.class) || Serializable.class.isAssignableFrom(TempDetailsForKioskModel.class)) {
        TEMPDETAILSRESPONSE = (TempDetailsForKioskModel) bundle.get("TEMP_DETAILS_RESPONSE");
      } else {
        throw new UnsupportedOperationException(TempDetailsForKioskModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (TEMPDETAILSRESPONSE == null) {
        throw new IllegalArgumentException("Argument \"TEMP_DETAILS_RESPONSE\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("TEMP_DETAILS_RESPONSE", TEMPDETAILSRESPONSE);
    } else {
      // Unlike tempKey, the model has no default, so a Bundle without this key cannot produce an
      // instance.
      throw new IllegalArgumentException("Required argument \"TEMP_DETAILS_RESPONSE\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static Temp3DetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Follows the same rules as fromBundle, but SavedStateHandle's generic get returns typed
    // values, so no class loader is set and no Parcelable or Serializable check is made.
    Temp3DetailsFragmentArgs __result = new Temp3DetailsFragmentArgs();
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
      TEMPDETAILSRESPONSE = savedStateHandle.get("TEMP_DETAILS_RESPONSE");
      if (TEMPDETAILSRESPONSE == null) {
        throw new IllegalArgumentException("Argument \"TEMP_DETAILS_RESPONSE\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("TEMP_DETAILS_RESPONSE", TEMPDETAILSRESPONSE);
    } else {
      throw new IllegalArgumentException("Required argument \"TEMP_DETAILS_RESPONSE\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTempKey() {
    // Returns null only for an instance built through the Builder without setTempKey; fromBundle
    // and fromSavedStateHandle always store a value.
    return (String) arguments.get("tempKey");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public TempDetailsForKioskModel getTEMPDETAILSRESPONSE() {
    return (TempDetailsForKioskModel) arguments.get("TEMP_DETAILS_RESPONSE");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // When tempKey was never set, the default "0000" is written, so a later fromBundle reads the
    // same value it would read for a missing key.
    if (arguments.containsKey("tempKey")) {
      String tempKey = (String) arguments.get("tempKey");
      __result.putString("tempKey", tempKey);
    } else {
      __result.putString("tempKey", "0000");
    }
    if (arguments.containsKey("TEMP_DETAILS_RESPONSE")) {
      TempDetailsForKioskModel TEMPDETAILSRESPONSE = (TempDetailsForKioskModel) arguments.get("TEMP_DETAILS_RESPONSE");
      // Takes the Parcelable branch when the model class is Parcelable or the value is null,
      // otherwise the Serializable branch; a type that is neither throws.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, writing the same keys and the same default into a new SavedStateHandle so
    // that fromSavedStateHandle can read them back.
    SavedStateHandle __result = new SavedStateHandle();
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

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    Temp3DetailsFragmentArgs that = (Temp3DetailsFragmentArgs) object;
    // Compares whether each key is present first, then compares the values with a null-safe
    // equals.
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
    int result = 1;
    // Starts at 1 and folds in each value with multiplier 31; for hashes h1 and h2 the result is
    // 961 + 31*h1 + h2 in wrapping int arithmetic, with a missing value counting as 0.
    result = 31 * result + (getTempKey() != null ? getTempKey().hashCode() : 0);
    result = 31 * result + (getTEMPDETAILSRESPONSE() != null ? getTEMPDETAILSRESPONSE().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Temp3DetailsFragmentArgs{"
        + "tempKey=" + getTempKey()
        + ", TEMPDETAILSRESPONSE=" + getTEMPDETAILSRESPONSE()
        + "}";
  }

  /**
   * Either copies an existing instance's entries or starts from a required model; tempKey is
   * optional, and build() takes a snapshot of the current entries.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Temp3DetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TempDetailsForKioskModel TEMPDETAILSRESPONSE) {
      // Rejects null at run time as well, because the @NonNull annotation alone does not stop a
      // null argument.
      if (TEMPDETAILSRESPONSE == null) {
        throw new IllegalArgumentException("Argument \"TEMP_DETAILS_RESPONSE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("TEMP_DETAILS_RESPONSE", TEMPDETAILSRESPONSE);
    }

    @NonNull
    public Temp3DetailsFragmentArgs build() {
      Temp3DetailsFragmentArgs result = new Temp3DetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTempKey(@NonNull String tempKey) {
      if (tempKey == null) {
        throw new IllegalArgumentException("Argument \"tempKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tempKey", tempKey);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTEMPDETAILSRESPONSE(@NonNull TempDetailsForKioskModel TEMPDETAILSRESPONSE) {
      if (TEMPDETAILSRESPONSE == null) {
        throw new IllegalArgumentException("Argument \"TEMP_DETAILS_RESPONSE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("TEMP_DETAILS_RESPONSE", TEMPDETAILSRESPONSE);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTempKey() {
      // Returns null until setTempKey is called, unless the Builder was copied from an instance
      // that already held a key.
      return (String) arguments.get("tempKey");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TempDetailsForKioskModel getTEMPDETAILSRESPONSE() {
      return (TempDetailsForKioskModel) arguments.get("TEMP_DETAILS_RESPONSE");
    }
  }
}
