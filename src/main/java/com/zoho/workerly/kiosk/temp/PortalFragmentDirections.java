/*
 * Supplies the single argument-free navigation action from the portal screen to the temp PIN
 * screen, identified only by its action id.
 */
package com.zoho.workerly.kiosk.temp;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zoho.workerly.kiosk.R;

public class PortalFragmentDirections {
  private PortalFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPortalFragmentToTempPinFragment() {
    return new ActionOnlyNavDirections(R.id.action_portalFragment_to_tempPinFragment);
  }
}
