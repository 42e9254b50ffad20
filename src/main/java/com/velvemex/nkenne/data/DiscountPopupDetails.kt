/*
 * Carries discount popup settings, including Firebase Timestamp start and end dates, through
 * Android parcels. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, and CREATOR rebuilds each instance through that constructor.
 */
package com.velvemex.nkenne.data

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp

data class DiscountPopupDetails(
    var is_active: Boolean = false,
    val title: String = "",
    val description: String = "",
    val end_date: Timestamp? = null,
    val start_date: Timestamp? = null,
    var show_discount_time_interval: Double = 0.0
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * misreads every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,  // Convert Int to Boolean
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(DiscountPopupDetails::class.java.classLoader),
        parcel.readParcelable(DiscountPopupDetails::class.java.classLoader),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (is_active) 1 else 0)  // Convert Boolean to Int
        parcel.writeString(title)
        parcel.writeString(description)
        // A null date is written as a null parcelable and read back as null.
        parcel.writeParcelable(end_date, flags)
        parcel.writeParcelable(start_date, flags)
        parcel.writeDouble(show_discount_time_interval)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it as the creator for this class.
     */
    companion object CREATOR : Parcelable.Creator<DiscountPopupDetails> {
        override fun createFromParcel(parcel: Parcel): DiscountPopupDetails {
            return DiscountPopupDetails(parcel)
        }

        override fun newArray(size: Int): Array<DiscountPopupDetails?> {
            return arrayOfNulls(size)
        }
    }
}
