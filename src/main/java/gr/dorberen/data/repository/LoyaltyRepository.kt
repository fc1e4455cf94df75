/*
 * Connects the loyalty screens to the loyalty web API and to the member record kept in
 * preferences. Each request is built as a typed object, turned into a JSON string by Gson and
 * handed to LoyaltyApiInterface. Most request fields are read from whatever member
 * LoyaltyUserManager holds when the request is built. That member is loaded by
 * fetchLoyaltyUserPrefs and written back by updateLoyaltyUserPrefs. Each Flowable method runs its
 * call on the IO scheduler, delivers on the main thread and turns any failure into a StateWrapper
 * value, while the suspend methods return a parsed body or null.
 */
package gr.dorberen.data.repository

import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.google.gson.Gson
import gr.dorberen.data.model.remote.response.loyalty.LoyaltyJoin
import gr.dorberen.data.model.remote.response.loyalty.LoyaltyJoinResponse
import gr.dorberen.data.model.remote.response.loyalty.LoyaltyOtp
import gr.dorberen.data.model.remote.response.loyalty.LoyaltyOtpResponse
import gr.dorberen.data.model.remote.response.loyalty.LoyaltySubscriptions
import gr.dorberen.data.model.remote.response.loyalty.LoyaltyUnsubscribe
import gr.dorberen.data.model.remote.response.loyalty.history_prize.toHistoryPrize
import gr.dorberen.data.model.remote.response.loyalty.participations.toParticipation
import gr.dorberen.data.model.remote.response.loyalty.request.UserPrizeRequest
import gr.dorberen.data.model.remote.response.loyalty.unitResponse.UnitResponse
import gr.dorberen.data.model.remote.response.loyalty.user.LoyaltySubscription
import gr.dorberen.data.model.remote.response.loyalty.user.LoyaltyUser
import gr.dorberen.data.network.LoyaltyApiInterface
import gr.dorberen.data.network.StateWrapper
import gr.dorberen.domain.loyalty.history_prize.HistoryPrize
import gr.dorberen.domain.loyalty.participations.Participation
import gr.dorberen.managers.loyalty.LoyaltyUserManager
import app.jalvedor.AppPreferences as PreferencesHelper
import gr.dorberen.utils.ScreenTracker.BooleanUtils
import gr.dorberen.utils.enums.SubscriptionType
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Holds no state of its own beyond its collaborators; the shared state is the member in
 * loyaltyUserManager, which the request builders read and createSubscriptionsJoinRequest also
 * writes.
 */
class LoyaltyRepository (
        private val connectivityManager: ConnectivityManager,
        private val loyaltyApiInterface: LoyaltyApiInterface,
        private val gson: Gson,
        private val preferencesHelper: PreferencesHelper,
        private val loyaltyUserManager: LoyaltyUserManager
) {


    /**
     * Discards a prize for the token passed in, not the manager's token; the Rx chain below has
     * the same shape in every Flowable method here, so a change to its error mapping belongs in
     * all of them.
     */
    fun postDiscardPrize(token: String, prizeId: String?): Flowable<StateWrapper<UnitResponse>> {

        // Only the token and the discarded prize id are set; every other request field keeps the
        // default of UserPrizeRequest.
        val userPrize = UserPrizeRequest(loyalty_token = token, discardPrizeId = prizeId)

        val userPrizesString = gson.toJson(userPrize)

        // onErrorReturn turns a failure into a single StateWrapper item, so subscribers receive a
        // value rather than an error and the stream then completes.
        return loyaltyApiInterface.postDiscard(userPrizesString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { StateWrapper.success(it) }
                .onErrorReturn { throwable: Throwable? ->
                    val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                    // Connectivity is checked when the failure arrives, not when the call began,
                    // so the same failure becomes noInternetError while offline and a generic
                    // error carrying the throwable while connected.
                    if (networkInfo == null || !networkInfo.isConnected) {
                        StateWrapper.noInternetError()
                    } else {
                        StateWrapper.error(throwable, null)
                    }
                }.doOnError {

                    Timber.tag("online error").e(it)
                }.doOnComplete {
                    Timber.tag("online").d("complete")
                }
    }

    /**
     * The member's won prizes (the history tab), asked with the loyalty token; null when the
     * server answers with an error status.
     */
    suspend fun getWonPrizes(): HistoryPrize? {
        // The history flag "1" selects the won-prizes query; unlike postClaimPrize, nothing here
        // catches an exception thrown by the call, so it reaches the caller.
        val request = gson.toJson(UserPrizeRequest(loyalty_token = loyaltyUserManager.user.loyaltyToken, history = "1"))
        return loyaltyApiInterface.getWonPrizesByUserUseCase(request).body()?.toHistoryPrize()
    }

    /**
     * The member's monthly and weekly draw participations (the points tab); null when the server
     * answers with an error status.
     */
    suspend fun getParticipations(): Participation? {
        // Same shape as getWonPrizes, with the participations flag set in place of history;
        // exceptions from the call also reach the caller.
        val request = gson.toJson(UserPrizeRequest(loyalty_token = loyaltyUserManager.user.loyaltyToken, participations = "1"))
        return loyaltyApiInterface.getParticipationsByUser(request).body()?.toParticipation()
    }

    /**
     * Loads the member stored under LOYALTY_USER into the manager; an empty stored string, or any
     * exception while decoding or patching, leaves the manager with a fresh LoyaltyUser, and the
     * assignment at the end runs in every case.
     */
    fun fetchLoyaltyUserPrefs() {
        val userString = preferencesHelper.getString(LOYALTY_USER)

        var loyaltyUser = LoyaltyUser()

        if (userString.isNotEmpty()) {
            try {
                loyaltyUser = gson.fromJson(userString, LoyaltyUser::class.java)

                // Example: a stored user with EMAIL and SMS entries has no OFFERS entry, so the
                // list becomes EMAIL, SMS, OFFERS unselected, then COMMUNICATIONS; a user that
                // already has OFFERS is kept as decoded even if COMMUNICATIONS is missing.
                var offersExists = false

                for (subscription in loyaltyUser.subscriptions)
                    if (subscription.type == SubscriptionType.OFFERS)
                        offersExists = true

                // A stored user without an OFFERS entry gets the OFFERS and COMMUNICATIONS entries added
                if (!offersExists) {
                    loyaltyUser.subscriptions.add(LoyaltySubscription(SubscriptionType.OFFERS, false))
                    // isCommunicationsSelected is read from the manager before its user is
                    // replaced at the end of this method.
                    loyaltyUser.subscriptions.add(LoyaltySubscription(SubscriptionType.COMMUNICATIONS, loyaltyUserManager.isCommunicationsSelected))
                }
            } catch (exception: Exception) {
                Timber.tag(LoyaltyRepository::class.java.simpleName).e(exception)
                loyaltyUser = LoyaltyUser()
            }
        }

        loyaltyUserManager.user = loyaltyUser
    }

    /**
     * Writes the whole in-memory member under the key that fetchLoyaltyUserPrefs reads, so changes
     * such as the selections set by createSubscriptionsJoinRequest are stored only once this runs.
     */
    fun updateLoyaltyUserPrefs() {
        preferencesHelper.putString(LOYALTY_USER, gson.toJson(loyaltyUserManager.user))
    }

    /**
     * Requests a code for the given email or phone; it uses the same endpoint as postLoyaltyOtp,
     * and only the body differs.
     */
    fun postLoyaltySendOtp(email: String? = null, phone: String? = null): Flowable<StateWrapper<LoyaltyOtpResponse>> {
        val otpString = gson.toJson(createSendOtpRequest(email, phone))

        return loyaltyApiInterface.postLoyaltyOtp(otpString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { StateWrapper.success(it) }
                .onErrorReturn { throwable: Throwable? ->
                    val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                    if (networkInfo == null || !networkInfo.isConnected) {
                        StateWrapper.noInternetError()
                    } else {
                        StateWrapper.error(throwable, null)
                    }
                }.doOnError {

                    Timber.tag("online error").e(it)
                }.doOnComplete {
                    Timber.tag("online").d("complete")
                }
    }

    /**
     * Sends the code the member entered; when the member already has a loyalty token, the body
     * marks an edit and carries that token next to the temporary one.
     */
    fun postLoyaltyOtp(email: String? = null, phone: String? = null, otp: String?): Flowable<StateWrapper<LoyaltyOtpResponse>> {
        val otpString = gson.toJson(createOtpRequest(email, phone, otp))

        return loyaltyApiInterface.postLoyaltyOtp(otpString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { StateWrapper.success(it) }
                .onErrorReturn { throwable: Throwable? ->
                    val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                    if (networkInfo == null || !networkInfo.isConnected) {
                        StateWrapper.noInternetError()
                    } else {
                        StateWrapper.error(throwable, null)
                    }
                }.doOnError {

                    Timber.tag("online error").e(it)
                }.doOnComplete {
                    Timber.tag("online").d("complete")
                }
    }

    /**
     * Sends the channel choices held in tmpLoyaltyUser; a member who already has a loyalty token
     * sends only the choices and that token, so join and email have no effect then.
     */
    fun postLoyaltyRegistrationJoin(join: Boolean, tmpLoyaltyUser: LoyaltyUser, email: String?): Flowable<StateWrapper<LoyaltyJoinResponse>> {
        val joinRequest = gson.toJson(createJoinRequest(join, tmpLoyaltyUser, email))

        return loyaltyApiInterface.postLoyaltyJoin1(joinRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { StateWrapper.success(it) }
                .onErrorReturn { throwable: Throwable? ->
                    val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                    if (networkInfo == null || !networkInfo.isConnected) {
                        StateWrapper.noInternetError()
                    } else {
                        StateWrapper.error(throwable, null)
                    }
                }.doOnError {

                    Timber.tag("online error").e(it)
                }.doOnComplete {
                    Timber.tag("online").d("complete")
                }
    }

    /**
     * Goes to the same endpoint as the join calls with an unsubscribe body, in which the flag
     * travels as the string "true" or "false".
     */
    fun postLoyaltyUnsubscribe(subscribe: Boolean): Flowable<StateWrapper<LoyaltyJoinResponse>> {
        val unsubscribeRequest = gson.toJson(createUnsubscribeRequest(subscribe))

        return loyaltyApiInterface.postLoyaltyJoin1(unsubscribeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { StateWrapper.success(it) }
                .onErrorReturn { throwable: Throwable? ->
                    val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                    if (networkInfo == null || !networkInfo.isConnected) {
                        StateWrapper.noInternetError()
                    } else {
                        StateWrapper.error(throwable, null)
                    }
                }.doOnError {

                    Timber.tag("online error").e(it)
                }.doOnComplete {
                    Timber.tag("online").d("complete")
                }
    }

    /**
     * A null item sets every channel to isSelected, while a given item changes only entries of its
     * type and sends all of the member's channels; that path also updates the member held by the
     * manager.
     */
    fun postLoyaltySubscription(join: Boolean, item: LoyaltySubscription? = null, isSelected: Boolean): Flowable<StateWrapper<LoyaltyJoinResponse>> {
        val subscriptionJoinRequestString = gson.toJson(if (item != null) createSubscriptionsJoinRequest(join, item, isSelected) else createAllSubscriptionsJoinRequest(join, isSelected))

        return loyaltyApiInterface.postLoyaltyJoin1(subscriptionJoinRequestString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { StateWrapper.success(it) }
                .onErrorReturn { throwable: Throwable? ->
                    val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                    if (networkInfo == null || !networkInfo.isConnected) {
                        StateWrapper.noInternetError()
                    } else {
                        StateWrapper.error(throwable, null)
                    }
                }.doOnError {

                    Timber.tag("online error").e(it)
                }.doOnComplete {
                    Timber.tag("online").d("complete")
                }
    }

    private fun createUnsubscribeRequest(unsubscribe: Boolean): LoyaltyUnsubscribe {
        return LoyaltyUnsubscribe(unsubscribe.toString(), loyaltyUserManager.user.loyaltyToken)
    }

    /**
     * Sets sendOtp to 1 and no code, which is the difference from the body that createOtpRequest
     * builds; the temporary token comes from the manager's member.
     */
    private fun createSendOtpRequest(email: String? = null, phoneNumber: String? = null): LoyaltyOtp {
        return LoyaltyOtp(phoneNumber = phoneNumber, email = email, sendOtp = 1, tmpToken = loyaltyUserManager.user.tmpToken)
    }

    private fun createOtpRequest(email: String? = null, phoneNumber: String? = null, otp: String?): LoyaltyOtp {
        // edit is 1 only when a loyalty token exists; otherwise it stays null.
        return LoyaltyOtp(phoneNumber = phoneNumber, email = email, otp = otp, tmpToken = loyaltyUserManager.user.tmpToken, edit = if (loyaltyUserManager.user.loyaltyToken != null) 1 else null, token = loyaltyUserManager.user.loyaltyToken)
    }

    /**
     * Each entry fills the field for its type, so a type listed twice takes its last entry's
     * value, and types missing from the list keep what LoyaltySubscriptions starts with.
     */
    private fun createJoinRequest(join: Boolean, loyaltyUser: LoyaltyUser, email: String?): LoyaltyJoin {
        val subscriptions = LoyaltySubscriptions()

        for (subscription in loyaltyUser.subscriptions) {
            when (subscription.type) {
                SubscriptionType.OFFERS -> {
                    subscriptions.offers = BooleanUtils.toInt(subscription.isSelected)
                }
                SubscriptionType.COMMUNICATIONS -> {
                    subscriptions.communications = BooleanUtils.toInt(subscription.isSelected)
                }
                SubscriptionType.VIBER -> {
                    subscriptions.viber = BooleanUtils.toInt(subscription.isSelected)
                }
                SubscriptionType.EMAIL -> {
                    subscriptions.email = BooleanUtils.toInt(subscription.isSelected)
                }
                SubscriptionType.SMS -> {
                    subscriptions.sms = BooleanUtils.toInt(subscription.isSelected)
                }
                SubscriptionType.PUSH -> {
                    subscriptions.push = BooleanUtils.toInt(subscription.isSelected)
                }
                SubscriptionType.CALL -> {
                    subscriptions.call = BooleanUtils.toInt(subscription.isSelected)
                }
            }
        }

        // The phone is taken from the manager's member, not from the loyaltyUser argument, while
        // the email comes from the parameter.
        return if (loyaltyUserManager.user.loyaltyToken != null) {
            LoyaltyJoin(subscriptions = subscriptions, token = loyaltyUserManager.user.loyaltyToken)
        } else {
            LoyaltyJoin(join = BooleanUtils.toInt(join), subscriptions = subscriptions, tmpToken = loyaltyUserManager.user.tmpToken, mobilePhone = loyaltyUserManager.user.phone, email = email)
        }
    }

    /**
     * Changes isSelected on the manager's own subscription entries before encoding them, so the
     * in-memory member shows the new choice even if the request later fails.
     */
    private fun createSubscriptionsJoinRequest(join: Boolean, loyaltySubscription: LoyaltySubscription, isSelected: Boolean): LoyaltyJoin {
        val subscriptions = LoyaltySubscriptions()

        for (subscription in loyaltyUserManager.user.subscriptions) {
            if (subscription.type == loyaltySubscription.type) {
                subscription.isSelected = isSelected
            }

            when (subscription.type) {
                SubscriptionType.OFFERS -> {
                    subscriptions.offers = BooleanUtils.toInt(subscription.isSelected)
                }
                SubscriptionType.COMMUNICATIONS -> {
                    subscriptions.communications = BooleanUtils.toInt(subscription.isSelected)
                }
                SubscriptionType.VIBER -> {
                    subscriptions.viber = BooleanUtils.toInt(subscription.isSelected)
                }
                SubscriptionType.EMAIL -> {
                    subscriptions.email = BooleanUtils.toInt(subscription.isSelected)
                }
                SubscriptionType.SMS -> {
                    subscriptions.sms = BooleanUtils.toInt(subscription.isSelected)
                }
                SubscriptionType.PUSH -> {
                    subscriptions.push = BooleanUtils.toInt(subscription.isSelected)
                }
                SubscriptionType.CALL -> {
                    subscriptions.call = BooleanUtils.toInt(subscription.isSelected)
                }
            }
        }

        return if (loyaltyUserManager.user.loyaltyToken != null) {
            LoyaltyJoin(subscriptions = subscriptions, token = loyaltyUserManager.user.loyaltyToken)
        } else {
            // This branch sends no email, unlike the matching branch in createJoinRequest.
            LoyaltyJoin(join = BooleanUtils.toInt(join), subscriptions = subscriptions, tmpToken = loyaltyUserManager.user.tmpToken, mobilePhone = loyaltyUserManager.user.phone)
        }
    }

    /**
     * Sets all seven channel fields to the same value, whichever channels the member holds, and
     * leaves the manager's member untouched.
     */
    private fun createAllSubscriptionsJoinRequest(join: Boolean, isSelected: Boolean): LoyaltyJoin {
        val subscriptions = LoyaltySubscriptions().apply {
            offers = BooleanUtils.toInt(isSelected)
            communications = BooleanUtils.toInt(isSelected)
            email = BooleanUtils.toInt(isSelected)
            sms = BooleanUtils.toInt(isSelected)
            call = BooleanUtils.toInt(isSelected)
            viber = BooleanUtils.toInt(isSelected)
            push = BooleanUtils.toInt(isSelected)
        }

        return if (loyaltyUserManager.user.loyaltyToken != null) {
            LoyaltyJoin(subscriptions = subscriptions, token = loyaltyUserManager.user.loyaltyToken)
        } else {
            LoyaltyJoin(join = BooleanUtils.toInt(join), subscriptions = subscriptions, tmpToken = loyaltyUserManager.user.tmpToken, mobilePhone = loyaltyUserManager.user.phone)
        }
    }

    /** Claims the prize the server decided, as the wheel starts turning; null when the call fails. */
    suspend fun postClaimPrize(token: String?, prizeId: String): UnitResponse? = try {
        // Any exception, including one raised while serializing the request, is caught, so a
        // thrown exception and a missing body both reach the caller as null.
        loyaltyApiInterface.postClaimWheelPrizeUseCase(gson.toJson(UserPrizeRequest(loyalty_token = token, prize_id = prizeId))).body()
    } catch (e: Exception) {
        null
    }

    companion object {
        const val ERROR_CODE: String = "500"
        const val OTP_MAX_TIMES_ERROR_CODE: String = "503"
        const val SUCCESS_CODE: String = "200"
        const val LOYALTY_USER_IS_MIGRATED: String = "LOYALTY_USER_IS_MIGRATED"
        /**
         * Preferences key under which the member is stored as JSON, shared by
         * fetchLoyaltyUserPrefs and updateLoyaltyUserPrefs.
         */
        const val LOYALTY_USER : String = "LOYALTY_USER"
    }
}
