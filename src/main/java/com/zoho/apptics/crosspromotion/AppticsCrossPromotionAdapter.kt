/*
 * Turns one mixed list into rows. AppticsAppInfo entries become app rows, any other entry becomes
 * a title row, and an empty list shows a single no-data row. getItemCount and getItemViewType both
 * handle the empty list specially, so position 0 then maps to ERROR_ITEM.
 */
package com.zoho.apptics.crosspromotion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class AppticsCrossPromotionAdapter(val activity: AppticsCrossPromotionActivity, val promoList:ArrayList<Any>):RecyclerView.Adapter<ViewHolder>() {

    companion object{
        internal const val APP_ITEM = 0
        internal const val APP_TITLE_ITEM = 1
        internal const val ERROR_ITEM = 2
    }
    /**
     * Any view type other than APP_ITEM or APP_TITLE_ITEM, including ERROR_ITEM, inflates the
     * no-data layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        return when(viewType){
            APP_ITEM->{
                AppticsAppItem(inflater.inflate(R.layout.layout_apptics_cross_promo_app_item, parent,false),activity)
            }
            APP_TITLE_ITEM->{
                AppticsAppTitleItem(inflater.inflate(R.layout.layout_apptics_cross_promo_title_item,parent,false))
            }
            else->{
                AppticsNoData(inflater.inflate(R.layout.layout_apptics_cross_promo_no_data,parent,false))
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        // This check comes first, so promoList[0] is never read when the list is empty.
        return if(promoList.size == 0){
            ERROR_ITEM
        }else{
            if(promoList[position] is AppticsAppInfo){
                APP_ITEM
            }else{
                APP_TITLE_ITEM
            }
        }
    }

    /**
     * No-data holders are left unbound. Entries that are not AppticsAppInfo must be Strings,
     * because title holders cast them.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    if(holder is AppticsAppItem){
        holder.attach(promoList[position] as AppticsAppInfo)
    }else if(holder is AppticsAppTitleItem){
        holder.attach(promoList[position] as String)
    }
    }

    override fun getItemCount() : Int{
        // For example, zero entries gives one no-data row, and five entries give five rows.
        if(promoList.size == 0){
            return 1
        }
        return promoList.size
    }
}
