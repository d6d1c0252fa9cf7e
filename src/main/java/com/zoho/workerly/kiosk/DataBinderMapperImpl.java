/*
 * Maps layout resource ids and view tag strings to the binding classes for this module's 21
 * layouts. getDataBinder first turns a resource id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag before building the matching
 * binding. getLayoutId runs the reverse path, from a tag string back to a resource id through
 * InnerLayoutIdLookup. convertBrIdToString names bindable property ids from InnerBrLookup, and
 * collectDependencies returns the base adapters library mapper as this mapper's single dependency.
 */
package com.zoho.workerly.kiosk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.workerly.kiosk.databinding.ActivityTempBindingImpl;
import com.zoho.workerly.kiosk.databinding.DialogAddNoteBindingImpl;
import com.zoho.workerly.kiosk.databinding.DialogCheckoutBindingImpl;
import com.zoho.workerly.kiosk.databinding.DialogEdittextBindingImpl;
import com.zoho.workerly.kiosk.databinding.DialogInfoTwoButtonsDuplicateBindingImpl;
import com.zoho.workerly.kiosk.databinding.DialogOneButtonBindingImpl;
import com.zoho.workerly.kiosk.databinding.DialogTwoButtonsBindingImpl;
import com.zoho.workerly.kiosk.databinding.FragmentCameraBindingImpl;
import com.zoho.workerly.kiosk.databinding.FragmentTempActionSuccessBindingImpl;
import com.zoho.workerly.kiosk.databinding.FragmentTempDetailsBindingImpl;
import com.zoho.workerly.kiosk.databinding.FragmentTempLoginSelectFragmentBindingImpl;
import com.zoho.workerly.kiosk.databinding.FragmentTempPauseResumeStopBindingImpl;
import com.zoho.workerly.kiosk.databinding.FragmentTempPauseResumeStopDuplicateBindingImpl;
import com.zoho.workerly.kiosk.databinding.FragmentTempPinBindingImpl;
import com.zoho.workerly.kiosk.databinding.FragmentTempQrBindingImpl;
import com.zoho.workerly.kiosk.databinding.FragmentTempShiftDetailsBindingImpl;
import com.zoho.workerly.kiosk.databinding.FragmentTempYetToCheckInBindingImpl;
import com.zoho.workerly.kiosk.databinding.ImageShowFragmentBindingImpl;
import com.zoho.workerly.kiosk.databinding.JobItemBindingImpl;
import com.zoho.workerly.kiosk.databinding.PortalFragmentDuplicateBindingImpl;
import com.zoho.workerly.kiosk.databinding.SettingsFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Unknown layout ids yield null, not an exception, but a known layout whose root view carries a
 * missing or wrong tag always throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 21 and must stay positive, because SparseIntArray.get returns 0
   * for an absent key and getDataBinder treats only values above 0 as known layouts.
   */
  private static final int LAYOUT_ACTIVITYTEMP = 1;

  private static final int LAYOUT_DIALOGADDNOTE = 2;

  private static final int LAYOUT_DIALOGCHECKOUT = 3;

  private static final int LAYOUT_DIALOGEDITTEXT = 4;

  private static final int LAYOUT_DIALOGINFOTWOBUTTONSDUPLICATE = 5;

  private static final int LAYOUT_DIALOGONEBUTTON = 6;

  private static final int LAYOUT_DIALOGTWOBUTTONS = 7;

  private static final int LAYOUT_FRAGMENTCAMERA = 8;

  private static final int LAYOUT_FRAGMENTTEMPACTIONSUCCESS = 9;

  private static final int LAYOUT_FRAGMENTTEMPDETAILS = 10;

  private static final int LAYOUT_FRAGMENTTEMPLOGINSELECTFRAGMENT = 11;

  private static final int LAYOUT_FRAGMENTTEMPPAUSERESUMESTOP = 12;

  private static final int LAYOUT_FRAGMENTTEMPPAUSERESUMESTOPDUPLICATE = 13;

  private static final int LAYOUT_FRAGMENTTEMPPIN = 14;

  private static final int LAYOUT_FRAGMENTTEMPQR = 15;

  private static final int LAYOUT_FRAGMENTTEMPSHIFTDETAILS = 16;

  private static final int LAYOUT_FRAGMENTTEMPYETTOCHECKIN = 17;

  private static final int LAYOUT_IMAGESHOWFRAGMENT = 18;

  private static final int LAYOUT_JOBITEM = 19;

  private static final int LAYOUT_PORTALFRAGMENTDUPLICATE = 20;

  private static final int LAYOUT_SETTINGSFRAGMENT = 21;

  /**
   * Sized for the 21 entries put in below; keys are R.layout ids and values are the LAYOUT_
   * constants used as switch labels.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each resource id here needs a matching case in both getDataBinder switches and a tag entry
    // in InnerLayoutIdLookup. Otherwise a lookup hit would fall through to null or be unreachable
    // by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temp, LAYOUT_ACTIVITYTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_note, LAYOUT_DIALOGADDNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_checkout, LAYOUT_DIALOGCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edittext, LAYOUT_DIALOGEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info_two_buttons_duplicate, LAYOUT_DIALOGINFOTWOBUTTONSDUPLICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_one_button, LAYOUT_DIALOGONEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_two_buttons, LAYOUT_DIALOGTWOBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temp_action_success, LAYOUT_FRAGMENTTEMPACTIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temp_details, LAYOUT_FRAGMENTTEMPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temp_login_select_fragment, LAYOUT_FRAGMENTTEMPLOGINSELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temp_pause_resume_stop, LAYOUT_FRAGMENTTEMPPAUSERESUMESTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temp_pause_resume_stop_duplicate, LAYOUT_FRAGMENTTEMPPAUSERESUMESTOPDUPLICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temp_pin, LAYOUT_FRAGMENTTEMPPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temp_qr, LAYOUT_FRAGMENTTEMPQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temp_shift_details, LAYOUT_FRAGMENTTEMPSHIFTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temp_yet_to_check_in, LAYOUT_FRAGMENTTEMPYETTOCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_show_fragment, LAYOUT_IMAGESHOWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.job_item, LAYOUT_JOBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portal_fragment_duplicate, LAYOUT_PORTALFRAGMENTDUPLICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so views of unrelated layouts are never
      // required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag on a known layout fails hard here instead of returning null, so callers
        // cannot mistake it for an unsupported layout.
        throw new RuntimeException("view must have a tag");
      }
      // Every one of the 21 indices has a case, and each case either returns a binding or throws.
      // So for a registered layout, control never reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTEMP: {
          // equals is called on the literal, so a tag that is not a String, or a tag of another
          // layout, simply fails the match and leads to the throw below.
          if ("layout/activity_temp_0".equals(tag)) {
            return new ActivityTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDNOTE: {
          if ("layout/dialog_add_note_0".equals(tag)) {
            return new DialogAddNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_note is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKOUT: {
          if ("layout/dialog_checkout_0".equals(tag)) {
            return new DialogCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITTEXT: {
          if ("layout/dialog_edittext_0".equals(tag)) {
            return new DialogEdittextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edittext is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINFOTWOBUTTONSDUPLICATE: {
          if ("layout/dialog_info_two_buttons_duplicate_0".equals(tag)) {
            return new DialogInfoTwoButtonsDuplicateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info_two_buttons_duplicate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONEBUTTON: {
          if ("layout/dialog_one_button_0".equals(tag)) {
            return new DialogOneButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_one_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTWOBUTTONS: {
          if ("layout/dialog_two_buttons_0".equals(tag)) {
            return new DialogTwoButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_two_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERA: {
          if ("layout/fragment_camera_0".equals(tag)) {
            return new FragmentCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPACTIONSUCCESS: {
          if ("layout/fragment_temp_action_success_0".equals(tag)) {
            return new FragmentTempActionSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temp_action_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPDETAILS: {
          if ("layout/fragment_temp_details_0".equals(tag)) {
            return new FragmentTempDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temp_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLOGINSELECTFRAGMENT: {
          if ("layout/fragment_temp_login_select_fragment_0".equals(tag)) {
            return new FragmentTempLoginSelectFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temp_login_select_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPPAUSERESUMESTOP: {
          if ("layout/fragment_temp_pause_resume_stop_0".equals(tag)) {
            return new FragmentTempPauseResumeStopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temp_pause_resume_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPPAUSERESUMESTOPDUPLICATE: {
          if ("layout/fragment_temp_pause_resume_stop_duplicate_0".equals(tag)) {
            return new FragmentTempPauseResumeStopDuplicateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temp_pause_resume_stop_duplicate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPPIN: {
          if ("layout/fragment_temp_pin_0".equals(tag)) {
            return new FragmentTempPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temp_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPQR: {
          if ("layout/fragment_temp_qr_0".equals(tag)) {
            return new FragmentTempQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temp_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPSHIFTDETAILS: {
          if ("layout/fragment_temp_shift_details_0".equals(tag)) {
            return new FragmentTempShiftDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temp_shift_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPYETTOCHECKIN: {
          if ("layout/fragment_temp_yet_to_check_in_0".equals(tag)) {
            return new FragmentTempYetToCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temp_yet_to_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGESHOWFRAGMENT: {
          if ("layout/image_show_fragment_0".equals(tag)) {
            return new ImageShowFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_show_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_JOBITEM: {
          if ("layout/job_item_0".equals(tag)) {
            return new JobItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for job_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PORTALFRAGMENTDUPLICATE: {
          if ("layout/portal_fragment_duplicate_0".equals(tag)) {
            return new PortalFragmentDuplicateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for portal_fragment_duplicate is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSFRAGMENT: {
          if ("layout/settings_fragment_0".equals(tag)) {
            return new SettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing keeps the ternary from throwing a NullPointerException on
    // a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside the four keys 0 to 3. For example, 2 gives
    // "itemViewModel" and 7 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one entry, the mapper for the library's base adapters; the initial
    // capacity of 1 matches that.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, its static table is built on first access to sKeys, not when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are bindable property ids, and 0 maps to "_all", the id that stands for every property
     * at once.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "itemViewModel");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Each key must match character for character the tag literal that getDataBinder compares
   * against, including the "layout/" prefix and "_0" suffix. Otherwise getLayoutId and
   * getDataBinder disagree about which tags are valid.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 21 matches the number of entries, one per layout registered in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_temp_0", R.layout.activity_temp);
      sKeys.put("layout/dialog_add_note_0", R.layout.dialog_add_note);
      sKeys.put("layout/dialog_checkout_0", R.layout.dialog_checkout);
      sKeys.put("layout/dialog_edittext_0", R.layout.dialog_edittext);
      sKeys.put("layout/dialog_info_two_buttons_duplicate_0", R.layout.dialog_info_two_buttons_duplicate);
      sKeys.put("layout/dialog_one_button_0", R.layout.dialog_one_button);
      sKeys.put("layout/dialog_two_buttons_0", R.layout.dialog_two_buttons);
      sKeys.put("layout/fragment_camera_0", R.layout.fragment_camera);
      sKeys.put("layout/fragment_temp_action_success_0", R.layout.fragment_temp_action_success);
      sKeys.put("layout/fragment_temp_details_0", R.layout.fragment_temp_details);
      sKeys.put("layout/fragment_temp_login_select_fragment_0", R.layout.fragment_temp_login_select_fragment);
      sKeys.put("layout/fragment_temp_pause_resume_stop_0", R.layout.fragment_temp_pause_resume_stop);
      sKeys.put("layout/fragment_temp_pause_resume_stop_duplicate_0", R.layout.fragment_temp_pause_resume_stop_duplicate);
      sKeys.put("layout/fragment_temp_pin_0", R.layout.fragment_temp_pin);
      sKeys.put("layout/fragment_temp_qr_0", R.layout.fragment_temp_qr);
      sKeys.put("layout/fragment_temp_shift_details_0", R.layout.fragment_temp_shift_details);
      sKeys.put("layout/fragment_temp_yet_to_check_in_0", R.layout.fragment_temp_yet_to_check_in);
      sKeys.put("layout/image_show_fragment_0", R.layout.image_show_fragment);
      sKeys.put("layout/job_item_0", R.layout.job_item);
      sKeys.put("layout/portal_fragment_duplicate_0", R.layout.portal_fragment_duplicate);
      sKeys.put("layout/settings_fragment_0", R.layout.settings_fragment);
    }
  }
}
