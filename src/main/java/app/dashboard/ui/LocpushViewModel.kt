package app.dashboard.ui

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ViewModelBase
import app.jalvedor.CouponStore
import app.jalvedor.GameDataManager
import app.jalvedor.GameNavigator
import app.inbox.usecase.DeeplinkSubscriptionUseCase
import app.inbox.usecase.InboxCountUseCase
import app.inbox.usecase.StartLocpushUseCase
import app.inbox.usecase.UpdateLanguageUseCase
import app.livedata.SingleLiveEvent
import gr.dorberen.R
import gr.dorberen.data.model.local.dashboard.FooterOption
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI
import gr.dorberen.domain.inbox.entity.InboxCountResult
import kotlinx.coroutines.launch

/**
 * LocpushViewModel extends [ViewModelBase] (which in turn extends [ViewModel]) and manages the
 * UI-related data for the activity (the View). It is responsible for holding and managing the UI
 * state, including game selection, deep link handling, UI updates, and more.
 *
 * The ViewModel is scoped to the lifecycle of the activity or fragment that uses it,
 * allowing it to survive configuration changes like screen rotations.
 */
class LocpushViewModel(
    private val startLocpushUseCase: StartLocpushUseCase,
    private val subscribeToLocpushActionsUseCase: DeeplinkSubscriptionUseCase,
    private val getInboxCountUseCase: InboxCountUseCase,
    private val updateLocpushLanguageUseCase: UpdateLanguageUseCase,
    private val gameHelper: GameDataManager,
    private val jalveDorHelper: CouponStore
) : ViewModelBase() {

    private val _inboxCount = MutableLiveData(0)
    /**
     * LiveData holding the current inbox count (messages).
     * Updated via `loadInboxCount` and `refreshInboxCount`.
     */
    val inboxCount: LiveData<Int> = _inboxCount

    private val _scrollPosition = SingleLiveEvent<Int>()

    private val _games = MutableLiveData<List<GameUI>>(listOf())

    /** LiveData containing the list of game UI items that should be shown. */
    val gamesUI: LiveData<List<GameUI>> = _games

    /** LiveData for triggering the scroll position event in the UI. */
    val scrollPosition: LiveData<Int> = _scrollPosition

    private val _selectedGameId = MutableLiveData("")

    /** LiveData indicating the currently selected game ID. */
    val selectedGameId: LiveData<String> = _selectedGameId

    private val _footerOptions = MutableLiveData<List<FooterOption>>(listOf())

    /** LiveData containing a list of footer options (e.g., "Find your winnings", "Stores"). */
    val footerOptions: LiveData<List<FooterOption>> = _footerOptions

    private val _navigationEvents = SingleLiveEvent<String>()

    /** LiveData for navigation events. */
    val navigationEvents: LiveData<String> = _navigationEvents

    private val _accountScreenEvents = SingleLiveEvent<Unit>()

    /** LiveData emitting an event when the account screen should be opened. */
    val accountScreenEvents: LiveData<Unit> = _accountScreenEvents

    private val _gameIndex = MutableLiveData<Int?>(null)

    /** LiveData indicating the current index of the selected game. */
    val gameIndex: LiveData<Int?> = _gameIndex

    private val _accountTab = MutableLiveData<Pair<String, String>>(Pair("", ""))

    private val _tabSelection = MutableLiveData<Int?>(null)

    /** LiveData holding the pair for the account tab (e.g., 'GENERAL' tab). */
    val accountTab: LiveData<Pair<String, String>> = _accountTab

    /** LiveData for managing tab selection (e.g., "stores", "scanner"). */
    val tabSelection: LiveData<Int?> = _tabSelection

    private val _playableGame = MutableLiveData<String?>(null)

    /** LiveData indicating the currently selected playable game. */
    val playableGame: LiveData<String?> = _playableGame

    private val _lobbyGame = MutableLiveData<Pair<String, String?>>(Pair("", null))

    /** LiveData containing the lobby game selection (game ID and lobby URL). */
    val lobbyGame: LiveData<Pair<String, String?>> = _lobbyGame

    private val _manualGame = MutableLiveData<Pair<String, String>>(Pair("", ""))

    /** LiveData containing the manual game selection. */
    val manualGame: LiveData<Pair<String, String>> = _manualGame

    private val _statisticsGameId = MutableLiveData("")

    /** LiveData containing the ID of the game for which statistics are available. */
    val statisticsGameId: LiveData<String> = _statisticsGameId

    private val _hasJalveDorCoupons = MutableLiveData(false)

    /** LiveData indicating whether the bet slip contains any coupons. */
    val hasJalveDorCoupons: LiveData<Boolean> = _hasJalveDorCoupons

    /**
     * Intercepts deep links and updates the UI state accordingly.
     *
     * @param deepLink The deep link to be handled.
     */
    fun handleDeepLink(deepLink: String) {
        // A string that isn't a valid URI or has no "deeplink" query parameter yields null below,
        // so the call changes no state.
        val uri = Uri.parse(deepLink)
        val queryParam = uri.getQueryParameter("deeplink")

        // Unknown values match no branch and are ignored. Game branches set the index first, then
        // the statistics, open or manual state.
        queryParam?.let { param ->
            when (param) {
                "screen/game/kino/statistics" -> {
                    // If the game is absent, indexOfGame returns 0, so the first game gets
                    // selected instead.
                    val idx = indexOfGame("1100")
                    _gameIndex.value = idx
                    _statisticsGameId.value = "1100"
                }
                "screen/game/super3/statistics" -> {
                    val idx = indexOfGame("2100")
                    _gameIndex.value = idx
                    _statisticsGameId.value = "2100"
                }
                "screen/game/joker/statistics" -> {
                    val idx = indexOfGame("5104")
                    _gameIndex.value = idx
                    _statisticsGameId.value = "5104"
                }
                "screen/account" -> {
                    // The tab pair is set before the event fires, so an observer that reads
                    // accountTab on the event sees the new tab.
                    _accountTab.value = Pair("GENERAL", "ACCOUNT")
                    _accountScreenEvents.value = Unit
                }
                "screen/game/joker/manual" -> {
                    val idx = indexOfGame("5104")
                    _gameIndex.value = idx
                    // The game is opened before the manual selection is emitted, so playableGame
                    // or lobbyGame is already updated when manualGame changes.
                    openGame("5104")
                    _manualGame.value = Pair("5104", "NO_COLUMN")
                }
                "screen/game/kino" -> {
                    val idx = indexOfGame("1100")
                    _gameIndex.value = idx
                }
                "screen/game/lotto/manual" -> {
                    val idx = indexOfGame("5103")
                    _gameIndex.value = idx
                    openGame("5103")
                    _manualGame.value = Pair("5103", "NO_COLUMN")
                }
                "screen/game/kino/manual" -> {
                    val idx = indexOfGame("1100")
                    _gameIndex.value = idx
                    openGame("1100")
                    _manualGame.value = Pair("1100", "NO_COLUMN")
                }
                "screen/game/extra5/statistics" -> {
                    val idx = indexOfGame("5106")
                    _gameIndex.value = idx
                    _statisticsGameId.value = "5106"
                }
                "screen/game/extra5/manual" -> {
                    val idx = indexOfGame("5106")
                    _gameIndex.value = idx
                    openGame("5106")
                    _manualGame.value = Pair("5106", "NO_COLUMN")
                }
                "screen/game/proto/manual" -> {
                    val idx = indexOfGame("2101")
                    _gameIndex.value = idx
                    openGame("2101")
                    _manualGame.value = Pair("2101", "NO_COLUMN")
                }
                "screen/game/super3/manual" -> {
                    val idx = indexOfGame("2100")
                    _gameIndex.value = idx
                    openGame("2100")
                    _manualGame.value = Pair("2100", "NO_COLUMN")
                }
                "screen/game/joker" -> {
                    val idx = indexOfGame("5104")
                    _gameIndex.value = idx
                }
                "screen/game/lotto" -> {
                    val idx = indexOfGame("5103")
                    _gameIndex.value = idx
                }
                "screen/game/proto" -> {
                    val idx = indexOfGame("2101")
                    _gameIndex.value = idx
                }
                "screen/game/lotto/statistics" -> {
                    val idx = indexOfGame("5103")
                    _gameIndex.value = idx
                    _statisticsGameId.value = "5103"
                }
                "screen/game/extra5" -> {
                    val idx = indexOfGame("5106")
                    _gameIndex.value = idx
                }
                "screen/stores" -> {
                    // Stores and scanner only change the tab (1 and 0) and leave the game index as
                    // it was.
                    _tabSelection.value = 1
                }
                "screen/game/proto/statistics" -> {
                    val idx = indexOfGame("2101")
                    _gameIndex.value = idx
                    _statisticsGameId.value = "2101"
                }
                "screen/scanner" -> {
                    _tabSelection.value = 0
                }
                "screen/game/super3" -> {
                    val idx = indexOfGame("2100")
                    _gameIndex.value = idx
                }
            }
        }
    }

    /**
     * Helper method to determine the index of a game based on its ID.
     *
     * @param gameId The game ID to locate in the list of games.
     * @return The index of the game or 0 if not found.
     */
    private fun indexOfGame(gameId: String): Int {
        // The match ignores case, so "ab12" finds a game whose ID is "AB12". The list is read from
        // gameHelper, not from _games, so an index can refer to a list the UI has not yet received
        // through refreshGamesUI.
        val game = gameHelper.games2.firstOrNull { gameId.equals(it.gameId, ignoreCase = true) }
        // Zero means both "first game" and "not found"; callers cannot tell the two apart.
        return game?.let { gameHelper.games2.indexOf(it) } ?: 0
    }

    /**
     * Triggers an event to update the scroll position in the UI.
     *
     * @param scrollPosition The position to scroll to.
     */
    fun postScrollPosition(scrollPosition: Int) {
        // SingleLiveEvent delivers each position once, so a rotation does not replay an old
        // scroll.
        _scrollPosition.value = scrollPosition
    }

    /**
     * Opens a game by its ID and updates the corresponding UI state.
     *
     * @param gameId The ID of the game to open.
     */
    fun openGame(gameId: String) {
        // An unknown ID leaves all state unchanged.
        gameHelper.findGame(gameId)?.let { game ->
            if (game.isPlayable) {
                // Playable wins over lobby. A non-playable game with an empty lobbyUrl changes
                // nothing.
                _playableGame.value = gameId
            } else if (game.lobbyUrl.isNotEmpty()) {
                // Game "8888" is emitted with a null URL instead of its lobbyUrl.
                val lobbyUrl = if (gameId == "8888") null else game.lobbyUrl
                _lobbyGame.value = Pair(gameId, lobbyUrl)
            }
        }
    }

    /**
     * Loads footer options for the UI, e.g., "Find your winnings" and "Stores".
     */
    fun loadFooterOptions() {
        // Each call replaces the whole list with a new one, so observers are notified again even
        // though the content is the same.
        _footerOptions.value = listOf(
            FooterOption("FIND_WINNINGS_TYPE", R.string.find_your_winnings, R.drawable.ic_hand_money),
            FooterOption("STORES_TYPE", R.string.stores, R.drawable.ic_find_store)
        )
    }

    /**
     * Starts the locpush service and subscribes to its deep link actions.
     */
    fun subscribeToLocpushActions() {
        // The service is started before the subscription is made. Every deep link goes through
        // handleDeepLink, which assigns LiveData.value, and that requires the main thread.
        startLocpushUseCase.startLocpush()

        subscribeToLocpushActionsUseCase.subscribeToDeeplinks { deepLink ->
            handleDeepLink(deepLink)
        }
    }

    /**
     * Loads the inbox count from the use case and updates the LiveData.
     * Launches a coroutine to fetch the data asynchronously.
     */
    fun loadInboxCount() {
        launch {
            // An error overwrites any earlier count with 0 rather than keeping the last known
            // value.
            val data = when(val result = getInboxCountUseCase.getInboxCount()){
                is InboxCountResult.ErrorInboxCountResult -> 0
                is InboxCountResult.SuccessInboxCountResult -> result.inboxCountItem.unread
            }
            _inboxCount.value = data
        }
    }

    /**
     * Refreshes the inbox count by reloading the data.
     */
    fun refreshInboxCount() {
        // This only reloads; it has no cache or throttling of its own.
        loadInboxCount()
    }

    /**
     * Updates the locpush language by launching a coroutine to call the use case.
     *
     * @param language The new language to set for the locpush service.
     */
    fun updateLanguage(language: String) {
        launch {
            // The result is not observed, and no LiveData reflects the language change.
            updateLocpushLanguageUseCase.updateLanguage(language)
        }
    }

    /**
     * Checks if the bet slip contains any coupons and updates the LiveData.
     */
    fun checkJalveDorCoupons() {
        // This is a snapshot. It must be called again after the store changes, because no listener
        // keeps it current.
        _hasJalveDorCoupons.value = jalveDorHelper.coupons.isNotEmpty()
    }

    /**
     * Clears all coupons from the bet slip and resets the selected game ID.
     */
    fun clearJalveDor() {
        jalveDorHelper.clear()
        // "NO_GAME_ID" differs from the initial "", so a cleared slip and a state with no
        // selection yet emit different values.
        _selectedGameId.value = "NO_GAME_ID"
    }

    /**
     * Adds a game to the bet slip and updates the related LiveData.
     *
     * @param gameId The ID of the game to add to the bet slip.
     */
    fun addToJalveDor(gameId: String) {
        // The coupon is added before the ID is emitted, so observers of selectedGameId find it
        // already in the store.
        GameNavigator.addCoupon(jalveDorHelper, gameId)
        _selectedGameId.value = gameId
    }

    /**
     * Refreshes the games UI state by loading games from the game helper and updating the LiveData.
     */
    fun refreshGamesUI() {
        // This assigns the helper's current list as it is, and it is the only place _games is
        // updated after its initial empty list.
        _games.value = gameHelper.games2
    }
}
