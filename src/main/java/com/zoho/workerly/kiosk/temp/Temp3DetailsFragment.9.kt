package com.zoho.workerly.kiosk.temp

import android.os.Build
import android.widget.EditText
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.zoho.workerly.kiosk.model.ItemModel
import com.zoho.workerly.kiosk.model.TaskJsonArray
import kotlinx.coroutines.Job

// Holds the adapter, the selected job and its tasks, the remark note
// and the in-activity tracking timer.
@RequiresApi(Build.VERSION_CODES.M)
class Temp3DetailsFragment : Fragment(), Temp3DetailsRecyclerAdapterTWO.EventListener {
    /**
     * Kept as text, starting at "0" rather than empty.
     */
    private var cAmountSV:String = "0"
    /**
     * Reading any lateinit field here before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedViewModel: ItemModel
    private lateinit var viewPortCAmountEV: EditText
    private lateinit var viewPortCRateSV: String
    lateinit var selectedJobId: String
    lateinit var selectedJobTaskArray : Array<TaskJsonArray>
    lateinit var adapter : Temp3DetailsRecyclerAdapterTWO
    var remarkNote: String = ""

    /**
     * Null when no tracking job exists; holding the Job allows it to be cancelled.
     */
    var  inActivityTrackingTimer: Job? = null

}
