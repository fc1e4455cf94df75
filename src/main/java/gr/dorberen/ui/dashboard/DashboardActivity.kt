/*
 * Runs the main lobby screen: a ViewPager of game pages with its tab strip, a footer TabLayout, an
 * inbox badge, and a draggable floating head that opens a bottom sheet holding a JalveDorFragment.
 * initViews builds the sheet, pager and adapter, then a one-shot global layout listener measures
 * views to size the sheet, place the head and create the drag detector. onStart registers the
 * ViewModel observers and RxBus subscriptions once, guarded by started, and those LiveData streams
 * drive tabs, footer, navigation and sheet opening. currentPosition, updated by onPageChanged and
 * kept across instance state, is the shared index for play-now text and game lookups.
 */
package gr.dorberen.ui.dashboard

import app.glide.RxBus
import app.dashboard.ui.LocpushViewModel as DashboardViewModel
import app.dashboard.ui.LocpushViewModelFactory as DashboardViewModelFactory
import app.dashboard.ui.LobbyTabListener as GamePageCallback
import app.dashboard.ui.LobbyPagerAdapter as GamesPagerAdapter
import app.kino.model.Flag
import app.kino.model.GameSelectEvent
import events.InboxUpdatedEvent
import gr.dorberen.utils.events.ScanEvent
import app.kino.model.TabsRefreshEvent
import app.geometry.RectFactory
import app.touch.DragGestureListener as BetSlipGestureDetector
import app.touch.DragCallback as BetSlipGestureListener
import app.touch.ViewTouchAttacher
import app.games.lobby.GameLobbyPageListener as GamePageChangeListener
import app.jalvedor.AnalyticsLogger as Analytics
import app.jalvedor.CustomTypefaceSpan
import app.jalvedor.TypefaceCache as FontManager
import app.jalvedor.GameDataManager as GameHelper
import app.jalvedor.GameNavigator as Navigator
import app.jalvedor.FormatUtils as StringUtils
import app.jalvedor.SafeValues as Vibration
import app.jalvedor.ViewUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.OnClick
import com.landevan.locpush.Locpush
import com.landevan.locpush.OnNewInboxMessageGetListener
import com.binaryfork.spanny.Spanny
import com.github.florent37.viewanimator.ViewAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import gr.dorberen.R
import gr.dorberen.data.model.local.dashboard.FooterOption
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI
import gr.dorberen.ui.account.profile.ProfileActivity
import gr.dorberen.ui.base.BaseActivity
import gr.dorberen.ui.dashboard.jalvedor.JalveDorFragment
import gr.dorberen.ui.inbox.InboxActivity
import gr.dorberen.ui.scan.details.TicketDetailsActivity
import gr.dorberen.views.jalvedor.JalveDorView
import gr.dorberen.views.jalvedor.BottomSheetBehaviorv2
import gr.dorberen.views.dashboard.DashboardTabLayout
import io.reactivex.functions.Consumer

/**
 * Implements the drag callback for the floating head and the lobby page callback. The overrides
 * below are what those interfaces require, and this activity is passed as the callback to both the
 * detector and the page listener in initViews.
 */
class DashboardActivity : BaseActivity(), BetSlipGestureListener, GamePageCallback {
    /**
     * The factory lambda is read only on the first access to viewModel, so factory must already be
     * assigned by the time observers or the layout listener touch viewModel.
     */
    val viewModel: DashboardViewModel by viewModels { factory }
    @BindView(R.id.dashboard_root_view) lateinit var rootView: CoordinatorLayout
    @BindView(R.id.bet_slip) lateinit var bottomSheetView: FrameLayout
    @BindView(R.id.viewPager) lateinit var viewPager: ViewPager
    @BindView(R.id.tabs) lateinit var tabLayout: DashboardTabLayout
    @BindView(R.id.bet_slip_head_view) lateinit var jalveDorHead: JalveDorView
    @BindView(R.id.play_now_view) lateinit var playNowView: TextView
    @BindView(R.id.trashcan_view) lateinit var deleteView: ImageView
    @BindView(R.id.delete_group) lateinit var deleteGroup: Group
    @BindView(R.id.footer_tabs) lateinit var footerTabView: TabLayout
    @BindView(R.id.dashboard_container) lateinit var dashboardContainer: ConstraintLayout
    @BindView(R.id.transparency_view) lateinit var transparentView: View
    @BindView(R.id.divider) lateinit var toolbarDivider: View
    @BindView(R.id.badge_view) lateinit var badgeTextView: TextView
    @BindView(R.id.progressBar) lateinit var progressBar: ProgressBar
    /**
     * Carries the sheet-state Flag posts out, and scan, tab-refresh and game-select events in. All
     * subscriptions are keyed to this activity and dropped in onDestroy.
     */
    lateinit var rxBus: RxBus

    lateinit var fontManager: FontManager
    lateinit var gameHelper: GameHelper
    lateinit var factory: DashboardViewModelFactory

    private var jalveDorFragment: JalveDorFragment? = null
    private var bottomSheetBehavior: BottomSheetBehaviorv2? = null
    private var playNowText: Spanny? = null
    private var gestureDetector: BetSlipGestureDetector? = null
    private var pagerAdapter: GamesPagerAdapter? = null
    private var pageListener: GamePageChangeListener? = null
    private var inboxListener: OnNewInboxMessageGetListener? = null
    /**
     * Set in the first layout pass and used both as the sheet view's height and as the value
     * handed to the detector in setOpen.
     */
    private var sheetPeekHeight: Int = 0
    /**
     * Home position of the floating head, computed once in the layout listener;
     * updateButtonPosition puts the head back here after each drag ends.
     */
    private var jalveDorX: Int = 0
    private var jalveDorY: Int = 0
    private var spacing: Int = 0
    /**
     * Index of the visible pager page. It selects the game for the pin button, play-now text,
     * onResume refresh and showJalveDorIfNeeded.
     */
    private var currentPosition: Int = 0
    /**
     * Starts false, so before the first setExpanded call the sheet may still be dragged open by
     * hand.
     */
    private var sheetHidden: Boolean = false
    /**
     * Limits onStart's observer and subscription setup to the first start of this instance; later
     * starts only rerun the coupon check.
     */
    private var started = false
    /**
     * True while a scale animation runs, so animateScale drops calls made during one.
     */
    private var transitioning = false

    override fun getLayoutId(): Int = R.layout.activity_dashboard
    override fun getTitleText(): String? = null
    override fun getMenuResId(): Int = 0
    override fun getLogoUrl(): String? = null
    override fun getBarColor(): String? = null
    override fun getLogoPlaceholderRes(): Int = R.drawable.placeholder

    /**
     * A null position, or an index with no tab (getTabAt returns null), is ignored. Selecting a
     * tab moves the pager too, because of setupWithViewPager.
     */
    private fun selectTab(position: Int?) {
        if (position != null) {
            val tab = tabLayout.getTabAt(position)
            if (tab != null) {
                tab.select()
            }
        }
    }

    /**
     * Adds the fragment that fills the sheet, then builds the sheet behavior and its callback. The
     * behavior exists before initViews' layout listener sets its first state.
     */
    private fun setupJalveDor() {
        jalveDorFragment = JalveDorFragment.newInstance()
        supportFragmentManager.beginTransaction().apply {
            add(R.id.jalveDorContainer, jalveDorFragment!!)
        }.commit()

        rootView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS


        bottomSheetBehavior = BottomSheetBehaviorv2.from(bottomSheetView).apply {
            setPeekHeight(0)
            setCallback(object : BottomSheetBehaviorv2.BottomSheetCallback {
                override fun onSlide(view: View, slideOffset: Float) {
                    // Any nonzero slide offset shows the dimming overlay; only an offset of
                    // exactly 0 hides it.
                    setTransparentVisible(slideOffset != 0.0f)
                }

                override fun onStateChanged(view: View, newState: Int) {
                    when (newState) {
                        // While sheetHidden is true, a move into STATE_DRAGGING is turned straight
                        // back into STATE_COLLAPSED. The sheet cannot be opened by hand until
                        // setExpanded(true) clears the flag.
                        BottomSheetBehavior.STATE_DRAGGING -> if (sheetHidden) {
                            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                        // Other bus subscribers learn the sheet's open state from Flag(true) here
                        // and Flag(false) on collapse.
                        BottomSheetBehavior.STATE_EXPANDED -> rxBus.post(Flag(true))
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            // On collapse the detector is told the sheet is closed, with isClicked
                            // true, and the overlay is hidden even if no slide reached offset 0.
                            gestureDetector?.setOpen(false, sheetPeekHeight, true)
                            setTransparentVisible(false)
                            rxBus.post(Flag(false))
                        }
                    }
                }
            })
        }
        // Connects touch handling on the root to the sheet behavior. The sheet view is registered
        // with addView before attach is called.
        ViewTouchAttacher(rootView, bottomSheetBehavior, bottomSheetView).apply {
            addView(bottomSheetView)
            attach()
        }
    }

    /**
     * Each LiveData is observed with this activity as the lifecycle owner, so handlers run only
     * while it is started and stop on destroy. Called once from onStart, so observers are never
     * added twice.
     */
    private fun observeViewModel() {
        viewModel.run {
            inboxCount.observe(this@DashboardActivity) { count -> updateInboxBadge(count) }
            gamesUI.observe(this@DashboardActivity) { games -> updateGameTabs(games) }
            scrollPosition.observe(this@DashboardActivity) { position -> navigateToTab(position) }
            hasJalveDorCoupons.observe(this@DashboardActivity) { show -> showJalveDorIfNeeded(show) }
            selectedGameId.observe(this@DashboardActivity) { gameId -> selectJalveDorGame(gameId) }
            footerOptions.observe(this@DashboardActivity) { options -> addFooterTabs(options) }
            // Moves the pager through selectTab; a null index does nothing.
            gameIndex.observe(this@DashboardActivity) { index -> selectTab(index) }
            playableGame.observe(this@DashboardActivity) { gameId -> openGame(gameId) }
            lobbyGame.observe(this@DashboardActivity) { pair -> showDialogPair(pair) }
            navigationEvents.observe(this@DashboardActivity) { ticket -> openTicketDetails(ticket) }
            accountScreenEvents.observe(this@DashboardActivity) { openProfile(it) }
            accountTab.observe(this@DashboardActivity) { pair -> trackEvent(pair) }
            // Goes to the same navigator call as scrollPosition, but here a null position is
            // skipped.
            tabSelection.observe(this@DashboardActivity) { position -> openTabAt(position) }
            manualGame.observe(this@DashboardActivity) { pair -> openDialog(pair) }
            statisticsGameId.observe(this@DashboardActivity) { gameId -> openScreen(gameId) }
        }
    }

    private fun trackEvent(pair: Pair<String, String>) {
        Analytics.logEvent(this, pair.first, pair.second)
    }

    /**
     * setupJalveDor runs before the layout listener, which sets bottomSheetBehavior's state. The
     * adapter exists before onStart registers the observers that fill it.
     */
    override fun initViews() {
        val metrics = resources.displayMetrics
        setupJalveDor()
        playNowText = Spanny()
        // The adapter is attached to the pager empty; updateGameTabs fills it when gamesUI emits.
        pagerAdapter = GamesPagerAdapter(supportFragmentManager)
        pageListener = GamePageChangeListener(this, gameHelper, this)
        viewPager.apply {
            adapter = pagerAdapter
            pageMargin = resources.getDimension(R.dimen.mediumSpace).toInt()
            addOnPageChangeListener(pageListener!!)
        }
        // Creates one tab per adapter page, which updateGameTabs later decorates with custom
        // views.
        tabLayout.setupWithViewPager(viewPager)
        rootView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Example: root height 1920, divider bottom 200 and spacing 0 give a sheet height
                // of 1720.
                sheetPeekHeight = rootView.height - toolbarDivider.bottom - spacing
                val params = bottomSheetView.layoutParams
                params.height = sheetPeekHeight
                bottomSheetView.layoutParams = params
                val maxX = metrics.widthPixels - jalveDorHead.width
                val minX = tabLayout.left
                // Example numbers: mediumSpace 16, divider bottom 200, spacing 0, head width 120,
                // container bottom 1800, footer height 150, screen width 1080, tab left 0. These
                // give maxX 960, minY 200 + (0 - 60) = 140 and maxY 1650.
                val minY = toolbarDivider.bottom + (spacing - jalveDorHead.width / 2)
                val maxY = dashboardContainer.bottom - footerTabView.height
                val hSpace = minX + resources.getDimension(R.dimen.mediumSpace).toInt()
                val hLimit = metrics.widthPixels - resources.getDimension(R.dimen.mediumSpace).toInt()
                val vSpace = maxY - resources.getDimension(R.dimen.mediumSpace).toInt()
                val hMargin = maxX - resources.getDimension(R.dimen.mediumSpace).toInt()
                val vMargin = resources.getDimension(R.dimen.mediumSpace).toInt()
                // Continuing the example: vSpace 1634 and hMargin 944, so jalveDorY is (1634 -
                // 140) / 4 + 60 = 373 + 60 = 433 after integer division, and jalveDorX is 944.
                jalveDorY = (vSpace - minY) / 4 + (jalveDorHead.width / 2)
                jalveDorX = hMargin
                updateButtonPosition()
                // The trash bounds are the delete view's rectangle shifted down by the divider
                // bottom, with the top shifted by spacing as well. For example, top 50 and bottom
                // 150 become 250 and 350.
                val trashRect = RectFactory.newRect(
                        deleteView.left,
                        deleteView.top + toolbarDivider.bottom + spacing,
                        deleteView.right,
                        deleteView.bottom + toolbarDivider.bottom
                )
                // The head may be dragged inside (hSpace, minY, hLimit, vSpace), which is (16,
                // 140, 1064, 1634) in the example. The detector exists only from this point, and
                // onNewIntent checks for that.
                gestureDetector = BetSlipGestureDetector(jalveDorHead, this@DashboardActivity, hMargin.toFloat(), vMargin.toFloat(), RectFactory.newRect(hSpace, minY, hLimit, vSpace), trashRect)
                jalveDorHead.setGestureDetector(gestureDetector)
                // The trash group stays hidden until setDraggingEnabled(true) shows it during a
                // drag.
                deleteGroup.visibility = View.GONE
                viewModel.loadInboxCount()
                if (bottomSheetBehavior != null) {
                    // The sheet starts collapsed once its height is known.
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                // Removing the listener means only the first layout is measured. Later size
                // changes leave the sheet height, head home and drag bounds as they were.
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Counts of zero or below hide the badge; the text is updated either way.
     */
    private fun updateInboxBadge(count: Int) {
        badgeTextView.visibility = if (count > 0) View.VISIBLE else View.GONE
        badgeTextView.text = count.toString()
    }

    private fun setTransparentVisible(show: Boolean) {
        transparentView.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun updateGameTabs(data: List<GameUI>?) {
        pagerAdapter?.let { adapter ->
            // Only games with these ids are shown in the pager
            val games = data!!.filter { game ->
                game.gameId == "1100" || game.gameId == "5104" || game.gameId == "5103" ||
                        game.gameId == "2101" || game.gameId == "2100" || game.gameId == "5106"
            }
            adapter.setGames(games)
        }
        // Walks the tabs the TabLayout holds, giving each a custom view from the adapter and
        // applying that page's primary color to the tab's states.
        for (tabPosition in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(tabPosition)
            tab?.customView = pagerAdapter?.createTabView(this, tabPosition)
            ViewUtils.applyStateColors(tab?.customView?.parent as View, pagerAdapter?.getPrimaryColorAt(tabPosition))
        }
        // The games may have changed, so the play-now text for the current page is rebuilt.
        updatePlayNowText(currentPosition)
    }

    /**
     * Only a true value acts: it adds the current page's game to the sheet content and shows the
     * head. False leaves the head as it is.
     */
    private fun showJalveDorIfNeeded(show: Boolean) {
        if (show) {
            pagerAdapter?.getGameId(currentPosition)?.let { viewModel.addToJalveDor(it) }
            showJalveDor(true)
        }
    }

    private fun selectJalveDorGame(gameId: String?) {
        jalveDorFragment?.selectTab(gameId)
    }

    /**
     * Each option becomes a tab with its icon and title, tagged with the resolved title string.
     * Both selection and reselection post the position, so tapping the current footer tab repeats
     * its action.
     */
    private fun addFooterTabs(definitions: List<FooterOption>?) {
        definitions!!.forEachIndexed { _, definition ->
            val customView = layoutInflater.inflate(R.layout.view_footer_tab, null)
            customView.findViewById<ImageView>(R.id.iconView)!!.setImageResource(definition.iconResourceId)
            customView.findViewById<TextView>(R.id.titleView)!!.setText(definition.infoResourceId)
            footerTabView.addTab(footerTabView.newTab()
                    .setCustomView(customView)
                    .setTag(resources.getString(definition.infoResourceId)))
        }
        footerTabView.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                selectFooterTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                selectFooterTab(tab.position)
            }
        })
    }

    /**
     * The Unit event carries no data; each emission opens the profile screen.
     */
    private fun openProfile(event: Unit) {
        ProfileActivity.start(this)
    }

    private fun openScreen(gameId: String) {
        Navigator.openStatistics(this, gameId)
    }

    private fun openTicketDetails(barcode: String?) {
        TicketDetailsActivity.startFromScanner(this, barcode)
    }

    private fun openDialog(pair: Pair<String, String>) {
        Navigator.openSelections(this, pair.first, pair.second)
    }

    private fun showDialogPair(pair: Pair<String, String?>) {
        Navigator.openWebView(this, pair.first, pair.second, null)
    }

    private fun navigateToTab(position: Int?) {
        Navigator.openWinningsOrStores(this, position!!)
    }

    private fun openTabAt(position: Int?) {
        if (position != null) {
            Navigator.openWinningsOrStores(this, position)
        }
    }

    /**
     * A null or empty id is ignored. Otherwise the game is added to the sheet, the head is shown
     * and the sheet is opened with isClicked true.
     */
    private fun openGame(gameId: String?) {
        if (gameId != null && !gameId.isEmpty()) {
            viewModel.addToJalveDor(gameId)
            showJalveDor(true)
            setExpanded(true, true)
        }
    }

    private fun selectFooterTab(position: Int) {
        viewModel.postScrollPosition(position)
    }

    /**
     * Reads the link from the "deeplink" string extra, unlike onNewIntent, which reads the
     * intent's data URI.
     */
    override fun handleIntent(intent: Intent?) {
        val data = intent?.extras?.getString("deeplink")

        if (data != null) {
            viewModel.handleDeepLink(data)
        }
    }

    override fun injectDependencies() {}

    override fun releaseResources() {}

    /**
     * Showing records sheetHidden false and opens the detector at sheetPeekHeight. Hiding sets
     * sheetHidden true and sends the head toward the middle, and from then on the callback snaps
     * any hand drag back to collapsed.
     */
    override fun setExpanded(show: Boolean, isClicked: Boolean) {
        sheetHidden = !show

        if (show) gestureDetector?.setOpen(true, sheetPeekHeight, isClicked)
        else gestureDetector?.animateToMiddle()

        bottomSheetBehavior?.state =
                if(show) BottomSheetBehavior.STATE_EXPANDED
                else BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * While disabled, play-now taps do nothing; setDraggingEnabled turns this off for the length
     * of a drag.
     */
    override fun setRefreshing(enable: Boolean) {
        playNowView.isClickable = enable
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Clearing the data after handling means a later read of this intent finds no link to
        // process again.
        val deepLink = intent.data
        if (deepLink != null) {
            val deepLinkString = deepLink.toString()
            viewModel.handleDeepLink(deepLinkString)
            intent.data = null
        }

        // A GAME_ID extra, as sent by launchWithGame, is acted on only after the first layout has
        // created the detector; earlier deliveries are dropped. Unlike openGame, the sheet is
        // opened with isClicked false.
        val gameId = intent.getStringExtra("GAME_ID")
        if (gameId != null && !StringUtils.isBlank(gameId) && gestureDetector != null) {
            viewModel.addToJalveDor(gameId)
            showJalveDor(true)
            setExpanded(true, false)
        }
    }

    override fun onStart() {
        super.onStart()

        // Refreshes inbox count, footer options and games, then registers the inbox listener and
        // bus subscriptions, all only on the first start.
        if (!started) {
            observeViewModel()
            viewModel.subscribeToLocpushActions()
            viewModel.refreshInboxCount()
            viewModel.loadFooterOptions()
            viewModel.refreshGamesUI()

            inboxListener = object : OnNewInboxMessageGetListener {
                // A new inbox message is rebroadcast as InboxUpdatedEvent, and the games are
                // reloaded as well.
                override fun onNewInboxGot() {
                    rxBus.post(InboxUpdatedEvent())
                    viewModel.refreshGamesUI()
                }
            }

            Locpush.with().inboxCenter.setOnNewInboxMessageGetListener(inboxListener!!)

            rxBus.subscribe(this, ScanEvent::class.java, Consumer<ScanEvent> { event -> onScanEvent(event) })

            // Rebuilds the play-now text for the current page without changing its color or
            // visibility.
            rxBus.subscribe(this, TabsRefreshEvent::class.java, object : Consumer<TabsRefreshEvent> {
                override fun accept(event: TabsRefreshEvent) {
                    updatePlayNowText(currentPosition)
                }
            })

            rxBus.subscribe(this, GameSelectEvent::class.java, object : Consumer<GameSelectEvent> {
                override fun accept(event: GameSelectEvent) {
                    viewModel.updateLanguage(event.gameId)
                }

            })
            started = true
        }

        // Runs on every start; a true result reaches showJalveDorIfNeeded through
        // hasJalveDorCoupons.
        viewModel.checkJalveDorCoupons()
    }

    private fun onScanEvent(event: ScanEvent) {
        throw NullPointerException()
    }

    /**
     * Both the bus subscriptions and the inbox listener are removed before super.onDestroy.
     */
    override fun onDestroy() {
        rxBus.unsubscribe(this)
        Locpush.with().inboxCenter.removeOnNewInboxMessageGetListener()
        super.onDestroy()
    }

    /**
     * Back first collapses an expanded sheet, which also sets sheetHidden; only when the sheet is
     * not expanded does it finish the activity.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior != null && BottomSheetBehavior.STATE_EXPANDED == bottomSheetBehavior?.state) setExpanded(false, false)
        else finish()
    }

    override fun onResume() {
        super.onResume()
        // The comparison ignores case, and a null id from the adapter does not match, so the
        // refresh runs only when the current page's game id is exactly that value.
        if ("1100".equals(pagerAdapter?.getGameId(currentPosition), ignoreCase = true)) {
            pagerAdapter?.refreshPlayableFragments()
        }
        Analytics.trackScreenView(this, "OPERATOR_LOBBY")
    }

    /**
     * A playable page gets three styled parts: the stake label in bold, a newline, then the price
     * label in regular and the next-draw text in bold, separated by a space. Pages that are not
     * playable keep the previous text.
     */
    private fun updatePlayNowText(position: Int) {
        val isPlayable = pagerAdapter?.isPlayableAt(position) ?: false
        if (isPlayable) {
            playNowText?.clear()
            playNowText?.append(
                    getString(R.string.scan_tab_select_stake),
                    TextAppearanceSpan(this, R.style.MediumSmallDarkGrayBoldTextStyle),
                    CustomTypefaceSpan(fontManager.getTypeface(R.font.opensans_bold))
            )
                ?.append("\n")
                ?.append(
                        getString(R.string.scan_tab_price),
                        TextAppearanceSpan(this, R.style.SmallRegularTextViewStyle),
                        CustomTypefaceSpan(fontManager.getTypeface(R.font.opensans_regular))
                )
                ?.append(" ")
                ?.append(
                        pagerAdapter?.getNextDrawText(position),
                        TextAppearanceSpan(this, R.style.SmallSuperBoldTextStyle),
                        CustomTypefaceSpan(fontManager.getTypeface(R.font.opensans_bold))
                )

            playNowView.text = playNowText
        }
    }

    /**
     * Playable pages get the text and the secondary color of their game as background. Other pages
     * get a transparent background, and the view fades in or out over 300 ms either way.
     */
    override fun onPageChanged(position: Int) {
        currentPosition = position
        val isPlayable = pagerAdapter?.isPlayableAt(position) ?: false
        if (isPlayable) {
            updatePlayNowText(position)
            ViewUtils.setBackgroundColorFromHex(playNowView, pagerAdapter?.getSecondaryColorAt(position), false)
            playNowView.text = playNowText
        } else {
            playNowView.setBackgroundColor(Color.TRANSPARENT)
        }

        ViewUtils.setVisibleAnimated(playNowView, isPlayable, 300)
    }

    /**
     * While dragging, the trash group shows and play-now clicks are disabled; ending the drag
     * reverses both.
     */
    override fun setDraggingEnabled(show: Boolean) {
        deleteGroup.visibility = if (show) View.VISIBLE else View.GONE
        setRefreshing(!show)
    }

    /**
     * Both views scale from their current scale to the requested values together. Example: a call
     * asking for 1.5 while an earlier animation is still running is dropped, and the optional
     * vibration is skipped with it.
     */
    override fun animateScale(vibrate: Boolean, valueDelete: Float, valueView: Float, duration: Int) {
        if (!transitioning) {
            if (vibrate) Vibration.vibrate2(this)

            ViewAnimator.animate(deleteView)
                .scale(deleteView.scaleX, valueDelete)
                .andAnimate(jalveDorHead)
                .scale(jalveDorHead.scaleX, valueView)
                .onStart { transitioning = true }
                .onStop { transitioning = false }
                .duration(duration.toLong())
                .start()
        }
    }

    /**
     * A finished drag empties the sheet content, moves the head back to its home and hides it.
     */
    override fun onDragEnd() {
        viewModel.clearJalveDor()
        updateButtonPosition()
        showJalveDor(false)
    }

    /**
     * Resets the scale because animateScale may have left the head enlarged or shrunk.
     */
    private fun showJalveDor(show: Boolean) {
        jalveDorHead.visibility = if (show) View.VISIBLE else View.GONE
        jalveDorHead.scaleX = 1f
        jalveDorHead.scaleY = 1f
    }

    private fun updateButtonPosition() {
        jalveDorHead.y = jalveDorY.toFloat()
        jalveDorHead.x = jalveDorX.toFloat()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the page index saved below; a missing key reads as 0, which the page listener
        // is told is the first page.
        currentPosition = savedInstanceState.getInt("CURRENT_GAME_POSITION")
        pageListener?.setFirstPage(currentPosition == 0)

    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putInt("CURRENT_GAME_POSITION", currentPosition)
    }

    /**
     * pin opens info for the current page's game, full_screen and like_view log an event and open
     * profile or inbox, and play_now refreshes the playable fragments.
     */
    @OnClick(R.id.play_now_view, R.id.pin_view, R.id.full_screen, R.id.like_view)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.pin_view -> pagerAdapter?.getGameId(currentPosition)?.let {
                Navigator.openInfoGame(this, it)
            }

            R.id.full_screen -> {
                Analytics.logEvent(this, "GENERAL", "ACCOUNT")
                ProfileActivity.start(this)
            }

            R.id.like_view -> {
                Analytics.logEvent(this, "GENERAL", "INBOX")
                InboxActivity.start(this)
            }

            R.id.play_now_view -> pagerAdapter?.refreshPlayableFragments()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only request code 299 with RESULT_OK is handled here: it reloads the inbox count and
            // opens the sheet. Other codes go to super, and a cancelled 299 does nothing.
            299 -> if (resultCode == Activity.RESULT_OK) {
                viewModel.loadInboxCount()
                setExpanded(true, false)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object Launcher {
        fun launch(activity: Activity) {
            val intent = Intent(activity, DashboardActivity::class.java).apply {
                // Clears the existing task so the dashboard becomes its only activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            activity.startActivity(intent)
        }

        fun launchWithGame(activity: Activity, gameId: String?) {
            val intent = Intent(activity, DashboardActivity::class.java).apply {
                // CLEAR_TOP with SINGLE_TOP reuses an existing dashboard on top of the stack, so
                // the GAME_ID extra arrives in onNewIntent instead of creating a new screen.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("GAME_ID", gameId)
            }
            activity.startActivity(intent)
        }


        fun launchWithExtras(activity: Context, bundle: Bundle?) {
            val intent = Intent(activity, DashboardActivity::class.java).apply {
                // Sets only CLEAR_TOP, without the SINGLE_TOP that launchWithGame adds. Given
                // extras, such as the deeplink string handleIntent reads, are copied when the
                // bundle is not null.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

                if (bundle != null) {
                    putExtras(bundle)
                }
            }
            activity.startActivity(intent)
        }
    }
}
