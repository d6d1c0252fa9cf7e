/*
 * Creates the navigation actions that lead away from a temp details screen: static factories
 * return one object per action, and each object pairs a navigation action resource id with its
 * arguments. Three of the four actions keep their arguments in a map. A private constructor fills
 * the map and rejects null required values, chained setters may change it, and getArguments turns
 * it into a Bundle when navigation happens. The portal action carries no arguments and is a plain
 * ActionOnlyNavDirections. The three classes that carry arguments compare, hash and print by their
 * argument values plus their action id.
 */
package com.zoho.workerly.kiosk.temp;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zoho.workerly.kiosk.R;
import com.zoho.workerly.kiosk.model.TempDetailsForKioskModel;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

public class Temp3DetailsFragmentDirections {
  /**
   * Private, so the class serves only as a holder for the static factory methods.
   */
  private Temp3DetailsFragmentDirections() {
  }

  /**
   * Both arguments are required; a null for either one makes the action's constructor throw
   * IllegalArgumentException before any navigation takes place.
   */
  @NonNull
  public static ActionTempDetailsFragmentToTempActionSuccessFragment actionTempDetailsFragmentToTempActionSuccessFragment(
      @NonNull String OPERATION, @NonNull Bitmap IMAGE) {
    return new ActionTempDetailsFragmentToTempActionSuccessFragment(OPERATION, IMAGE);
  }

  @NonNull
  public static NavDirections actionTempDetailsFragmentToPortalFragment() {
    // No arguments travel with this action, so only the resource id is wrapped.
    return new ActionOnlyNavDirections(R.id.action_tempDetailsFragment_to_portalFragment);
  }

  @NonNull
  public static ActionTempDetailsFragmentToCameraFragment actionTempDetailsFragmentToCameraFragment(
      @NonNull File FILE_OBJECT, @NonNull TempDetailsForKioskModel TEMP_DETAILS_RESPONSE) {
    return new ActionTempDetailsFragmentToCameraFragment(FILE_OBJECT, TEMP_DETAILS_RESPONSE);
  }

  @NonNull
  public static ActionTempDetailsFragmentToFragmentImageShow actionTempDetailsFragmentToFragmentImageShow(
      @NonNull String imageParamClass) {
    return new ActionTempDetailsFragmentToFragmentImageShow(imageParamClass);
  }

  public static class ActionTempDetailsFragmentToTempActionSuccessFragment implements NavDirections {
    /**
     * Argument map keyed by the Bundle keys "OPERATION" and "IMAGE"; the constructor fills both
     * and the setters reject null, so the getters never return null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionTempDetailsFragmentToTempActionSuccessFragment(@NonNull String OPERATION,
        @NonNull Bitmap IMAGE) {
      if (OPERATION == null) {
        throw new IllegalArgumentException("Argument \"OPERATION\" is marked as non-null but was passed a null value.");
      }
      // Each value is stored right after its own null check; a failed check throws out of the
      // constructor, so the partly filled object is never returned.
      this.arguments.put("OPERATION", OPERATION);
      if (IMAGE == null) {
        throw new IllegalArgumentException("Argument \"IMAGE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("IMAGE", IMAGE);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTempDetailsFragmentToTempActionSuccessFragment setOPERATION(@NonNull String OPERATION) {
      if (OPERATION == null) {
        throw new IllegalArgumentException("Argument \"OPERATION\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("OPERATION", OPERATION);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTempDetailsFragmentToTempActionSuccessFragment setIMAGE(@NonNull Bitmap IMAGE) {
      if (IMAGE == null) {
        throw new IllegalArgumentException("Argument \"IMAGE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("IMAGE", IMAGE);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // This guard always passes, because the constructor stores both keys; unlike tempKey in the
      // camera action, these keys have no default to fall back on.
      if (arguments.containsKey("OPERATION")) {
        String OPERATION = (String) arguments.get("OPERATION");
        __result.putString("OPERATION", OPERATION);
      }
      if (arguments.containsKey("IMAGE")) {
        Bitmap IMAGE = (Bitmap) arguments.get("IMAGE");
        // android.graphics.Bitmap implements Parcelable, so the bitmap is stored with
        // putParcelable and the Serializable and exception branches are not reached.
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

    @Override
    @IdRes
    public int getActionId() {
      // Action resource id from the navigation graph; NavController.navigate uses it together with
      // the Bundle from getArguments().
      return R.id.action_tempDetailsFragment_to_tempActionSuccessFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOPERATION() {
      return (String) arguments.get("OPERATION");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bitmap getIMAGE() {
      return (Bitmap) arguments.get("IMAGE");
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
      ActionTempDetailsFragmentToTempActionSuccessFragment that = (ActionTempDetailsFragmentToTempActionSuccessFragment) object;
      // Arguments are compared key by key, first whether each key is present and then its value,
      // with the action id checked last.
      if (arguments.containsKey("OPERATION") != that.arguments.containsKey("OPERATION")) {
        return false;
      }
      if (getOPERATION() != null ? !getOPERATION().equals(that.getOPERATION()) : that.getOPERATION() != null) {
        return false;
      }
      if (arguments.containsKey("IMAGE") != that.arguments.containsKey("IMAGE")) {
        return false;
      }
      if (getIMAGE() != null ? !getIMAGE().equals(that.getIMAGE()) : that.getIMAGE() != null) {
        return false;
      }
      // Within one class this never differs, because getActionId returns a fixed resource id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With hash h1 for OPERATION, h2 for IMAGE and action id a, the result is 29791 + 961*h1 +
      // 31*h2 + a, wrapping on int overflow.
      result = 31 * result + (getOPERATION() != null ? getOPERATION().hashCode() : 0);
      result = 31 * result + (getIMAGE() != null ? getIMAGE().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTempDetailsFragmentToTempActionSuccessFragment(actionId=" + getActionId() + "){"
          + "OPERATION=" + getOPERATION()
          + ", IMAGE=" + getIMAGE()
          + "}";
    }
  }

  public static class ActionTempDetailsFragmentToCameraFragment implements NavDirections {
    /**
     * Holds FILE_OBJECT and TEMP_DETAILS_RESPONSE from the constructor, and holds tempKey only
     * after setTempKey has been called.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionTempDetailsFragmentToCameraFragment(@NonNull File FILE_OBJECT,
        @NonNull TempDetailsForKioskModel TEMP_DETAILS_RESPONSE) {
      if (FILE_OBJECT == null) {
        throw new IllegalArgumentException("Argument \"FILE_OBJECT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("FILE_OBJECT", FILE_OBJECT);
      if (TEMP_DETAILS_RESPONSE == null) {
        throw new IllegalArgumentException("Argument \"TEMP_DETAILS_RESPONSE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("TEMP_DETAILS_RESPONSE", TEMP_DETAILS_RESPONSE);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTempDetailsFragmentToCameraFragment setFILEOBJECT(@NonNull File FILE_OBJECT) {
      if (FILE_OBJECT == null) {
        throw new IllegalArgumentException("Argument \"FILE_OBJECT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("FILE_OBJECT", FILE_OBJECT);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTempDetailsFragmentToCameraFragment setTempKey(@NonNull String tempKey) {
      if (tempKey == null) {
        throw new IllegalArgumentException("Argument \"tempKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tempKey", tempKey);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTempDetailsFragmentToCameraFragment setTEMPDETAILSRESPONSE(
        @NonNull TempDetailsForKioskModel TEMPDETAILSRESPONSE) {
      if (TEMPDETAILSRESPONSE == null) {
        throw new IllegalArgumentException("Argument \"TEMP_DETAILS_RESPONSE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("TEMP_DETAILS_RESPONSE", TEMPDETAILSRESPONSE);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("FILE_OBJECT")) {
        File FILE_OBJECT = (File) arguments.get("FILE_OBJECT");
        // java.io.File implements Serializable but not Parcelable, so a non-null file takes the
        // putSerializable branch.
        if (Parcelable.class.isAssignableFrom(File.class) || FILE_OBJECT == null) {
          __result.putParcelable("FILE_OBJECT", (Parcelable) Parcelable.class.cast(FILE_OBJECT));
        } else if (Serializable.class.isAssignableFrom(File.class)) {
          __result.putSerializable("FILE_OBJECT", (Serializable) Serializable.class.cast(FILE_OBJECT));
        } else {
          throw new UnsupportedOperationException(File.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("tempKey")) {
        String tempKey = (String) arguments.get("tempKey");
        __result.putString("tempKey", tempKey);
      } else {
        // This default is written when setTempKey was never called, and it matches the default
        // Temp3DetailsFragmentArgs applies to a missing tempKey.
        __result.putString("tempKey", "0000");
      }
      if (arguments.containsKey("TEMP_DETAILS_RESPONSE")) {
        TempDetailsForKioskModel TEMPDETAILSRESPONSE = (TempDetailsForKioskModel) arguments.get("TEMP_DETAILS_RESPONSE");
        // The interfaces of the model class decide the branch; a class that implements neither
        // makes getArguments throw UnsupportedOperationException.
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

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_tempDetailsFragment_to_cameraFragment;
    }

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

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionTempDetailsFragmentToCameraFragment that = (ActionTempDetailsFragmentToCameraFragment) object;
      if (arguments.containsKey("FILE_OBJECT") != that.arguments.containsKey("FILE_OBJECT")) {
        return false;
      }
      // File.equals compares abstract path names, so two actions that name the same path through
      // different File objects are equal.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFILEOBJECT() != null ? getFILEOBJECT().hashCode() : 0);
      // tempKey counts as 0 while it is unset, following its null getter rather than the "0000"
      // written to the Bundle.
      result = 31 * result + (getTempKey() != null ? getTempKey().hashCode() : 0);
      result = 31 * result + (getTEMPDETAILSRESPONSE() != null ? getTEMPDETAILSRESPONSE().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTempDetailsFragmentToCameraFragment(actionId=" + getActionId() + "){"
          + "FILEOBJECT=" + getFILEOBJECT()
          + ", tempKey=" + getTempKey()
          + ", TEMPDETAILSRESPONSE=" + getTEMPDETAILSRESPONSE()
          + "}";
    }
  }

  public static class ActionTempDetailsFragmentToFragmentImageShow implements NavDirections {
    /**
     * Single-entry map under "imageParamClass", set by the constructor and replaced only by
     * setImageParamClass.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionTempDetailsFragmentToFragmentImageShow(@NonNull String imageParamClass) {
      if (imageParamClass == null) {
        throw new IllegalArgumentException("Argument \"imageParamClass\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("imageParamClass", imageParamClass);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTempDetailsFragmentToFragmentImageShow setImageParamClass(
        @NonNull String imageParamClass) {
      if (imageParamClass == null) {
        throw new IllegalArgumentException("Argument \"imageParamClass\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("imageParamClass", imageParamClass);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("imageParamClass")) {
        String imageParamClass = (String) arguments.get("imageParamClass");
        // Written with putString; the constructor guarantees the key is present, so the Bundle
        // always carries it.
        __result.putString("imageParamClass", imageParamClass);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_tempDetailsFragment_to_fragmentImageShow;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getImageParamClass() {
      return (String) arguments.get("imageParamClass");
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
      ActionTempDetailsFragmentToFragmentImageShow that = (ActionTempDetailsFragmentToFragmentImageShow) object;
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
      // With string hash h and action id a, the result is 961 + 31*h + a in wrapping int
      // arithmetic.
      result = 31 * result + (getImageParamClass() != null ? getImageParamClass().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTempDetailsFragmentToFragmentImageShow(actionId=" + getActionId() + "){"
          + "imageParamClass=" + getImageParamClass()
          + "}";
    }
  }
}
