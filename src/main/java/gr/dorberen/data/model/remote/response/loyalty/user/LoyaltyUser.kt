/*
 * Holds a loyalty user's contact details, tokens, terms flag and subscription list, and moves them
 * through a Parcel. writeToParcel writes the four strings, the terms flag as an int, a count and
 * then each subscription through LoyaltySubscription's own writer. createFromParcel reads that
 * same sequence back and passes the rebuilt list to the constructor. The init block then runs on
 * that list too, so the read and write orders must stay in step.
 */
package gr.dorberen.data.model.remote.response.loyalty.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import gr.dorberen.utils.enums.SubscriptionType

@Keep
class LoyaltyUser(
    var email: String? = null,
    var phone: String? = null,
    var loyaltyToken: String? = null,
    var tmpToken: String? = null,
    var termsAccepted: Boolean = false,
    var subscriptions: ArrayList<LoyaltySubscription> = ArrayList()
) : Parcelable {

    init {
        // Appends an unselected entry for every subscription type
        for(type in SubscriptionType.values()) {
            subscriptions.add(LoyaltySubscription(type))
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(loyaltyToken)
        parcel.writeString(tmpToken)
        parcel.writeInt(if (termsAccepted) 1 else 0)
        // The count prefix tells createFromParcel how many subscription records follow.
        parcel.writeInt(subscriptions.size)
        subscriptions.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyUser> {
        override fun createFromParcel(parcel: Parcel): LoyaltyUser {
            val email = parcel.readString()
            val phone = parcel.readString()
            val loyaltyToken = parcel.readString()
            val tmpToken = parcel.readString()
            val termsAccepted = parcel.readInt() != 0
            val subscriptionsSize = parcel.readInt()
            val subscriptions = ArrayList<LoyaltySubscription>(subscriptionsSize)
            var counter = subscriptionsSize
            // Counts down from the stored size, so a size of 3 reads three records and a size of 0
            // skips the loop entirely.
            while (counter != 0) {
                subscriptions.add(LoyaltySubscription.createFromParcel(parcel))
                counter--
            }
            return LoyaltyUser(email, phone, loyaltyToken, tmpToken, termsAccepted, subscriptions)
        }

        override fun newArray(size: Int): Array<LoyaltyUser?> {
            return arrayOfNulls(size)
        }
    }
}
