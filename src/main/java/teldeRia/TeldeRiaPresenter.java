/*
 * Holds the state of one betting screen: a column of picked numbers, its side bets and the game's
 * limits, along with statistics fetched from a repository. loadGame must run first, because
 * createJalvedor and the selection limits read the rules it stores. createJalvedor and
 * createSideBets must then run before any method that touches the column or side bets. Selection
 * methods change the column or side bets, recompute totalAmount and push the column to the view.
 * The statistics loaders keep their subscriptions in disposables and route each wrapper by status
 * to view calls. placeBet moves the column and side bets into the coupon store.
 */
package teldeRia;

import app.base.BasePresenter;
import app.jalvedor.JalveDorSelections;
import app.jalvedor.JalvedorFactory;
import app.jalvedor.CouponStore;
import app.jalvedor.FormatUtils;
import app.jalvedor.GameDataManager;
import app.jalvedor.StatisticsMapper;

import android.net.ConnectivityManager;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.jalvedor.PriraTra;
import gr.dorberen.data.model.remote.response.dashboard.games.GameProperty;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.statistics.StatisticNumber;
import gr.dorberen.data.model.remote.response.statistics.kino.TeldeRiaResponse;
import gr.dorberen.data.model.remote.response.statistics.kino.NumsInfoBonusDelays;
import gr.dorberen.data.model.remote.response.statistics.kino.NumsInfoBonusRepeats;
import gr.dorberen.data.model.remote.response.statistics.kino.WinnerInfoItem;
import gr.dorberen.data.model.remote.response.statistics.kino.extended.TeldeRiaExtendedResponse;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.data.repository.StatisticsRepository;

import java.util.ArrayList;
import java.util.Comparator;

public class TeldeRiaPresenter extends BasePresenter {

    /**
     * Odd/even statistics from the last successful extended load; each load replaces the whole
     * list.
     */
    private ArrayList oddEvens = new ArrayList<>();
    /**
     * Only onExtendedStatistics assigns this; onStatistics builds its own local list and leaves
     * this field unchanged.
     */
    private ArrayList<StatisticNumber> numbers = new ArrayList<>();
    private ConnectivityManager connectivityManager;
    private WinnerInfoItem firstWinner;
    private NumsInfoBonusRepeats bonusRepeats;
    private String gameCode;
    private NumsInfoBonusDelays bonusDelays;
    private Column jalvedor;
    private PriraTra sideBets;
    private GameRules gameRules;
    private GameUI gameUI;
    /**
     * Limits that loadGame fills from the rules; they stay null until a property of type "default"
     * is found.
     */
    private Long maxRows, maxSelections, minColumnSelections, maxColumnSelections;
    /**
     * Sum of the column and odd/even side-bet amounts, recomputed by updateAmount and
     * updateTotals.
     */
    private float totalAmount = 0f;
    private GameDataManager gamesRepository;
    private CouponStore jalvedorRepository;
    private StatisticsRepository statisticsRepository;
    /**
     * Position of the current odd/even pick, or -1 when there is none; selectOddEven uses it to
     * tell a repeat tap from a tap on another position that has the same value.
     */
    private int selectedOddEven = -1;

    public TeldeRiaPresenter(GameDataManager gamesRepository, CouponStore jalvedorRepository,
                                   StatisticsRepository statisticsRepository, ConnectivityManager connectivityManager) {
        this.gamesRepository = gamesRepository;
        this.jalvedorRepository = jalvedorRepository;
        this.statisticsRepository = statisticsRepository;
        this.connectivityManager = connectivityManager;
    }

    /**
     * Reads gameCode and gameRules as stored by loadGame, so loadGame must run first; the column
     * starts with an empty number list and the rules' minimum allowed amount.
     */
    public void createJalvedor(String gameCode) {
        this.jalvedor = JalvedorFactory.createColumn(this.gameCode, null, 5,
                new ArrayList<>(), false, false, gameRules.getMinAllowedAmount());

    }

    /**
     * Must run before toggleColumn, selectOddEven, clearSideBets, the amount updates and placeBet,
     * because all of them read sideBets.
     */
    public void createSideBets() {
        sideBets = new PriraTra();
    }

    /**
     * Stores the code, UI data and rules, then scans the rules' game properties. Each property of
     * type "default" sets maxSelections and fixes the column-pick range to 1..10. When several
     * properties match, the last one wins; when none matches, all three limits stay null.
     */
    public void loadGame(String gameCode) {
        this.gameCode = gameCode;
        gameUI = gamesRepository.findGame(gameCode);
        gameRules = gamesRepository.findGameRules(this.gameCode);
        maxRows = gameRules.getMaxRows();
        for (GameProperty gameProperty : gameRules.getGameProperties()) {
            if ("default".equals(gameProperty.getType())) {
                maxSelections = gameProperty.getMaxSelections();
                minColumnSelections = 1l;
                maxColumnSelections = 10l;
            }
        }
    }

    /**
     * Applies the type and system, then recomputes the total while keeping the current column
     * amount, unlike updateAmount.
     */
    public void setGameTypeAndSystem(String gameType, ArrayList system) {
        this.jalvedor.setGameType(gameType);
        this.jalvedor.setGameSystem(system);
        updateTotals();
    }

    // Removes the column number when it is already selected, otherwise adds it.
    public void toggleColumn(String number) {
        // Acts only while getColumnSelections() is at most maxColumnSelections; above that limit
        // the call changes nothing, a removal included.
        if (sideBets.getColumnSelections() <= maxColumnSelections) {
            if (sideBets.getColumnNumbers() != null) {
                // Case-insensitive linear scan: reaching the end adds the number, and a match
                // removes it. For example, with picks "2" and "5", toggling "5" removes it and
                // toggling "7" adds it.
                for (int index = 0; ; index++) {
                    if (index >= sideBets.getColumnNumbers().size()) {
                        sideBets.addColumnSelection(number);
                        break;
                    }
                    if (sideBets.getColumnNumbers().get(index).equalsIgnoreCase(number)) {
                        sideBets.removeColumnSelection(number);
                        break;
                    }
                }
            } else {
                // A null list means there are no picks yet, so the number is added directly.
                sideBets.addColumnSelection(number);
            }
            // Every toggle resets the column amount to 1 and recomputes the total.
            updateAmount();
        }
    }

    /**
     * Sends the view, through showTabs, a list built from maxSelections; loadGame must already
     * have set that limit.
     */
    public void notifyMaxSelectionsReached() {
        ((TeldeRiaView) view).showTabs(JalveDorSelections.createNumbers(maxSelections));
    }

    public void addNumber(int position, int number) {
        // Once the column holds maxSelections numbers, further picks are ignored; an accepted
        // number is stored as its decimal string at the given position.
        if (this.jalvedor.getNumbers().size() < maxSelections) {
            this.jalvedor.addNumber(position, String.valueOf(number), false);
        }
    }

    public long getMaxSelections() {
        return maxSelections;
    }

    /**
     * Returns the column to its empty state, so isJalvedorEmpty is true afterwards, then sends the
     * cleared type and system to the view.
     */
    public void resetJalvedor() {
        this.jalvedor.getNumbers().clear();
        this.jalvedor.setMultiplier(1);
        // NO_GAME_TYPE marks that no type is chosen; isJalvedorEmpty compares against this exact
        // string.
        this.jalvedor.setGameType("NO_GAME_TYPE");
        jalvedor.setGameSystem(new ArrayList<>());
        this.jalvedor.setKinoBonus(false);
        notifyGameType();

    }

    public GameUI getGameUI() {
        return this.gameUI;
    }


    /**
     * Orders statistic numbers in ascending order of their number, using compareNumbers.
     */
    public Comparator<StatisticNumber> getNumberComparator() {
        return (statisticNumber1, statisticNumber2) -> compareNumbers(statisticNumber1, statisticNumber2);
    }

    /**
     * Clears both kinds of side bet without recomputing totalAmount or notifying the view.
     */
    public void clearSideBets() {
        this.sideBets.setOddsEvensAmount(0f);
        this.sideBets.setOddsEvensSelection(null);
        this.sideBets.clearColumnSelections();

    }

    /**
     * The odd/even side bet takes one of the three parities (odd, even, draw); choosing another
     * replaces it (selectOddEven), so a pick counts while fewer than all three are shown.
     */
    public long getMaxOddEvenSelections() {
        return 3;
    }

    /**
     * These unbox the limits set by loadGame, which are 10 and 1 whenever a "default" property
     * exists.
     */
    public long getMaxColumnSelections() {
        return this.maxColumnSelections;
    }

    public long getMinColumnSelections() {
        return minColumnSelections;
    }

    public boolean isJalvedorEmpty() {
        // A column that has numbers, or has a type chosen, counts as non-empty.
        return this.jalvedor.getNumbers().size() == 0 && this.jalvedor.getGameType().equals("NO_GAME_TYPE");
    }

    /**
     * Compares the tap with the stored pick and handles four cases. With no pick, it stores this
     * one with amount 1. The same value at the remembered position clears the pick and sets the
     * amount to 0. The same value at another position only moves selectedOddEven and leaves the
     * total alone. A different value replaces the pick with amount 1. For example, tapping "odd"
     * at position 0 twice leaves no pick and amount 0.
     */
    public void selectOddEven(String oddEven, int position) {

        if (sideBets.getOddsEvensSelection() != null) {
            if (oddEven.equalsIgnoreCase(sideBets.getOddsEvensSelection())) {
                if (position == selectedOddEven) {
                    selectedOddEven = -1;
                    this.sideBets.setOddsEvensSelection(null);
                    this.sideBets.setOddsEvensAmount(0f);
                    updateAmount();
                } else {
                    this.selectedOddEven = position;
                }
            } else {
                selectedOddEven = position;
                this.sideBets.setOddsEvensSelection(null);
                this.sideBets.setOddsEvensSelection(oddEven);
                this.sideBets.setOddsEvensAmount(1);
                updateAmount();
            }
        } else {
            selectedOddEven = position;
            this.sideBets.setOddsEvensSelection(oddEven);
            this.sideBets.setOddsEvensAmount(1);
            updateAmount();
        }

    }

    public void loadExtendedStatistics(boolean forceRefresh) {
        // Each wrapper the stream emits goes to onExtendedStatistics, and the subscription is kept
        // in disposables.
        disposables.add(this.statisticsRepository.fetchKinoExtendedStatistics()
                .doOnNext(wrapper -> onExtendedStatistics(wrapper)).subscribe());
    }

    public void loadStatistics(boolean isRefresh) {
        // Same pattern for the basic statistics; isRefresh is passed through onStatistics to the
        // view.
        disposables.add(this.statisticsRepository.fetchTeldeRia()
                .doOnNext(wrapper -> onStatistics(isRefresh, wrapper)).subscribe());
    }

    private void onExtendedStatistics(StateWrapper wrapper) {
        // Statuses other than SUCCESS and ERROR cause no view call.
        switch (wrapper.getStatus()) {

            case SUCCESS:
                if (wrapper.getData() != null) {
                    TeldeRiaExtendedResponse response = (TeldeRiaExtendedResponse) wrapper.getData();
                    oddEvens = response.getOddEvens();
                    // This local maxSelections shadows the field, so the selection limit set by
                    // loadGame is left unchanged here.
                    long maxSelections = 0;
                    long maxDelays = 0;
                    numbers = StatisticsMapper.fromColumnItems(response.getKeno().getColumns().getColumnItems());
                    // Finds the largest occurrence count and delay count across all numbers; both
                    // start at 0, so an empty list reports 0. For example, occurrences 12 and 30
                    // with delays 5 and 8 give 30, 8 and a shared maximum of 30.
                    for (StatisticNumber statisticNumber : numbers) {
                        long occurences = statisticNumber.getOccurrences().intValue();
                        long delays = statisticNumber.getDelays().intValue();
                        if (maxSelections < occurences) {
                            maxSelections = occurences;
                        }
                        if (maxDelays < delays) {
                            maxDelays = delays;
                        }
                    }
                    ((TeldeRiaView) view).showStatistics(oddEvens, numbers, maxSelections, maxDelays, Math.max(maxSelections, maxDelays));
                }
                break;

            case ERROR:
                // When offline, isNetworkAvailable shows the no-internet message itself, so the
                // error text is shown only while connected.
                if (isNetworkAvailable()) {
                    ((TeldeRiaView) view).showError(wrapper.getThrowable().getMessage());
                }
                break;
        }
    }

    private void onStatistics(boolean isRefresh, StateWrapper wrapper) {
        switch (wrapper.getStatus()) {

            case SUCCESS:
                if (wrapper.getData() != null) {
                    TeldeRiaResponse response = (TeldeRiaResponse) wrapper.getData();
                    bonusRepeats = response.getNumsInfoBonusRepeats();
                    bonusDelays = response.getNumsInfoBonusDelays();
                    firstWinner = response.getFirstWinnerInfoItem();
                    // The winner's date is replaced with the response's draw time, formatted.
                    if (firstWinner != null) {
                        firstWinner.setDate(FormatUtils.formatDateTime(response.getDrawTime()));
                    }
                    // This local list shadows the numbers field, which keeps holding the extended
                    // statistics.
                    ArrayList<StatisticNumber> numbers = StatisticsMapper.fromNumInfoItems(response.getNumbersInfo());
                    ((TeldeRiaView) view).showNumbers(numbers, isRefresh);
                } else {
                    ((TeldeRiaView) view).showNumbers(new ArrayList<>(), isRefresh);
                }
                break;

            case ERROR:
                ((TeldeRiaView) view).showNumbers(new ArrayList<>(), isRefresh);
                // The view has already been emptied at this point; it then shows either the error
                // text or the no-internet message.
                if (isNetworkAvailable()) {
                    ((TeldeRiaView) view).showError(wrapper.getThrowable().getMessage());
                }
                break;
        }
    }

    private void updateAmount() {
        // Forces the column amount to 1 before summing, a step updateTotals skips. For example, a
        // columns total of 1 plus an odd/even amount of 1 gives 2.
        this.sideBets.setColumnAmount(1);
        totalAmount = sideBets.getTotalColumnsAmount() + sideBets.getOddsEvensAmount();
        ((TeldeRiaView) view).addColumn(jalvedor, gameCode, gameRules);
    }

    public void updateTotals() {
        // Computes the same sum as updateAmount but keeps the current column amount; both end by
        // sending the column, game code and rules to the view.
        totalAmount = sideBets.getTotalColumnsAmount() + sideBets.getOddsEvensAmount();
        ((TeldeRiaView) view).addColumn(jalvedor, gameCode, gameRules);
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    private void notifyGameType() {
        ((TeldeRiaView) view).showGameType(jalvedor.getGameType(), jalvedor.getGameSystem());

    }

    public boolean isNetworkAvailable() {
        // A missing active network, or one that is not connected, counts as offline; in that case
        // the no-internet string is shown before returning false, so callers need not show it
        // again.
        if (this.connectivityManager.getActiveNetworkInfo() != null && this.connectivityManager.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            ((TeldeRiaView) view).showSelectedNumber(R.string.genericNoInternet, 4);
            return false;
        }
    }


    public WinnerInfoItem getFirstWinner() {
        return firstWinner;
    }

    public NumsInfoBonusRepeats getBonusRepeats() {
        return bonusRepeats;
    }

    public NumsInfoBonusDelays getBonusDelays() {
        return bonusDelays;
    }


    /**
     * Ascending order: -1 when the first number is smaller, 0 when the two are equal by equals, 1
     * otherwise. For example, 3 against 7 gives -1, and 7 against 3 gives 1.
     */
    private static int compareNumbers(StatisticNumber statisticNumber, StatisticNumber statisticNumber1) {
        if (statisticNumber.getNumber() < statisticNumber1.getNumber()) {
            return -1;
        }
        if (statisticNumber.getNumber().equals(statisticNumber1.getNumber())) {
            return 0;
        }

        return 1;
    }

    // Moves the column and side bets into the coupon; shows an error and returns false when not allowed.
    public boolean placeBet() {

        // Reads this screen's side-bet validity before anything is copied into the stored side
        // bets.
        boolean validColumns = sideBets.validColumnsExist();
        boolean validOddsEvens = sideBets.validOddsEvensExist();
        boolean validSelections = true;
        // The coupon has room when it does not exist yet or holds fewer than maxRows columns. For
        // example, with maxRows 10, a coupon of 10 columns leaves validSelections false, and the
        // bet fails with MAX_COLUMNS.
        if (!((jalvedorRepository.findCoupon(gameCode) != null && jalvedorRepository.findCoupon(gameCode).getColumns().size() < maxRows)
                || jalvedorRepository.findCoupon(gameCode) == null)) {
            validSelections = false;
        }

        // A column whose error message is anything other than NO_ERROR (compared
        // case-insensitively) is rejected up front with that message.
        if ("NO_ERROR".equalsIgnoreCase(jalvedor.getErrorMessage())) {
            if (validSelections) {
                // Stored side bets already exist, so this screen's side bets are merged into them,
                // each kind only when the stored one has none yet.
                if (jalvedorRepository.getPriraTra() != null &&
                        "NO_ERROR".equalsIgnoreCase(jalvedor.getErrorMessage())) {
                    if (validOddsEvens) {
                        // Only one odd/even side bet may be stored; a second one is rejected
                        // before the column is added.
                        if (jalvedorRepository.getPriraTra().validOddsEvensExist()) {
                            ((TeldeRiaView) view).showError("MAX_SIDEBETS_ODDEVEN");
                            return false;
                        } else if (!validColumns || !jalvedorRepository.getPriraTra().validColumnsExist()) {
                            // Copies when this screen has no valid columns or the stored side bets
                            // have none.
                            jalvedorRepository.getPriraTra().setOddsEvensSelection(sideBets.getOddsEvensSelection());
                            jalvedorRepository.getPriraTra().setOddsEvensAmount(sideBets.getOddsEvensAmount());
                        }
                    }
                    if (validColumns) {
                        // The odd/even copy above is made only when this check will not
                        // reject.
                        if (jalvedorRepository.getPriraTra().validColumnsExist()) {
                            ((TeldeRiaView) view).showError("MAX_SIDEBETS_COLUMNS");
                            return false;
                        } else {
                            // The stored side bets take this screen's column picks and column
                            // amount.
                            jalvedorRepository.getPriraTra().setColumnNumbers(sideBets.getColumnNumbers());
                            jalvedorRepository.getPriraTra().setColumnAmount(sideBets.getColumnAmount());
                        }
                    }

                    // The column is added even when neither kind of side bet is valid.
                    jalvedorRepository.addColumn(gameCode, jalvedor);

                    return true;
                } else if (jalvedorRepository.getPriraTra() != null &&
                        !"NO_ERROR".equalsIgnoreCase(jalvedor.getErrorMessage())) {
                    // Mirrors the branch above, except that odd/even is copied whenever the stored
                    // slot is free; success here needs at least one valid side bet, and the column
                    // is not added.
                    if (validOddsEvens) {
                        if (jalvedorRepository.getPriraTra().validOddsEvensExist()) {
                            ((TeldeRiaView) view).showError("MAX_SIDEBETS_ODDEVEN");
                            return false;
                        } else {
                            jalvedorRepository.getPriraTra().setOddsEvensSelection(sideBets.getOddsEvensSelection());
                            jalvedorRepository.getPriraTra().setOddsEvensAmount(sideBets.getOddsEvensAmount());
                        }
                    }
                    if (validColumns) {
                        if (jalvedorRepository.getPriraTra().validColumnsExist()) {
                            ((TeldeRiaView) view).showError("MAX_SIDEBETS_COLUMNS");
                            return false;
                        } else {
                            jalvedorRepository.getPriraTra().setColumnNumbers(sideBets.getColumnNumbers());
                            jalvedorRepository.getPriraTra().setColumnAmount(sideBets.getColumnAmount());
                        }
                    }
                    if (!validColumns && !validOddsEvens) {
                        ((TeldeRiaView) view).showError(jalvedor.getErrorMessage());
                        return false;
                    }
                    return true;

                } else if (jalvedorRepository.getPriraTra() == null &&
                        "NO_ERROR".equalsIgnoreCase(jalvedor.getErrorMessage())) {
                    // With no stored side bets yet, this screen's side-bets object becomes the
                    // stored one, and the column is added.
                    jalvedorRepository.setPriraTra(sideBets);
                    jalvedorRepository.addColumn(gameCode, jalvedor);
                    return true;
                } else {
                    // Only the side bets are stored, and only when some selection in them is
                    // valid; otherwise the column's error is shown.
                    if (sideBets.validSelectionsExist()) {
                        jalvedorRepository.setPriraTra(sideBets);
                        return true;
                    } else {
                        ((TeldeRiaView) view).showError(jalvedor.getErrorMessage());
                        return false;
                    }

                }


            } else {
                ((TeldeRiaView) view).showError("MAX_COLUMNS");
                return false;
            }
        } else {
            ((TeldeRiaView) view).showError(jalvedor.getErrorMessage());
            return false;
        }

    }

}
