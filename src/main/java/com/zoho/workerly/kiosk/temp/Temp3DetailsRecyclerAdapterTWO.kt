/*
 * Shows a list of jobs in which each row has either one shift-timing cell or two, and lets the
 * user pick a single shift across the whole list. The selection lives in two adapter fields, the
 * row position and which of its shifts, and every row's click handlers update them. bind reads
 * those fields to restyle recycled rows. Each tap calls the listener with the row's job id and
 * tasks, then runs a callback that resets the inactivity timer. getSelected later returns the
 * chosen item tagged with its shift number.
 */
package com.zoho.workerly.kiosk.temp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.databinding.JobItemBinding
import com.zoho.workerly.kiosk.model.ItemModel
import com.zoho.workerly.kiosk.model.TaskJsonArray
import com.zoho.workerly.kiosk.utils.Constants
import com.zoho.workerly.kiosk.utils.MLog

class Temp3DetailsRecyclerAdapterTWO(
    val context: Context,
    val items: List<ItemModel>,
    val listener: EventListener
) : RecyclerView.Adapter<Temp3DetailsRecyclerAdapterTWO.MViewHolder>() {

    /**
     * Adapter position of the row that holds the selected shift, or -1 while nothing is selected,
     * so at most one row is highlighted at a time.
     */
    var checkedPosition = -1;
    /**
     * Every row's tap handlers write this field, and bind and getSelected read it; a tap on a
     * one-shift cell also stores 1.
     */
    var checkedFirstOrSecond = 1 //1 first shift, 2 second shift

    /**
     * The first callback runs on every tap in a row, selecting or not; the second is passed down
     * as the per-row callback from onBindViewHolder.
     */
    interface EventListener {
        public fun onTaskItemClickFunctionality(jobId: String, taskArray: Array<TaskJsonArray>?)
        fun resetInActivityTrackingTimer()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.job_item, parent, false)
        return MViewHolder(JobItemBinding.bind(itemView))
    }

    /**
     * The lambda lets each click handler in the row reset the inactivity timer after it has
     * reported the tapped job.
     */
    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        holder.bind(items[position]){
            listener.resetInActivityTrackingTimer()
        }
    }

    /**
     * Returns null when no shift has been picked. Otherwise it writes the shift number into the
     * stored item itself before returning it; for example, picking the second shift of row 3
     * returns items[3] with selectedTextViewPosition set to 2.
     */
    fun getSelected() : ItemModel? {
        var itemModel: ItemModel? = null
        MLog.justChecking("#SelectionX :: 123123 :: $checkedFirstOrSecond")
        if (checkedPosition != -1) {
            itemModel = items[checkedPosition]
            itemModel.selectedTextViewPosition = checkedFirstOrSecond
        }
        return itemModel
    }

    inner class MViewHolder(val itemBinding: JobItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(itemModel: ItemModel, function: () -> Unit) {
            // With a task name set, the title reads like "Cleaner > Mop"; with an empty task name
            // it is the job title followed by Constants.EMPTY.
            itemBinding.titleTextView.text = itemModel.jobTitle+ if(itemModel.selectedTaskName.isNotEmpty()) " > "+itemModel.selectedTaskName else Constants.EMPTY

            // Exactly one of the two layouts is visible, so a recycled holder never shows both.
            if (itemModel.isOneShift) {
                itemBinding.tableItemTextView.visibility = View.VISIBLE
                itemBinding.tableItemTextView.text = itemModel.jobShiftTiming
                itemBinding.LinearLayoutTwo.visibility = View.GONE
            } else {
                itemBinding.tableItemTextView.visibility = View.GONE
                itemBinding.LinearLayoutTwo.visibility = View.VISIBLE
                itemBinding.tableItemOneTextView.text = itemModel.jobShiftTiming
                itemBinding.tableItemTwoTextView.text = itemModel.jobShiftTimingTwo
            }

            // Styles must be set on every bind because holders are reused, and a row scrolled in
            // could still carry another row's highlight. Unselected rows get the plain style both
            // when nothing is selected and when another row holds the selection.
            if (checkedPosition == -1) {
                if (itemModel.isOneShift) {
                    itemBinding.tableItemTextView.background = context.getDrawable(R.drawable.round_cornered_background_stroke_light)
                    itemBinding.tableItemTextView.setTextColor(context.resources.getColor(R.color.white))
                } else {
                    itemBinding.tableItemOneTextView.background = null
                    itemBinding.tableItemOneTextView.setTextColor(context.resources.getColor(R.color.white))
                    itemBinding.tableItemTwoTextView.background = null
                    itemBinding.tableItemTwoTextView.setTextColor(context.resources.getColor(R.color.white))
                }
            } else if (checkedPosition == adapterPosition) {
                if (itemModel.isOneShift) {
                    itemBinding.tableItemTextView.background = context.getDrawable(R.drawable.round_cornered_background_stroke_light_selected)
                    itemBinding.tableItemTextView.setTextColor(context.resources.getColor(R.color.black))
                } else {
                    // The tapped one of the two shifts is highlighted again, the other is plain.
                    val isFirst = checkedFirstOrSecond == 1
                    itemBinding.tableItemOneTextView.background = if (isFirst) context.getDrawable(R.drawable.round_cornered_background_stroke_light_selected_first) else null
                    itemBinding.tableItemOneTextView.setTextColor(context.resources.getColor(if (isFirst) R.color.black else R.color.white))
                    itemBinding.tableItemTwoTextView.background = if (isFirst) null else context.getDrawable(R.drawable.round_cornered_background_stroke_light_selected_second)
                    itemBinding.tableItemTwoTextView.setTextColor(context.resources.getColor(if (isFirst) R.color.white else R.color.black))
                }
            } else {
                if (itemModel.isOneShift) {
                    itemBinding.tableItemTextView.background = context.getDrawable(R.drawable.round_cornered_background_stroke_light)
                    itemBinding.tableItemTextView.setTextColor(context.resources.getColor(R.color.white))
                } else {
                    itemBinding.tableItemOneTextView.background = null
                    itemBinding.tableItemOneTextView.setTextColor(context.resources.getColor(R.color.white))
                    itemBinding.tableItemTwoTextView.background = null
                    itemBinding.tableItemTwoTextView.setTextColor(context.resources.getColor(R.color.white))
                }
            }

            // Tapping the row body reports the job and resets the timer but leaves the selection
            // unchanged.
            itemBinding.itemLinearLayout.setOnClickListener {
                listener.onTaskItemClickFunctionality(itemModel.jobId,itemModel.taskArray)
                function.invoke()
            }

            // Selects the single shift and paints this cell at once. If another row held the
            // selection, that row is refreshed before the position is overwritten, so its rebind
            // finds a different checkedPosition and falls back to the plain style.
            itemBinding.tableItemTextView.setOnClickListener {
                listener.onTaskItemClickFunctionality(itemModel.jobId,itemModel.taskArray)
                checkedFirstOrSecond = 1
                MLog.justChecking("#SelectionX :: 1")
                function.invoke()

                it.background = context.getDrawable(R.drawable.round_cornered_background_stroke_light_selected)
                itemBinding.tableItemTextView.setTextColor(context.resources.getColor(R.color.black))
                if (checkedPosition != adapterPosition) {
                    notifyItemChanged(checkedPosition)
                    checkedPosition = adapterPosition
                }
            }

            // Same flow as the single cell, but it also clears the second cell's highlight in this
            // row, so a switch from shift 2 to shift 1 within one row needs no rebind.
            itemBinding.tableItemOneTextView.setOnClickListener {
                listener.onTaskItemClickFunctionality(itemModel.jobId,itemModel.taskArray)
                checkedFirstOrSecond = 1
                MLog.justChecking("#SelectionX :: 2$checkedFirstOrSecond")
                function.invoke()

                it.background = context.getDrawable(R.drawable.round_cornered_background_stroke_light_selected_first)
                itemBinding.tableItemOneTextView.setTextColor(context.resources.getColor(R.color.black))
                itemBinding.tableItemTwoTextView.background = null
                itemBinding.tableItemTwoTextView.setTextColor(context.resources.getColor(R.color.white))
                if (checkedPosition != adapterPosition) {
                    notifyItemChanged(checkedPosition)
                    checkedPosition = adapterPosition
                }
            }

            // Records shift 2 and moves the highlight from the first cell to the second; the
            // refresh of the old row and the position update follow the same order as the other
            // cells.
            itemBinding.tableItemTwoTextView.setOnClickListener {
                listener.onTaskItemClickFunctionality(itemModel.jobId,itemModel.taskArray)
                checkedFirstOrSecond = 2
                MLog.justChecking("#SelectionX :: 3")
                function.invoke()
                itemBinding.tableItemOneTextView.background = null
                itemBinding.tableItemOneTextView.setTextColor(context.resources.getColor(R.color.white))
                it.background = context.getDrawable(R.drawable.round_cornered_background_stroke_light_selected_second)
                itemBinding.tableItemTwoTextView.setTextColor(context.resources.getColor(R.color.black))
                if (checkedPosition != adapterPosition) {
                    notifyItemChanged(checkedPosition)
                    checkedPosition = adapterPosition
                }
            }

            MLog.justChecking("#itemSize :: "+items.size+" :: "+itemModel.isOneShift)
        }
    }
}
