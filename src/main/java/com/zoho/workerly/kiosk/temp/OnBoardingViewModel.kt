/*
 * Has no state or behaviour yet; OnBoarding obtains it scoped to itself.
 */
package com.zoho.workerly.kiosk.temp

import androidx.lifecycle.ViewModel

class OnBoardingViewModel : ViewModel() {

}
