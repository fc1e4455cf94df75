/*
 * Holds a wheel prize's picture string and two optional paint integers, and makes it Parcelable by
 * hand. writeToParcel writes the string, then for each paint either a 1 flag followed by the value
 * or a lone 0. createFromParcel must read in exactly that order, since a parcel carries no field
 * names.
 */
package gr.dorberen.domain.loyalty.wheel_prize

import android.os.Parcel
import android.os.Parcelable

data class WheelPrize(
    val picture: String?,
    val startPaint: Int?,
    val endPaint: Int?
) : Parcelable {
    class Creator : Parcelable.Creator<WheelPrize> {
        override fun createFromParcel(source: android.os.Parcel): WheelPrize =
            WheelPrize(
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null
            )

        override fun newArray(size: Int): Array<WheelPrize?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WheelPrize> = WheelPrize.Creator()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(picture)
        if (startPaint != null) {
            dest.writeInt(1)
            dest.writeInt(startPaint)
        } else {
            dest.writeInt(0)
        }
        if (endPaint != null) {
            dest.writeInt(1)
            dest.writeInt(endPaint)
        } else {
            dest.writeInt(0)
        }
    }
}
