/*
 * Maps a clicked item to its job ID for the supplied callback.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.model.ItemModel

class Temp3DetailsListener(val clickListener: (jobId: String) -> Unit) {
    fun onClick(item: ItemModel) = clickListener(item.jobId)
}
