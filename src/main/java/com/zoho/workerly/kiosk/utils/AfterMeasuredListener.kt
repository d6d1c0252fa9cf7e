/*
 * Waits for a RecyclerView to get nonzero width and height from layout, then runs the callback
 * once with that view.
 */
package com.zoho.workerly.kiosk.utils

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

internal class AfterMeasuredListener(private val view: RecyclerView, private val f: (RecyclerView) -> Unit) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // Unregistering before calling f stops later layout passes from running the callback
            // again.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            f(view)
        }
    }
}
