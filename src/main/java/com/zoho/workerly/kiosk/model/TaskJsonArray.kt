/*
 * Describes one task and makes it Parcelable by hand. CREATOR calls the Parcel constructor, which
 * must read fields in the order that writeToParcel writes them.
 */
package com.zoho.workerly.kiosk.model

import android.os.Parcel
import android.os.Parcelable
import com.zoho.workerly.kiosk.utils.Constants

data class TaskJsonArray(
    val id: String = Constants.EMPTY,
    val rate: String = Constants.EMPTY,
    val name: String = Constants.EMPTY,
    val description: String = Constants.EMPTY,
    val status: Boolean = false
) : Parcelable {

    /**
     * The order is four strings, then one byte for status.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(rate)
        parcel.writeString(name)
        parcel.writeString(description)
        // Boolean goes out as a byte: true is 1 and false is 0. On read, any nonzero byte becomes
        // true.
        parcel.writeByte(if (status) 1 else 0)
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskJsonArray> {
        override fun createFromParcel(parcel: Parcel): TaskJsonArray {
            return TaskJsonArray(parcel)
        }

        /**
         * Slots start null for the caller to fill.
         */
        override fun newArray(size: Int): Array<TaskJsonArray?> {
            return arrayOfNulls(size)
        }
    }
}
