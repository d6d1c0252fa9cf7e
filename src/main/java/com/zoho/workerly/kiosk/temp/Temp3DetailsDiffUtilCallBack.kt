package com.zoho.workerly.kiosk.temp

import androidx.recyclerview.widget.DiffUtil

import com.zoho.workerly.kiosk.model.ItemModel

/**
 * DiffUtil callback of Temp3DetailsRecyclerAdapter. A row stands for one job on one date, so two
 * rows are the same item when both match; the contents are compared with ItemModel's equals.
 */
class Temp3DetailsDiffUtilCallBack : DiffUtil.ItemCallback<ItemModel>() {
    override fun areItemsTheSame(oldItem: ItemModel, newItem: ItemModel): Boolean {
        return oldItem.jobId == newItem.jobId && oldItem.jobDate == newItem.jobDate
    }

    override fun areContentsTheSame(oldItem: ItemModel, newItem: ItemModel): Boolean {
        return oldItem == newItem
    }
}
