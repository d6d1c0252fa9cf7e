/*
 * Supplies the navigation actions that leave the settings screen. Two carry no arguments and lead
 * to the portal and temp PIN screens; a third leads to the image-show screen and carries the
 * imageParamClass string. The argument-free ones are plain ActionOnlyNavDirections with an empty
 * bundle. ActionSettingsFragmentToFragmentImageShow keeps imageParamClass in a private map and
 * writes it to a Bundle under the same key that FragmentImageShowArgs reads back.
 */
package com.zoho.workerly.kiosk.temp;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zoho.workerly.kiosk.R;

import java.util.HashMap;

public class SettingsFragmentDirections {
  private SettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToPortalFragment() {
    // Only the action id is carried; the navigation graph entry for that id decides where it
    // leads.
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_portalFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToTempPinFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_tempPinFragment);
  }

  @NonNull
  public static ActionSettingsFragmentToFragmentImageShow actionSettingsFragmentToFragmentImageShow(
      @NonNull String imageParamClass) {
    return new ActionSettingsFragmentToFragmentImageShow(imageParamClass);
  }

  public static class ActionSettingsFragmentToFragmentImageShow implements NavDirections {
    /**
     * Holds imageParamClass once the constructor has checked that it is non-null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSettingsFragmentToFragmentImageShow(@NonNull String imageParamClass) {
      if (imageParamClass == null) {
        throw new IllegalArgumentException("Argument \"imageParamClass\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("imageParamClass", imageParamClass);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSettingsFragmentToFragmentImageShow setImageParamClass(
        @NonNull String imageParamClass) {
      // Replaces the value in place and returns this, so it can be chained after the factory call.
      if (imageParamClass == null) {
        throw new IllegalArgumentException("Argument \"imageParamClass\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("imageParamClass", imageParamClass);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Rebuilt on each call; the key is always present here because the constructor sets it.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("imageParamClass")) {
        String imageParamClass = (String) arguments.get("imageParamClass");
        __outBundle.putString("imageParamClass", imageParamClass);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Action id that NavController resolves against the navigation graph.
      return R.id.action_settingsFragment_to_fragmentImageShow;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getImageParamClass() {
      return (String) arguments.get("imageParamClass");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSettingsFragmentToFragmentImageShow that = (ActionSettingsFragmentToFragmentImageShow) object;
      // Compares presence, then value, then action id, covering the same fields hashCode uses.
      if (arguments.containsKey("imageParamClass") != that.arguments.containsKey("imageParamClass")) {
        return false;
      }
      if (getImageParamClass() != null ? !getImageParamClass().equals(that.getImageParamClass()) : that.getImageParamClass() != null) {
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
      // Combines the string's hash and the action id: for value hash h and id a, the result is
      // 31*(31+h)+a, wrapping on int overflow.
      result = 31 * result + (getImageParamClass() != null ? getImageParamClass().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSettingsFragmentToFragmentImageShow(actionId=" + getActionId() + "){"
          + "imageParamClass=" + getImageParamClass()
          + "}";
    }
  }
}
