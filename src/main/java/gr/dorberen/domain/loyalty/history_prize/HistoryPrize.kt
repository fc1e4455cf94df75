/*
 * Holds a user's prize history as a hand-written Parcelable. writeToParcel and CREATOR must keep
 * one field order: prize count, each prize, date, active count, code.
 */
package gr.dorberen.domain.loyalty.history_prize

import android.os.Parcel
import android.os.Parcelable
import gr.dorberen.domain.loyalty.prize.Prize

data class HistoryPrize(
    val prizes: List<Prize>,
    val lastUpdatedDate: String,
    val activePrizes: Int,
    val code: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryPrize> = object : Parcelable.Creator<HistoryPrize> {
            override fun createFromParcel(source: Parcel): HistoryPrize {
                // With two prizes, the count 2 is read first, then two Prize records, before the
                // date and the two ints.
                val prizeSize = source.readInt()
                val prizes = mutableListOf<Prize>()
                for (i in 0 until prizeSize) {
                    prizes.add(Prize.CREATOR.createFromParcel(source))
                }

                return HistoryPrize(
                    prizes,
                    source.readString()!!,
                    source.readInt(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<HistoryPrize?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(prizes.size)
        prizes.forEach {
            it.writeToParcel(dest, 0)
        }

        dest.writeString(lastUpdatedDate)
        dest.writeInt(activePrizes)
        dest.writeInt(code)
    }
}
