/*
 * Provides the single navigation action leaving the result screen, an argument-free direction
 * toward the PIN fragment.
 */
package com.zoho.workerly.kiosk.temp;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zoho.workerly.kiosk.R;

public class Temp5ActionResultFragmentDirections {
  private Temp5ActionResultFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionTempActionSuccessFragmentToTempPinFragment2() {
    // ActionOnlyNavDirections carries just the action id and an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_tempActionSuccessFragment_to_tempPinFragment2);
  }
}
