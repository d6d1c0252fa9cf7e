package com.zoho.apptics.crosspromotion

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.engage.EngagementManager
import org.json.JSONObject

/**
 * This class launches the [AppticsCrossPromotionActivity] activity, which lists the cross promoted apps.
 * It contains one public method that will let you launch the page.
 *
 * This class is a singleton instance and it will have a Private constructor.
 * you can call the function from anywhere using [AppticsCrossPromotion]
 */

object AppticsCrossPromotion :AppticsModule(){

    /**
     * Launches [AppticsCrossPromotionActivity] activity from the given activity
     * @param activity Instance of the activity
     */

    fun startActivity(activity: Activity){
        // Launches with the caller's activity context, so no new-task flag is needed.
        activity.startActivity(Intent(activity,AppticsCrossPromotionActivity::class.java))
    }

    override fun getModuleName(): Modules {
        return Modules.CROSS_PROMOTION
    }

    override fun onInit() {

    }

    /**
     * This module registers no lifecycle callbacks, so all three return null.
     */
    override fun getModuleActivityLifeCycle(): Nothing? {
        return null
    }

    override fun getModuleFragmentLifeCycle(): Nothing? {
        return null
    }

    override fun getModuleAppLifeCycle(): Nothing? {
        return null
    }

    /**
     * Both values are fetched once, when this object is first initialised.
     */
    internal val configuration: LiveData<JSONObject> = getCrossPromoModuleConfiguration()

    internal val engagementController: EngagementManager = getEngagementManager()

}
