/*
 * Contract the profile screen implements for its presenter. Each open or call method carries out
 * one row's action. showProfileItems lays out the rows and gets the game in the same call.
 * displayFavoriteStore and showFavoriteGame refresh a single item.
 */
package app.profile

import app.base.BaseView
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI
import gr.dorberen.data.model.remote.response.stores.Store
import gr.dorberen.utils.enums.ProfileType

/**
 * What the profile screen does for ProfilePresenter: one action a profile row, and the rows.
 */
interface ProfileView : BaseView {
    fun openSettings()
    fun openScannedSlips()
    fun openSavedSlips()
    fun openFavouriteStore()
    fun openFavouriteGame()
    fun openPlayResponsibly()
    fun callHelpLine()
    fun openPrivacyPolicy()
    fun openTermsOfUse()
    fun openContactUs()
    /**
     * Unlike callHelpLine, the number to call comes from the caller.
     */
    fun callPhoneNumber(number: String)
    /**
     * Both coordinates are nullable, so the caller may pass a store without a position.
     */
    fun showStoreOnMap(lat: Double?, lon: Double?)
    fun displayFavoriteStore(favoriteStore: Store?)
    fun showFavoriteGame(gameUI: GameUI?)
    fun showProfileItems(profileTypes: List<ProfileType>, gameUI: GameUI?)
}
