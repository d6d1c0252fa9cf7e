/*
 * Holds one temp's kiosk details and that temp's jobs, mapped from JSON through Moshi's Json
 * names. It is parcelled by hand: six strings, then a job count, then each Jobs written inline by
 * Jobs.writeToParcel. createFromParcel reads the same sequence back and calls
 * Jobs.createFromParcel directly for each job. Because status is left out of both equals and
 * hashCode, two instances that differ only in status are equal and hash alike.
 */
package com.zoho.workerly.kiosk.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.zoho.workerly.kiosk.utils.Constants
import java.util.Arrays

data class KioskTempDetailsSuccess(
    @Json(name = "is_kiosk_active")
    val isKioskActive:String = Constants.EMPTY,
    @Json(name = "photo_field_id")
    val photoFieldId:String = Constants.EMPTY,
    val name:String = Constants.EMPTY,
    val id:String = Constants.EMPTY,
    val status:String = Constants.EMPTY,
    @Json(name = "temp_id")
    val tempId:String = Constants.EMPTY,
    val jobs: Array<Jobs>,
):Parcelable {
    /**
     * The write order must match createFromParcel exactly; status is parcelled even though
     * equality ignores it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.isKioskActive)
        parcel.writeString(this.photoFieldId)
        parcel.writeString(this.name)
        parcel.writeString(this.id)
        parcel.writeString(this.status)
        parcel.writeString(this.tempId)
        // The job count goes first so the reader knows how many inline Jobs records follow.
        parcel.writeInt(this.jobs.size)
        this.jobs.forEach { it.writeToParcel(parcel,flags) }
    }
    
    override fun describeContents(): Int {return 0}

    // status takes no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as KioskTempDetailsSuccess
        if (isKioskActive != other.isKioskActive) return false
        if (photoFieldId != other.photoFieldId) return false
        if (name != other.name) return false
        if (id != other.id) return false
        if (tempId != other.tempId) return false
        if (!Arrays.equals(jobs, other.jobs)) return false
        return true
    }

    /**
     * Uses the same fields as equals, leaving out status, so equal objects always produce equal
     * hash codes.
     */
    override fun hashCode(): Int {
        var result = isKioskActive.hashCode()
        result = 31 * result + photoFieldId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + tempId.hashCode()
        result = 31 * result + Arrays.hashCode(jobs)
        return result
    }
    
    companion object{@JvmField val CREATOR = object : Parcelable.Creator<KioskTempDetailsSuccess>{
        // Each !! throws if a null string was stored; writeToParcel writes all six from non-null
        // properties.
        override fun createFromParcel(parcel: Parcel): KioskTempDetailsSuccess { val isKioskActive = parcel.readString()!!
            val photoFieldId = parcel.readString()!!
            val name = parcel.readString()!!
            val id = parcel.readString()!!
            val status = parcel.readString()!!
            val tempId = parcel.readString()!!
            // Jobs are stored without a class name, so they are rebuilt by calling Jobs' creator
            // directly, one per counted slot.
            val jobs = Array(parcel.readInt()){ Jobs.createFromParcel(parcel)}
            return KioskTempDetailsSuccess( isKioskActive= isKioskActive,
                photoFieldId= photoFieldId, name= name, id= id, status= status, tempId= tempId, jobs = jobs)
        }
        
        override fun newArray(size: Int): Array<KioskTempDetailsSuccess?> {return arrayOfNulls(size)}
        
    }}
}
