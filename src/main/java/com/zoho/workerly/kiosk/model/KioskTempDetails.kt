/*
 * Wraps an array of KioskTempDetailsSuccess entries. It parcels them as a count followed by each
 * entry written inline by that entry's own writeToParcel. equals and hashCode compare the array by
 * content rather than by reference.
 */
package com.zoho.workerly.kiosk.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays

data class KioskTempDetails(
    val kiosk:Array<KioskTempDetailsSuccess>,
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.kiosk.size)
        this.kiosk.forEach { it.writeToParcel(parcel,flags) }
    }
    
    override fun describeContents(): Int {return 0}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as KioskTempDetails
        if (!Arrays.equals(kiosk, other.kiosk)) return false
        return true
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(kiosk)
    }
    
    companion object{@JvmField val CREATOR = object : Parcelable.Creator<KioskTempDetails>{
            override fun createFromParcel(parcel: Parcel): KioskTempDetails {
                val kiosk = Array(parcel.readInt()){ KioskTempDetailsSuccess.CREATOR.createFromParcel(parcel)}
                return KioskTempDetails(kiosk)
            }
            
            override fun newArray(size: Int): Array<KioskTempDetails?> {return arrayOfNulls(size)}
            
    }}
}
