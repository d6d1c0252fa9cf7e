/*
 * Shows ItemModel rows in a RecyclerView through data-bound JobItemBinding layouts. As a
 * ListAdapter, it holds the submitted list and uses Temp3DetailsDiffUtilCallBack to update rows.
 * New holders come from ViewHolder.from, and each bind puts one item and the shared click listener
 * onto the holder's binding.
 */
package com.zoho.workerly.kiosk.temp

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zoho.workerly.kiosk.databinding.JobItemBinding
import com.zoho.workerly.kiosk.model.ItemModel
import com.zoho.workerly.kiosk.utils.MLog

class Temp3DetailsRecyclerAdapter(
    val clickListener: Temp3DetailsListener
) : ListAdapter<ItemModel, Temp3DetailsRecyclerAdapter.ViewHolder>(Temp3DetailsDiffUtilCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        MLog.justChecking("cameHEREEEE 2 ")
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list most recently given to submitList.
        val item: ItemModel = getItem(position)
        MLog.justChecking("cameHEREEEE 1 ")
        holder.bind(item, clickListener, position)
    }

    /**
     * The private constructor means holders are created only through from.
     */
    class ViewHolder private constructor(val binding: JobItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: ItemModel,
            clickListener: Temp3DetailsListener,
            position: Int,
        ) {
            binding.itemViewModel = item
            binding.clickListener = clickListener
            MLog.justChecking("cameHEREEEE 3 ")
            // Applies the new item to the views now, so a recycled row does not briefly show its
            // previous item.
            binding.executePendingBindings()
        }


        companion object {

            fun from(parent: ViewGroup): ViewHolder {
                MLog.justChecking("cameHEREEEE 4 ")
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the row view itself.
                val binding = JobItemBinding.inflate(layoutInflater, parent, false)

                return ViewHolder(binding)
            }
        }
    }
}
