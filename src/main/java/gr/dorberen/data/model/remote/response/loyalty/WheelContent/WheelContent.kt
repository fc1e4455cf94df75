/*
 * Holds one wheel entry that Gson fills from the annotated JSON keys and that Android can pass
 * between components as a Parcelable. The Parcel constructor, reached through CREATOR, must read
 * fields in the same order that writeToParcel writes them.
 */
package gr.dorberen.data.model.remote.response.loyalty.WheelContent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import gr.dorberen.data.model.remote.response.LocaleString

data class WheelContent(
        @SerializedName("prize_type")
        val prizeType: Int?,
        @SerializedName("gradient_start_color")
        val startColor: String?,
        @SerializedName("gradient_end_color")
        val endColor: String?,
        @SerializedName("prize_img_wheel")
        val prizeImageForWheel: LocaleString?
) : Parcelable {
        // A leading flag int tells whether prizeType follows
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(WheelContent::class.java.classLoader)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // If prizeType is null, only the 0 flag is written, so the reader returns null
                // without reading a second int; prizeType 5 writes 1 and then 5.
                prizeType?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                } ?: run {
                        parcel.writeInt(0)
                }

                parcel.writeString(startColor)
                parcel.writeString(endColor)
                // This field is written last and read back with readParcelable, so LocaleString
                // must itself be Parcelable.
                parcel.writeParcelable(prizeImageForWheel, flags)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * The companion is named CREATOR so that Android finds it when unparceling.
         */
        companion object CREATOR : Parcelable.Creator<WheelContent> {
                override fun createFromParcel(parcel: Parcel): WheelContent {
                        return WheelContent(parcel)
                }

                override fun newArray(size: Int): Array<WheelContent?> {
                        return arrayOfNulls(size)
                }
        }
}
