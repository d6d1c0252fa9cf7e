/*
 * Data-binding adapters that fill recycler row views from an ItemModel. Three copy its job title
 * and shift timings into text views, and two show or hide a layout and a text view depending on
 * whether the second shift timing is empty. Each adapter does nothing when the item is null, so
 * the view keeps whatever it showed before.
 */
package com.zoho.workerly.kiosk.bindingutils

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zoho.workerly.kiosk.model.ItemModel
import com.zoho.workerly.kiosk.utils.Constants

@BindingAdapter("jobTitle")
fun TextView.setJobTitle(item: ItemModel?) {
    item?.let {
        text = it.jobTitle
    }
}

@BindingAdapter("jobTiming")
fun TextView.setJobTiming(item: ItemModel?) {
    item?.let {
        text = it.jobShiftTiming
    }
}

@BindingAdapter("jobTimingTwo")
fun TextView.setJobTimingTwo(item: ItemModel?) {
    item?.let {
        text = it.jobShiftTimingTwo
    }
}

@BindingAdapter("linearLayoutVisibility")
fun LinearLayout.setLinearLayoutVisibility(item: ItemModel?) {
    item?.let {
       // The case-insensitive match against Constants.EMPTY hides the layout when there is no
       // second timing.
       visibility = if (it.jobShiftTimingTwo.equals(Constants.EMPTY, true)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}

@BindingAdapter("textViewVisibility")
fun TextView.setTextViewVisibility(item: ItemModel?) {
    item?.let {
       // This is the reverse of the layout rule: the text view shows only when the second timing
       // matches Constants.EMPTY, so these two views are never visible together.
       visibility = if (it.jobShiftTimingTwo.equals(Constants.EMPTY, true)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    // Loads a fixed image into the given view, cropped to a circle; the value is not used.
    @BindingAdapter("imageFromId")
    fun TextView.setImageFromId(imageView: ImageView, value: String?){
        Glide
            .with(context)
            .load("https://pbs.twimg.com/media/D6PkrcbUUAANQZe.jpg")
            .apply(RequestOptions().circleCrop())
            .into(imageView)
    }
}
