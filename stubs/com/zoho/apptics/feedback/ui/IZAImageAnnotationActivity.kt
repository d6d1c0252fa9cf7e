// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
// Shows the bug report's screenshot (the intent's data); a finger draws red marks on it, and Next
// saves the marked image and opens the feedback form with it attached.
package com.zoho.apptics.feedback.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.common.AppticsSettings
import java.io.File

/**
 * onCreate decodes the intent's image into a mutable ARGB_8888 copy and closes at once if it
 * cannot be read. MarkingView draws strokes straight into that copy through the inverse of its
 * centre-fit matrix. next then only writes the copy as a "marked-" PNG in cacheDir and passes that
 * file's URI to IZAFeedbackActivity, with any screen name, orientation, source and type extras
 * converted to strings.
 */
class IZAImageAnnotationActivity : AppCompatActivity() {

    private lateinit var image: Bitmap

    override fun onCreate(savedInstanceState: Bundle?) {
        if (AppticsSettings.feedbackTheme != 0) setTheme(AppticsSettings.feedbackTheme)
        super.onCreate(savedInstanceState)
        val decoded = try {
            intent.data?.let { uri -> contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }
        } catch (e: Exception) {
            DebugLogger.error("AppticsFeedback - Screenshot not readable: $e")
            null
        }
        if (decoded == null) {
            finish()
            return
        }
        image = decoded.copy(Bitmap.Config.ARGB_8888, true)
        title = "Mark the problem"
        val next = Button(this).apply {
            text = "Next"
            setOnClickListener { next() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(MarkingView(this@IZAImageAnnotationActivity, image), LinearLayout.LayoutParams(-1, 0, 1f))
            addView(next)
        })
    }

    private fun next() {
        val file = File(cacheDir, "marked-" + (intent.getStringExtra("fileName") ?: "screenshot.png"))
        file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val form = Intent(this, IZAFeedbackActivity::class.java)
        for (key in listOf("previousScreenName", "orientation", "source", "type")) {
            @Suppress("DEPRECATION")
            intent.extras?.get(key)?.let { form.putExtra(key, it.toString()) }
        }
        form.putStringArrayListExtra(IZAFeedbackActivity.ATTACHMENTS, arrayListOf(Uri.fromFile(file).toString()))
        startActivity(form)
        finish()
    }

    /** Draws the image fitted to the view; touches draw onto the image itself. */
    @SuppressLint("ViewConstructor")
    private class MarkingView(context: Context, private val image: Bitmap) : View(context) {

        private val toImage = Matrix()
        private val toView = Matrix()
        private val canvas = Canvas(image)
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.RED
            strokeWidth = image.width / 100f + 2
            strokeCap = Paint.Cap.ROUND
        }
        private var last: FloatArray? = null

        override fun onDraw(canvas: Canvas) {
            toView.setRectToRect(
                RectF(0f, 0f, image.width.toFloat(), image.height.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER
            )
            toView.invert(toImage)
            canvas.drawBitmap(image, toView, null)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            val point = floatArrayOf(event.x, event.y)
            toImage.mapPoints(point)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> last = point
                MotionEvent.ACTION_MOVE -> last?.let {
                    canvas.drawLine(it[0], it[1], point[0], point[1], paint)
                    last = point
                    invalidate()
                }
                else -> last = null
            }
            return true
        }
    }
}
