/*
 * Wraps an array of KioskTempDetailsSuccess so it can be passed as a Parcelable. The parcel holds
 * the element count followed by each element, and CREATOR reads them back in the same order to
 * rebuild the array. equals and hashCode both work from the array contents, so two wrappers
 * holding equal elements match and hash alike.
 */
package com.zoho.workerly.kiosk.model

import android.os.Parcel
import android.os.Parcelable

data class TempDetailsForKioskModel(val kiosk: Array<KioskTempDetailsSuccess> = emptyArray()) : Parcelable {

    // Arrays compare by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TempDetailsForKioskModel

        if (!kiosk.contentEquals(other.kiosk)) return false

        return true
    }

    override fun hashCode(): Int {
        return kiosk.contentHashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The count goes first because createFromParcel reads it to size the array before reading
        // any element; an empty array writes just 0.
        parcel.writeInt(kiosk.size)
        for (i in kiosk) {
            i.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TempDetailsForKioskModel> =
            object : Parcelable.Creator<TempDetailsForKioskModel> {
                override fun createFromParcel(`in`: Parcel): TempDetailsForKioskModel {
                    val count = `in`.readInt()
                    // Array calls the initializer once per index in ascending order, so each
                    // element is read in the same sequence the write loop used.
                    val kiosk =
                        Array(count, { KioskTempDetailsSuccess.CREATOR.createFromParcel(`in`) })
                    return TempDetailsForKioskModel(kiosk)
                }

                override fun newArray(size: Int): Array<TempDetailsForKioskModel?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
