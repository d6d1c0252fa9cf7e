/*
 * Sets the border of the yet-to-check-in list container once the list has been laid out, showing a
 * border only when some rows do not fit on screen.
 */
package com.zoho.workerly.kiosk.temp

import android.view.ViewTreeObserver

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.workerly.kiosk.R

class AfterMeasuredLayoutListener(private val recyclerView: RecyclerView, private val fragment: Temp3DetailsFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (recyclerView.measuredWidth > 0 && recyclerView.measuredHeight > 0) {
            // Removing itself here makes the check run only once; a layout pass with a zero width
            // or height leaves it registered for the next pass.
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // With 10 items and row 6 the last fully visible, 6 < 9, so the border drawable is
            // set; the adapter must already be attached.
            if ((fragment.binding.yetToCheckInInclude.recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() < recyclerView.adapter!!.itemCount - 1) {
                fragment.binding.yetToCheckInInclude.recyclerViewContainer.background = ResourcesCompat.getDrawable(fragment.requireActivity().resources, R.drawable.recyclerview_border, null)
            } else {
                fragment.binding.yetToCheckInInclude.recyclerViewContainer.background = ResourcesCompat.getDrawable(fragment.requireActivity().resources, R.drawable.recyclerview_transparent_border, null)
            }
        }
    }
}
