/*
 * Fetches banners and handles banner button taps. The jw token is kept in the memory repository's
 * uuid slot, so reading or setting jwToken goes through getUuid and setUuid. Both getBanners
 * variants check that token first and fail with MissingJWToken before any request is made. The
 * callback variant returns a Cancelable that cancels the underlying request, while the suspend
 * variant returns the client's LocpushResult directly.
 */
package com.landevan.locpush

import com.landevan.locpush.model.response.GetBannerResponse
import com.landevan.locpush.model.response.LocpushResult

import java.util.HashMap

internal class BannersCenterImpl(
    private val mRequestHandler: InboxApiClient,
    private val mMemoryRepository: MemoryRepository,
    private val mPreferencesRepository: PreferencesRepository,
    private val mAnalytics: EventTracker,
    private val mActionFactory: ActionFactory
) : BannersCenter {

    override var jwToken: String?
        get() = mMemoryRepository.getUuid()
        set(value) {
            mMemoryRepository.setUuid(value)
        }

    /**
     * Builds specifications from the button data and triggers the action the factory makes for
     * them. It then records a banner-open event with the banner id, area code and campaign id.
     */
    override fun performBannerButtonAction(buttonData: HashMap<String, String>) {
        val bannerSpecifications = BannerSpecifications(buttonData)
        val action = mActionFactory.createAction(bannerSpecifications)
        action.trigger()

        val bannerId = bannerSpecifications.bannerId
        val areaCode = bannerSpecifications.areaCode
        val campaignId = bannerSpecifications.campaignId
        mAnalytics.trackBannerOpen(bannerId, areaCode, campaignId)
    }

    override fun getBanners(
        callback: GetBannersCallback,
        language: String,
        areas: String,
        limit: Int?,
        offset: Int?
    ): Cancelable {
        if (jwToken == null) {
            callback.onFailure(MissingJWToken())
            // No request was started, so the returned Cancelable has nothing to cancel.
            return Cancelable { }
        }

        // Adapts the internal callback to the public one: a successful response goes to
        // onBannerGot, and any throwable goes to onFailure.
        val getBannersCallback: com.landevan.locpush.Callback<GetBannerResponse> =
            object : com.landevan.locpush.Callback<GetBannerResponse> {
                override fun onSuccess(response: GetBannerResponse) {
                    callback.onBannerGot(response)
                }

                override fun onFailure(throwable: Throwable) {
                    callback.onFailure(throwable)
                }
            }

        val request = mRequestHandler.getBannerSecure(
            getBannersCallback, language, areas, limit, offset
        )

        return Cancelable { request.cancel() }
    }

    override suspend fun getBanners(
        language: String,
        areas: String,
        limit: Int?,
        offset: Int?
    ): LocpushResult<GetBannerResponse> {
        if (jwToken == null) {
            return LocpushResult.Error(MissingJWToken())
        }

        return mRequestHandler.getBannerBySecureAssociation(language, areas, limit, offset)
    }


}
