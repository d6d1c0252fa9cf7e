// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
// Lists the cross-promoted apps of the module's configuration (files/apptics/crosspromotion.json,
// {"sections": [{"title", "apps": [{"packagename", "name", "description", "iconurl", "id"}]}]}),
// its views built in code.
package com.zoho.apptics.crosspromotion

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.common.AppticsSettings
import org.json.JSONObject

class AppticsCrossPromotionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (AppticsSettings.feedbackTheme != 0) setTheme(AppticsSettings.feedbackTheme)
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@AppticsCrossPromotionActivity) }
        setContentView(list)
        AppticsCrossPromotion.configuration.observe(this) { config ->
            list.adapter = AppticsCrossPromotionAdapter(this, promoList(config))
        }
    }

    /** Opens an installed app, else its store page. */
    fun onAppItemClicked(crossPromoId: Long, packageName: String, isAppInstalled: Boolean) {
        val intent = if (isAppInstalled) packageManager.getLaunchIntentForPackage(packageName)
        else Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        try {
            startActivity(intent ?: throw ActivityNotFoundException("No launcher for $packageName"))
        } catch (e: Exception) {
            DebugLogger.error("AppticsCrossPromotion - Cannot open $packageName (promotion $crossPromoId): $e")
        }
    }

    /** Each section's title, then its apps. */
    private fun promoList(config: JSONObject): ArrayList<Any> {
        val list = ArrayList<Any>()
        val sections = config.optJSONArray("sections") ?: return list
        for (i in 0 until sections.length()) {
            val section = sections.getJSONObject(i)
            list.add(section.optString("title"))
            val apps = section.optJSONArray("apps") ?: continue
            for (j in 0 until apps.length()) {
                val app = apps.getJSONObject(j)
                list.add(
                    AppticsAppInfo(
                        app.getString("packagename"), app.optString("name"), app.optString("description"),
                        app.optString("iconurl"), app.optLong("id")
                    )
                )
            }
        }
        return list
    }
}
