// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.core

import android.app.Application
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.common.Apptics
import com.zoho.apptics.core.engage.EngagementManager
import org.json.JSONObject

/** A feature module of the SDK (cross promotion is the one in the tree). */
abstract class AppticsModule {

    enum class Modules {
        CROSS_PROMOTION
    }

    abstract fun getModuleName(): Modules

    abstract fun onInit()

    abstract fun getModuleActivityLifeCycle(): Application.ActivityLifecycleCallbacks?

    abstract fun getModuleFragmentLifeCycle(): FragmentManager.FragmentLifecycleCallbacks?

    abstract fun getModuleAppLifeCycle(): LifecycleObserver?

    /**
     * The cross-promotion list, which a server would hand out: here it is read from
     * files/apptics/crosspromotion.json when that exists, else empty.
     */
    fun getCrossPromoModuleConfiguration(): LiveData<JSONObject> {
        val file = Apptics.file("crosspromotion.json")
        val config = try {
            if (file.exists()) JSONObject(file.readText()) else JSONObject()
        } catch (e: Exception) {
            DebugLogger.error("AppticsModule - Unreadable ${file.name}: $e")
            JSONObject()
        }
        return MutableLiveData(config)
    }

    fun getEngagementManager(): EngagementManager = EngagementManager
}
