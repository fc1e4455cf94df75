/*
 * Presenter that handles profile screen actions by calling methods on its view. It reads the
 * favourite store by blocking on the first emission of the repository stream and keeps the
 * favourite game id in preferences.
 */
package app.profile

import timber.log.Timber
import app.base.BasePresenter
import app.jalvedor.AppPreferences
import app.jalvedor.GameDataManager
import app.jalvedor.GameIds
import gr.dorberen.data.model.remote.response.stores.Store
import gr.dorberen.data.repository.StoresRepository
import gr.dorberen.utils.enums.ProfileType

class ProfilePresenter(
    private val preferencesHelper: AppPreferences,
    private val gameHelper: GameDataManager,
    private val storesRepository: StoresRepository
) : BasePresenter<ProfileView>() {

    /**
     * Each listed ProfileType maps to one view action; any other value is ignored.
     */
    fun onProfileItemClick(item: ProfileType) {
        when (item) {
            ProfileType.SETTINGS -> view.openSettings()
            ProfileType.SCANNED_SLIPS -> view.openScannedSlips()
            ProfileType.SAVED_SLIPS -> view.openSavedSlips()
            ProfileType.FAVOURITE_STORE -> view.openFavouriteStore()
            ProfileType.FAVOURITE_GAME -> view.openFavouriteGame()
            ProfileType.PLAY_RESPONSIBLY -> view.openPlayResponsibly()
            ProfileType.CALL_HELP_LINE -> view.callHelpLine()
            ProfileType.PRIVACY_POLICY -> view.openPrivacyPolicy()
            ProfileType.TERMS_OF_USE -> view.openTermsOfUse()
            ProfileType.CONTACT_US -> view.openContactUs()
            else -> Unit
        }
    }

    fun callFavoriteStore() {
        // blockingFirst waits on the calling thread; when the emitted data is null, nothing is
        // called on the view.
        storesRepository.favoriteStore.blockingFirst().data?.let {
            view.callPhoneNumber(it.phoneNumber)
        }
    }


    fun showFavoriteStoreLocation() {
        storesRepository.favoriteStore.blockingFirst().data?.let {
            view.showStoreOnMap(it.latitude, it.longitude)
        }

    }



    // After removal the view is refreshed with the current favourite store
    fun removeFavoriteStore() {
        // Removal runs only when a favourite store exists; errors are only logged, and the
        // subscription is kept in disposables.
        val store :Store?=storesRepository.favoriteStore.blockingFirst().data
        if (store != null) {
            disposables.add(storesRepository.removeFavoriteStore(store).subscribe(
            {
                showFavoriteStore()
            }, { Timber.tag("remove favorite store").e(it) })
            )
        }
    }

    fun showFavoriteStore() {
        view.displayFavoriteStore(storesRepository.favoriteStore.blockingFirst().data)
    }

    fun selectFavoriteGame(gameId: String) {
        // The comparison ignores case, so choosing the stored id in different letter case changes
        // nothing.
        if (!gameId.equals(preferencesHelper.getFavoriteGame(), true)) {
            gameHelper.moveFavoriteToTop(gameId)
            preferencesHelper.putString("FAVORITE_GAME", gameId)
            val game = gameHelper.findGame(gameId)
            view.showFavoriteGame(game)
        }
    }

    fun loadProfileItems() {
        // Every ProfileType value is passed, in declaration order, not only those handled by
        // onProfileItemClick.
        val profileTypes = ProfileType.values().toList()
        // A favourite game is shown only if its id is among the special game ids; otherwise null
        // goes to the view.
        val favoriteGame = if (GameIds.getSpecialGameIds().contains(preferencesHelper.getFavoriteGame()))
            gameHelper.findGame(preferencesHelper.getFavoriteGame())
        else
            null
        view.showProfileItems(profileTypes, favoriteGame)
    }
}
