/*
 * Parcels the draw's three strings for a Bundle and rebuilds the draw from them.
 */
package gr.dorberen.domain.loyalty.monthly_draw

import android.os.Parcel
import android.os.Parcelable

/**
 * A past monthly draw; handed to the draw's details screen as its navigation argument.
 */
data class MonthlyDraw(
    val id: String,
    val title: String,
    val date: String
) : Parcelable {

    /**
     * Write order id, title, date must match the read order in createFromParcel, since a Parcel
     * holds the values by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(date)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthlyDraw> = object : Parcelable.Creator<MonthlyDraw> {
            // Reads in write order. Each !! assumes the string was written non-null, as
            // writeToParcel does.
            override fun createFromParcel(parcel: Parcel): MonthlyDraw =
                MonthlyDraw(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<MonthlyDraw?> = arrayOfNulls(size)
        }
    }
}
