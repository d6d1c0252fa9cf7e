// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.crosspromotion

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row shown when there is nothing to promote; it binds nothing. */
class AppticsNoData(view: View) : RecyclerView.ViewHolder(view)
