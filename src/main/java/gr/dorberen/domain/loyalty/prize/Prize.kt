/*
 * Holds one won prize and lets Android pass it between components through a Parcel. writeToParcel
 * writes the fields in a fixed order, and Creator.createFromParcel reads them back in that same
 * order, so the two must always change together. The optional QR bitmap is written behind an int
 * marker, and the three images are nested parcelables.
 */
package gr.dorberen.domain.loyalty.prize

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import gr.dorberen.data.model.remote.response.LocaleString

data class Prize(
    val id: String,
    val label: String,
    val category: String,
    val type: Int,
    val status: String,
    val dateOfWinningLong: Long,
    val expirationDateLong: Long,
    val redeemDateLong: Long,
    val dateOfWinning: String,
    val redeemDate: String,
    val expirationDate: String,
    val voucherCode: String,
    val voucherQrCode: Bitmap?,
    val termsAndConditions: String,
    val prizeHistoryImg: LocaleString,
    val prizeWheelImg: LocaleString,
    val prizeMessageImg: LocaleString
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(category)
        parcel.writeInt(type)
        parcel.writeString(status)
        parcel.writeLong(dateOfWinningLong)
        parcel.writeLong(expirationDateLong)
        parcel.writeLong(redeemDateLong)
        parcel.writeString(dateOfWinning)
        parcel.writeString(redeemDate)
        parcel.writeString(expirationDate)
        parcel.writeString(voucherCode)
        // A 1 or 0 marker goes before the optional bitmap so the reader knows whether bitmap data
        // follows; without it every later read would be misaligned.
        if (voucherQrCode != null) {
            parcel.writeInt(1)
            voucherQrCode.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(termsAndConditions)
        // These writes rely on LocaleString being Parcelable, and they are read back by
        // readParcelable in the same order.
        parcel.writeParcelable(prizeHistoryImg, flags)
        parcel.writeParcelable(prizeWheelImg, flags)
        parcel.writeParcelable(prizeMessageImg, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Prize> {
        override fun createFromParcel(parcel: Parcel): Prize {
            return Prize(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) Bitmap.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!,
                parcel.readParcelable(Prize::class.java.classLoader)!!,
                parcel.readParcelable(Prize::class.java.classLoader)!!,
                parcel.readParcelable(Prize::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<Prize?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Prize> = Creator()
    }
}
