/*
 * Holds one subscription type and a mutable selection flag, and writes both into a Parcel as the
 * enum constant's name followed by an int.
 */
package gr.dorberen.data.model.remote.response.loyalty.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import gr.dorberen.utils.enums.SubscriptionType

@Keep
class LoyaltySubscription(
    val type: SubscriptionType,
    var isSelected: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltySubscription> {
        override fun createFromParcel(parcel: Parcel): LoyaltySubscription {
            // Reads the values in the same order writeToParcel wrote them; valueOf throws if the
            // stored name matches no current SubscriptionType constant.
            return LoyaltySubscription(
                SubscriptionType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LoyaltySubscription?> {
            return arrayOfNulls(size)
        }
    }
}
