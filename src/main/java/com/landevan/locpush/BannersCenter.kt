package com.landevan.locpush

import com.landevan.locpush.model.response.GetBannerResponse
import com.landevan.locpush.model.response.LocpushResult

import java.util.HashMap

/**
 * Banner access needs a jw token. Each call has a callback form that returns a Cancelable and a
 * suspend form that returns a LocpushResult. The shorter overloads pass null for limit and offset.
 * Without a token the callback form reports MissingJWToken to the callback, and the suspend form
 * returns it as a LocpushResult.Error.
 */
interface BannersCenter {

    /**
     * This method will attempt to retrieve the current Banners from the server.
     */
    fun getBanners(
        callback: GetBannersCallback,
        language: String,
        areas: String
    ): Cancelable = getBanners(callback, language, areas, null, null)

    /**
     * This method will attempt to retrieve the current Banners from the server.
     *
     * @param limit the number of Banners you'll receive in the response
     * @param offset the offset of the query
     */
    fun getBanners(
        callback: GetBannersCallback,
        language: String,
        areas: String,
        limit: Int?,
        offset: Int?
    ): Cancelable

    /**
     * This method will attempt to retrieve the current Banners from the server.
     * If a jwt hasn't been provided, this method will fail
     * with the [MissingJWToken] exception.
     * In case of failure, this suspend function returns a [LocpushResult.Error]
     * instance containing the original exception.
     *
     * @return a [LocpushResult] instance with a [GetBannerResponse]
     * */
    suspend fun getBanners(
        language: String,
        areas: String
    ): LocpushResult<GetBannerResponse> = getBanners(language, areas, null, null)

    /**
     * This method will attempt to retrieve the current Banners from the server.
     * If a jwt hasn't been provided, this method will fail
     * with the [MissingJWToken] exception.
     * In case of failure, this suspend function returns a [LocpushResult.Error]
     * instance containing the original exception.
     *
     * @param limit the number of banners you'll receive in the response
     * @param offset the offset of the query
     *
     * @return a [LocpushResult] instance with a [GetBannerResponse]
     * */
    suspend fun getBanners(
        language: String,
        areas: String,
        limit: Int?,
        offset: Int?
    ): LocpushResult<GetBannerResponse>

    /**
     * The jw token associated with your app. It's required
     * to retrieve the banners list.
     * */
    var jwToken: String?

    fun performBannerButtonAction(buttonData: HashMap<String, String>)

}
