/*
 * Binds one promoted app's row. It fills in the name and description, and picks the action
 * button's label by whether the package is installed on the device. Button taps go back to the
 * hosting activity. The icon is loaded by a coroutine on Dispatchers.IO inside the activity's
 * lifecycleScope, so that work is cancelled when the activity is destroyed.
 */
package com.zoho.apptics.crosspromotion

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppticsAppItem(val view: View, val activity: AppticsCrossPromotionActivity):RecyclerView.ViewHolder(view){

    fun attach(appInfo: AppticsAppInfo){

        val appName = view.findViewById<TextView>(R.id.app_name)
        val appDesc = view.findViewById<TextView>(R.id.app_desc)
        val action = view.findViewById<Button>(R.id.action)
        val appIcon = view.findViewById<CrossPromoImageView>(R.id.app_icon)

        appName.text = appInfo.name
        appDesc.text = appInfo.description

        // The result is written back into appInfo, so the click listener sends the state found at
        // the latest bind.
        if(isAppInstalled(appInfo.packageName)){
            action.setText(R.string.apptics_cross_promo_open_app)
            appInfo.isAppInstalled = true
        }else{
            action.setText(R.string.apptics_cross_promo_install_app)
            appInfo.isAppInstalled = false
        }

        action.setOnClickListener {
            activity.onAppItemClicked(appInfo.crossPromoId,appInfo.packageName,appInfo.isAppInstalled)
        }
        // The tag is set before the IO job is launched, so it is already on the view when
        // loadIconData runs.
        appIcon.tag = appInfo.packageName
        activity.lifecycleScope.launch(Dispatchers.IO) {
            loadIconData(appInfo,appIcon)
        }
    }

    /**
     * getApplicationInfo throws when the package is not found, and any exception here counts as
     * not installed.
     */
    private fun isAppInstalled(packageName:String):Boolean{
        return try {
            view.context.packageManager.getApplicationInfo(packageName,0)
            true
        }catch (e:Exception){
            false
        }
    }

}
