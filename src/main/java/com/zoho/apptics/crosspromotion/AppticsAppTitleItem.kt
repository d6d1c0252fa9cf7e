/*
 * Holds a section-heading row and writes the given title into its section_title text view.
 */
package com.zoho.apptics.crosspromotion

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class AppticsAppTitleItem(val view: View):RecyclerView.ViewHolder(view){

    fun attach(title:String){
        view.findViewById<TextView>(R.id.section_title).text = title
    }

}
