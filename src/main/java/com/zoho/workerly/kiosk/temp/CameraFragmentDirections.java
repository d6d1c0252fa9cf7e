/*
 * Builds the navigation request from the camera screen to the temp details screen, carrying a
 * required TempDetailsForKioskModel and an optional tempKey. The static factory creates an
 * ActionCameraFragmentToTempDetailsFragment, and chained setters add to or overwrite the values in
 * its private map. A NavController then reads getActionId and getArguments to navigate. Because
 * equals and hashCode read that same map, changing an argument after the object is stored in a
 * hash-based collection changes its hash.
 */
package com.zoho.workerly.kiosk.temp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zoho.workerly.kiosk.R;
import com.zoho.workerly.kiosk.model.TempDetailsForKioskModel;

import java.io.Serializable;
import java.util.HashMap;

public class CameraFragmentDirections {
  /**
   * Private constructor: the class offers only the static factory and the nested action type, so
   * it is never instantiated.
   */
  private CameraFragmentDirections() {
  }

  /**
   * The model argument is required, so it is taken here; tempKey is optional and added afterwards
   * with setTempKey.
   */
  @NonNull
  public static ActionCameraFragmentToTempDetailsFragment actionCameraFragmentToTempDetailsFragment(
      @NonNull TempDetailsForKioskModel TEMP_DETAILS_RESPONSE) {
    return new ActionCameraFragmentToTempDetailsFragment(TEMP_DETAILS_RESPONSE);
  }

  public static class ActionCameraFragmentToTempDetailsFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; entries appear only through the constructor and setters,
     * each of which rejects null, so a present key always maps to a non-null value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCameraFragmentToTempDetailsFragment(
        @NonNull TempDetailsForKioskModel TEMP_DETAILS_RESPONSE) {
      // The @NonNull annotation is not enforced at run time, so this explicit check turns a null
      // into an immediate IllegalArgumentException instead of storing it.
      if (TEMP_DETAILS_RESPONSE == null) {
        throw new IllegalArgumentException("Argument \"TEMP_DETAILS_RESPONSE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("TEMP_DETAILS_RESPONSE", TEMP_DETAILS_RESPONSE);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCameraFragmentToTempDetailsFragment setTempKey(@NonNull String tempKey) {
      if (tempKey == null) {
        throw new IllegalArgumentException("Argument \"tempKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tempKey", tempKey);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCameraFragmentToTempDetailsFragment setTEMPDETAILSRESPONSE(
        @NonNull TempDetailsForKioskModel TEMP_DETAILS_RESPONSE) {
      if (TEMP_DETAILS_RESPONSE == null) {
        throw new IllegalArgumentException("Argument \"TEMP_DETAILS_RESPONSE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("TEMP_DETAILS_RESPONSE", TEMP_DETAILS_RESPONSE);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changes made to a returned bundle do not flow
      // back into this action.
      Bundle __outBundle = new Bundle();
      // When setTempKey was never called, the bundle still gets tempKey with the fallback "0000";
      // getTempKey, by contrast, returns null in that case because it reads the map directly.
      if (arguments.containsKey("tempKey")) {
        String tempKey = (String) arguments.get("tempKey");
        __outBundle.putString("tempKey", tempKey);
      } else {
        __outBundle.putString("tempKey", "0000");
      }
      if (arguments.containsKey("TEMP_DETAILS_RESPONSE")) {
        TempDetailsForKioskModel TEMP_DETAILS_RESPONSE = (TempDetailsForKioskModel) arguments.get("TEMP_DETAILS_RESPONSE");
        // Uses putParcelable when the model class implements Parcelable, otherwise putSerializable
        // when it implements Serializable; the test is on the class, not the instance, so the same
        // branch is taken on every call.
        if (Parcelable.class.isAssignableFrom(TempDetailsForKioskModel.class) || TEMP_DETAILS_RESPONSE == null) {
          __outBundle.putParcelable("TEMP_DETAILS_RESPONSE", (Parcelable) Parcelable.class.cast(TEMP_DETAILS_RESPONSE));
        } else if (Serializable.class.isAssignableFrom(TempDetailsForKioskModel.class)) {
          __outBundle.putSerializable("TEMP_DETAILS_RESPONSE", (Serializable) Serializable.class.cast(TEMP_DETAILS_RESPONSE));
        } else {
          // Reached only if the model class implements neither interface, and then on every call.
          throw new UnsupportedOperationException(TempDetailsForKioskModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id of this action in the navigation graph, which NavController uses to find the
      // destination.
      return R.id.action_cameraFragment_to_tempDetailsFragment;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCameraFragmentToTempDetailsFragment that = (ActionCameraFragmentToTempDetailsFragment) object;
      // Presence is compared before values; since stored values are non-null, an action with
      // tempKey set never equals one without it.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the usual 31 multiplier over the same fields equals compares, wrapping on int
      // overflow; with tempKey unset, model hash m and action id a, the result is 31*(31*31+m)+a =
      // 29791+31m+a.
      result = 31 * result + (getTempKey() != null ? getTempKey().hashCode() : 0);
      result = 31 * result + (getTEMPDETAILSRESPONSE() != null ? getTEMPDETAILSRESPONSE().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the raw tempKey, which shows null when setTempKey was not called rather than the
      // "0000" the bundle carries.
      return "ActionCameraFragmentToTempDetailsFragment(actionId=" + getActionId() + "){"
          + "tempKey=" + getTempKey()
          + ", TEMPDETAILSRESPONSE=" + getTEMPDETAILSRESPONSE()
          + "}";
    }
  }
}
