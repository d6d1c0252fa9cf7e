/*
 * Provides the navigation actions that leave the temp PIN screen. Two lead to the portal and
 * settings screens without arguments, and one leads to the temp details screen with a required
 * TempDetailsForKioskModel and an optional tempKey. That action collects its values in a private
 * map through the factory and chained setters and turns them into a Bundle only when getArguments
 * is called, so the last value set before that call is the one sent. Its equality and hash cover
 * both arguments and the action id.
 */
package com.zoho.workerly.kiosk.temp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zoho.workerly.kiosk.R;
import com.zoho.workerly.kiosk.model.TempDetailsForKioskModel;

import java.io.Serializable;
import java.util.HashMap;

public class Temp2PinFragmentDirections {
  private Temp2PinFragmentDirections() {
  }

  /**
   * Takes the required model; tempKey is added later with setTempKey if needed.
   */
  @NonNull
  public static ActionTempPinFragmentToTempDetailsFragment actionTempPinFragmentToTempDetailsFragment(
      @NonNull TempDetailsForKioskModel TEMP_DETAILS_RESPONSE) {
    return new ActionTempPinFragmentToTempDetailsFragment(TEMP_DETAILS_RESPONSE);
  }

  /**
   * No bundle arguments are attached; only the action id travels.
   */
  @NonNull
  public static NavDirections actionTempPinFragmentToPortalFragment() {
    return new ActionOnlyNavDirections(R.id.action_tempPinFragment_to_portalFragment);
  }

  @NonNull
  public static NavDirections actionTempPinFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_tempPinFragment_to_settingsFragment);
  }

  public static class ActionTempPinFragmentToTempDetailsFragment implements NavDirections {
    /**
     * Argument map; its constructor and setters refuse null, so every stored value is non-null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionTempPinFragmentToTempDetailsFragment(
        @NonNull TempDetailsForKioskModel TEMP_DETAILS_RESPONSE) {
      // Runtime guard, since the annotation alone does not stop a null from arriving.
      if (TEMP_DETAILS_RESPONSE == null) {
        throw new IllegalArgumentException("Argument \"TEMP_DETAILS_RESPONSE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("TEMP_DETAILS_RESPONSE", TEMP_DETAILS_RESPONSE);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionTempPinFragmentToTempDetailsFragment setTempKey(@NonNull String tempKey) {
      if (tempKey == null) {
        throw new IllegalArgumentException("Argument \"tempKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tempKey", tempKey);
      return this;
    }

    /**
     * Lets the required model be replaced after creation, with the same null check as the
     * constructor.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionTempPinFragmentToTempDetailsFragment setTEMPDETAILSRESPONSE(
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
      Bundle __outBundle = new Bundle();
      // An unset tempKey is sent as "0000", so the receiving screen always finds the key;
      // getTempKey still returns null in that case.
      if (arguments.containsKey("tempKey")) {
        String tempKey = (String) arguments.get("tempKey");
        __outBundle.putString("tempKey", tempKey);
      } else {
        __outBundle.putString("tempKey", "0000");
      }
      if (arguments.containsKey("TEMP_DETAILS_RESPONSE")) {
        TempDetailsForKioskModel TEMP_DETAILS_RESPONSE = (TempDetailsForKioskModel) arguments.get("TEMP_DETAILS_RESPONSE");
        // The branch depends only on which interface the model class implements, so it resolves
        // the same way on every call; Parcelable wins when both apply.
        if (Parcelable.class.isAssignableFrom(TempDetailsForKioskModel.class) || TEMP_DETAILS_RESPONSE == null) {
          __outBundle.putParcelable("TEMP_DETAILS_RESPONSE", (Parcelable) Parcelable.class.cast(TEMP_DETAILS_RESPONSE));
        } else if (Serializable.class.isAssignableFrom(TempDetailsForKioskModel.class)) {
          __outBundle.putSerializable("TEMP_DETAILS_RESPONSE", (Serializable) Serializable.class.cast(TEMP_DETAILS_RESPONSE));
        } else {
          // Thrown only when the model class implements neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(TempDetailsForKioskModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Identifies this action in the navigation graph for NavController.
      return R.id.action_tempPinFragment_to_tempDetailsFragment;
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
      ActionTempPinFragmentToTempDetailsFragment that = (ActionTempPinFragmentToTempDetailsFragment) object;
      // Both sides must agree on whether tempKey was set before their values are compared.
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
      // With tempKey unset, model hash m and action id a, the result is 31*(961+m)+a, that is
      // 29791+31m+a, wrapping on overflow.
      result = 31 * result + (getTempKey() != null ? getTempKey().hashCode() : 0);
      result = 31 * result + (getTEMPDETAILSRESPONSE() != null ? getTEMPDETAILSRESPONSE().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the stored tempKey, which is null when unset, not the bundle's "0000" fallback.
      return "ActionTempPinFragmentToTempDetailsFragment(actionId=" + getActionId() + "){"
          + "tempKey=" + getTempKey()
          + ", TEMPDETAILSRESPONSE=" + getTEMPDETAILSRESPONSE()
          + "}";
    }
  }
}
