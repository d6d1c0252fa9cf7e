// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.crosspromotion

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.zoho.apptics.DebugLogger
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the row's icon: an installed app's own icon, else the image at its icon URL. It is set
 * only while the view is still bound to that app (its tag).
 */
internal suspend fun loadIconData(appInfo: AppticsAppInfo, imageView: CrossPromoImageView) {
    val context = imageView.context
    val icon: Drawable? = try {
        if (appInfo.isAppInstalled) context.packageManager.getApplicationIcon(appInfo.packageName)
        else URL(appInfo.appIconUrl).openStream().use { BitmapFactory.decodeStream(it) }
            ?.let { BitmapDrawable(context.resources, it) }
    } catch (e: Exception) {
        DebugLogger.error("AppticsCrossPromotion - No icon for ${appInfo.packageName}: $e")
        null
    }
    withContext(Dispatchers.Main) {
        if (icon != null && imageView.tag == appInfo.packageName) imageView.setImageDrawable(icon)
    }
}
