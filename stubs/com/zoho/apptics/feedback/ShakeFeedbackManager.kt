// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.feedback

import android.app.AlertDialog
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.common.Apptics
import com.zoho.apptics.core.currentTime
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity
import kotlin.math.sqrt

/**
 * Listens to the accelerometer. AppticsFeedback.shakeCount jolts above AppticsFeedback.shakeThreshold
 * (in g), each within 3 s of the last, make a shake; a shake over an app screen runs
 * AppticsFeedback.onShakeCallback, or else asks whether to send feedback or report a bug.
 */
class ShakeFeedbackManager : SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var lastJolt = 0L
    private var jolts = 0

    fun registerListener() {
        unregisterListener()
        val manager = Apptics.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (accelerometer == null) {
            DebugLogger.debug("AppticsFeedback - No accelerometer, shake for feedback is off.")
            return
        }
        manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
        sensorManager = manager
    }

    fun unregisterListener() {
        sensorManager?.unregisterListener(this)
        sensorManager = null
        jolts = 0
    }

    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0] / SensorManager.GRAVITY_EARTH
        val y = event.values[1] / SensorManager.GRAVITY_EARTH
        val z = event.values[2] / SensorManager.GRAVITY_EARTH
        if (sqrt(x * x + y * y + z * z) < AppticsFeedback.shakeThreshold) return
        val now = currentTime
        if (now - lastJolt < 250) return // the same jolt
        jolts = if (now - lastJolt > 3000) 1 else jolts + 1
        lastJolt = now
        if (jolts >= AppticsFeedback.shakeCount) {
            jolts = 0
            onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private fun onShake() {
        val activity = Apptics.activity ?: return
        if (activity is IZAFeedbackActivity || activity is IZAImageAnnotationActivity) return
        AppticsFeedback.onShakeCallback?.let {
            it(activity)
            return
        }
        if (AppticsFeedback.isShakeDialogVisible) return
        AppticsFeedback.isShakeDialogVisible = true
        AlertDialog.Builder(activity)
            .setTitle("Send feedback?")
            .setMessage("You shook the device. Tell us what you think, or report a problem with this screen.")
            .setPositiveButton("Feedback") { _, _ -> AppticsFeedback.openFeedback(activity) }
            .setNeutralButton("Report a bug") { _, _ -> AppticsFeedback.reportBug(activity) }
            .setNegativeButton("Don't show again") { _, _ ->
                AppticsFeedback.disableShakeForFeedback()
                AppticsFeedback.shakeDialogDontShowAgainCallback?.invoke()
            }
            .setOnDismissListener { AppticsFeedback.isShakeDialogVisible = false }
            .show()
    }
}
