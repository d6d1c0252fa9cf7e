/*
 * Reacts to temp details by reading the view model's current tempDetailsReponse value rather than
 * its argument, logging the first kiosk entry's name, or showing the noJobsToday toast when the
 * value is null.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.model.TempDetailsForKioskModel
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.MToast

class TempDetailsResponseHandler(private val fragment: Temp3DetailsFragment): Function1<TempDetailsForKioskModel?, Unit>{
    override fun invoke(tempDetails: TempDetailsForKioskModel?) {
        val model = fragment.viewModel.tempDetailsReponse.value
        if(model != null){
            // Expects the kiosk list to have at least one entry.
            MLog.justChecking(model.kiosk[0].name+" NEWWWW")
        }else{
            MToast.makeText(fragment.requireActivity().baseContext,R.string.noJobsToday)
        }
    }

}
