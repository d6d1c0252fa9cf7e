package com.zoho.workerly.kiosk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (not a test: `mvn test` skips it by name): runs the app in Robolectric from the
 * launcher with both stand-ins up and seeded, prints the texts of the first screen and saves a PNG
 * of it to target/start-screen.png.
 *   mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : KioskTest() {
    @Test
    fun start() {
        launch()
        waitUntil("first screen") { shown(R.id.portalNameEditText) || shown(R.id.keyboard) }
        val root = activity.window.decorView
        println("First screen:")
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${png.absolutePath}")
    }

    private fun printTexts(v: View) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) println("  " + v.text)
        else if (v is EditText && !v.hint.isNullOrBlank()) println("  [" + v.hint + "]")
        if (v is ViewGroup) for (i in 0 until v.childCount) printTexts(v.getChildAt(i))
    }
}
