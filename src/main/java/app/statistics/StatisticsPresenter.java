/*
 * Backs a number-statistics screen and a coupon column filled from it. setGame must run first,
 * because it loads the game and its rules from GameDataManager. loadStatistics tags main numbers
 * -1 and bonus numbers 1, tracks the largest occurrence and delay counts, and passes both lists to
 * the view. Taps reach updateNumber, which writes into the column built by initColumn. saveColumn
 * adds that column to the CouponStore if it has no error and the coupon has room. Both comparators
 * put every -1 number before every 1 number.
 */
package app.statistics;

import app.base.BasePresenter;

import app.jalvedor.JalvedorFactory;
import app.jalvedor.CouponStore;
import app.jalvedor.GameDataManager;

import android.net.ConnectivityManager;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.remote.response.dashboard.games.GameProperty;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.statistics.GameStatisticsResponse;
import gr.dorberen.data.model.remote.response.statistics.StatisticNumber;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.data.repository.StatisticsRepository;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class StatisticsPresenter extends BasePresenter<StatisticsView> {

    // Game data
    private GameUI gameUI;
    /**
     * Set by setGame; supplies getMaxRows to saveColumn and the minimum amount to initColumn.
     */
    private GameRules gameRules;
    /**
     * Null until initColumn runs, so updateNumber, clearJalvedor, openJalvedor and saveColumn
     * depend on it.
     */
    private Column column;
    private GameProperty defaultProperty;
    private GameProperty specialProperty;
    /**
     * Set only by setGame; updateNumber, initColumn and saveColumn branch or key on it.
     */
    private String gameId;

    // Repositories
    private GameDataManager gameRepository;
    private CouponStore columnRepository;
    private StatisticsRepository statisticsRepository;

    // Layout properties
    private long currentOccurrences = 0;
    /**
     * Running maxima that start at zero and are only ever raised by handleStatistics; the current
     * fields are per-number scratch values.
     */
    private long maxOccurrences = 0;
    private long maxDelays = 0;
    private long currentDelay = 0;
    private ConnectivityManager connectivityManager;

    // Data
    private List numbers;
    /**
     * Both lists hold StatisticNumber items from the last response with data; an error or a
     * null-data response leaves them unchanged.
     */
    private List bonusNumbers;

    public StatisticsPresenter(GameDataManager gameRepository,
                               CouponStore columnRepository,
                               StatisticsRepository statisticsRepository,
                               ConnectivityManager connectivityManager) {
        this.gameRepository = gameRepository;
        this.columnRepository = columnRepository;
        this.statisticsRepository = statisticsRepository;
        this.connectivityManager = connectivityManager;
    }

    /**
     * Puts main numbers (type -1) before bonus numbers (type 1) and sorts ascending by number
     * within a type. For example, main 40 against bonus 2 gives -1, and main 7 against main 12
     * gives 7 - 12 = -5. Any other type pair ties at 0.
     */
    private static int compareNumbers(StatisticNumber statisticNumber,
                                      StatisticNumber statisticNumber2) {
        if (statisticNumber.getTypeNumber() == -1
                && statisticNumber2.getTypeNumber() == -1) {
            return statisticNumber.getNumber() - statisticNumber2.getNumber();
        } else if (statisticNumber.getTypeNumber() == -1
                && statisticNumber2.getTypeNumber() == 1) {
            return -1;
        } else if (statisticNumber.getTypeNumber() == 1
                && statisticNumber2.getTypeNumber() == -1) {
            return 1;
        } else if (statisticNumber.getTypeNumber() == 1
                && statisticNumber2.getTypeNumber() == 1) {
            return statisticNumber.getNumber() - statisticNumber2.getNumber();
        }

        return 0;
    }

    /**
     * On success each number is tagged and checked against the maxima. For example, occurrences 3,
     * 9 and 5 raise maxOccurrences to 9 if it was below 9. isSpecial is only passed through to the
     * view.
     */
    private void handleStatistics(boolean isSpecial, StateWrapper<GameStatisticsResponse> statisticsResponse) {
        switch (statisticsResponse.getStatus()) {
            case SUCCESS:
                if (statisticsResponse.getData() != null) {
                    numbers = statisticsResponse.getData().getNumbers();
                    bonusNumbers = statisticsResponse.getData().getBonusNumbers();

                    if (numbers != null) {
                        for (StatisticNumber sn : (List<StatisticNumber>) numbers) {
                            // Both comparators split on these tags.
                            sn.setTypeNumber(-1);

                            currentOccurrences = sn.getOccurrences();

                            currentDelay = sn.getDelays();

                            if (maxOccurrences < currentOccurrences) {
                                maxOccurrences = currentOccurrences;
                            }

                            if (maxDelays < currentDelay) {
                                maxDelays = currentDelay;
                            }
                        }
                    }

                    if (bonusNumbers != null) {
                        for (StatisticNumber sn : (List<StatisticNumber>) bonusNumbers) {
                            sn.setTypeNumber(1);

                            currentOccurrences = sn.getOccurrences();

                            currentDelay = sn.getDelays();

                            if (maxOccurrences < currentOccurrences) {
                                maxOccurrences = currentOccurrences;
                            }

                            if (maxDelays < currentDelay) {
                                maxDelays = currentDelay;
                            }
                        }
                    }

                    view.showNumbers(numbers, bonusNumbers, maxOccurrences, maxDelays, isSpecial);
                    view.showDateRange(statisticsResponse.getData().getDateFrom(), statisticsResponse.getData().getDateTo());

                } else {
                    // Null data is shown like an empty result: empty lists, zero maxima and a 0 to
                    // 0 date range.
                    view.showNumbers(new ArrayList<>(), new ArrayList<>(), 0, 0, isSpecial);
                    view.showDateRange(0, 0);
                }
                break;
            case ERROR:
                view.showNumbers(new ArrayList<>(), new ArrayList<>(), 0, 0, isSpecial);
                view.showDateRange(0, 0);
                // When offline, isNetworkAvailable already shows its own no-internet message, so
                // the response's error text is shown only when a network is connected.
                if (isNetworkAvailable()) {
                    view.showError(statisticsResponse.getThrowable().getMessage());
                }
                //Show error message
                break;
        }
    }

    /**
     * Chooses the column call by game id. "2101" replaces at the position and "2100" uses
     * addIndexNumber. Every other game uses addNumber, whose flag is false for main numbers and
     * for bonus numbers of "5103", and true for all other bonus numbers.
     */
    public void updateNumber(int adapterPosition, int number, int typeNumber) {
        if ("2101".equalsIgnoreCase(gameId)) {
            this.column.replaceIndexNumber(adapterPosition, String.valueOf(number));
        } else if ("2100".equalsIgnoreCase(gameId)) {
            this.column.addIndexNumber(adapterPosition, String.valueOf(number));
        } else {
            if (-1 == typeNumber) {
                this.column.addNumber(adapterPosition, String.valueOf(number), false);
            } else {
                this.column.addNumber(adapterPosition, String.valueOf(number), !"5103".equalsIgnoreCase(gameId));
            }
        }
    }

    public void openJalvedor() {
        view.addColumn(column, gameId, gameRules);
    }

    /**
     * Has a side effect: when offline it shows the no-internet string with duration argument 4
     * before returning false.
     */
    public boolean isNetworkAvailable() {
        if ((connectivityManager.getActiveNetworkInfo() != null)
                && (connectivityManager.getActiveNetworkInfo().isConnected())) {
            return true;
        }

        view.showMessage(R.string.genericNoInternet, 4);
        return false;
    }

    /**
     * Resets the existing Column in place, so anything holding the same object sees the cleared
     * numbers, multiplier 1 and the NO_GAME_TYPE value.
     */
    public void clearJalvedor() {
        column.getNumbers().clear();
        column.setMultiplier(1);
        column.setGameType("NO_GAME_TYPE");
    }

    /**
     * Keeps main numbers before bonus numbers. Within a type, titled numbers come first, and
     * untitled ones are ordered by field i, reversed when orderingType is 1. For example, i = 1
     * and orderingType = 1 with untitled occurrences 4 and 9 returns -(4 - 9) = 5, putting 9
     * first.
     */
    public Comparator numberComparator(int orderingType, int i) {
        Comparator comparator = new Comparator() {
            @Override
            public int compare(Object o, Object o2) {
                return compareStatisticNumbers((StatisticNumber) o, (StatisticNumber) o2);
            }

            // Two titled numbers tie at 0 and are never compared by field.
            private int compareByTitle(StatisticNumber statisticNumber, StatisticNumber statisticNumber2) {
                if (statisticNumber.getTitle() != null && statisticNumber2.getTitle() == null) {
                    return -1;
                } else if (statisticNumber.getTitle() == null && statisticNumber2.getTitle() != null) {
                    return 1;
                } else if (statisticNumber.getTitle() != null && statisticNumber2.getTitle() != null) {
                    return 0;
                } else if (orderingType == 1) {
                    return -compareByField(statisticNumber, statisticNumber2, i);
                } else {
                    return compareByField(statisticNumber, statisticNumber2, i);
                }
            }

            public int compareStatisticNumbers(StatisticNumber statisticNumber, StatisticNumber statisticNumber2) {
                if (statisticNumber.getTypeNumber() == -1
                        && statisticNumber2.getTypeNumber() == -1) {
                    return compareByTitle(statisticNumber, statisticNumber2);
                } else if (statisticNumber.getTypeNumber() == -1
                        && statisticNumber2.getTypeNumber() == 1) {
                    return -1;
                } else if (statisticNumber.getTypeNumber() == 1
                        && statisticNumber2.getTypeNumber() == -1) {
                    return 1;
                } else if (statisticNumber.getTypeNumber() == 1
                        && statisticNumber2.getTypeNumber() == 1) {
                    return compareByTitle(statisticNumber, statisticNumber2);
                }

                return 0;
            }

            // Field 1 compares occurrences, anything else compares delays
            private int compareByField(StatisticNumber statisticNumber, StatisticNumber statisticNumber2, int i) {
                if (i == 1) {
                    return statisticNumber.getOccurrences() - statisticNumber2.getOccurrences();
                } else {
                    return statisticNumber.getDelays() - statisticNumber2.getDelays();
                }
            }
        };

        return comparator;
    }

    public GameUI getGameUI() {
        return gameUI;
    }

    public Comparator defaultComparator() {
        return (statisticNumber, statisticNumber2) -> compareNumbers((StatisticNumber) statisticNumber, (StatisticNumber) statisticNumber2);
    }

    /**
     * The gameId argument is used only for the fetch and does not change the gameId field; each
     * emitted response is handled in doOnNext.
     */
    public void loadStatistics(String gameId, boolean special) {
        disposables.add(statisticsRepository.fetchGameStatistics(gameId)
                .doOnNext(statisticsResponse -> handleStatistics(special, statisticsResponse))
                .subscribe()
        );
    }

    /**
     * Room exists when the game has no coupon yet or its coupon has fewer columns than getMaxRows.
     * For example, with a maximum of 10, nine saved columns allow one more, while ten shows
     * "MAX_COLUMNS". The column must also report "NO_ERROR"; otherwise its error text goes to the
     * view. Returns true only when the column was added.
     */
    public boolean saveColumn() {
        if (((columnRepository.findCoupon(gameId) != null) && (columnRepository.findCoupon(gameId).getColumns().size() < gameRules.getMaxRows()))
                || (columnRepository.findCoupon(gameId) == null)) {
            if ("NO_ERROR".equalsIgnoreCase(column.getErrorMessage())) {
                columnRepository.addColumn(this.gameId, this.column);
                return true;
            } else {
                view.showError(column.getErrorMessage());
            }
        } else {
            view.showError("MAX_COLUMNS");
        }

        return false;
    }

    /**
     * Replaces any previous column with an empty one for the current game, seeded with the rules'
     * minimum allowed amount; gameRules must already be set by setGame.
     */
    public void initColumn(String type) {
        this.column = JalvedorFactory.createColumn(
                this.gameId, null,
                5,
                new ArrayList<>(), false, false,
                this.gameRules.getMinAllowedAmount());

        // For "2100" the Super3 type is initiated before its entry 0 is enabled.
        if ("2100".equalsIgnoreCase(gameId)) {
            column.initiateSuper3Type();
            column.enableSuper3Type(0);
        }
    }

    /**
     * Call this before initColumn, saveColumn and openJalvedor. The rules returned are dereferenced
     * immediately.
     */
    public void setGame(String id) {
        // Stored first because both lookups, and later calls, key on this field.
        gameId = id;
        gameUI = gameRepository.findGame(gameId);

        // Sync game rules from repository
        this.gameRules = gameRepository.findGameRules(this.gameId);

        this.defaultProperty = this.gameRules.getGameProperty("default");
        this.specialProperty = this.gameRules.getGameProperty("special");
    }
}
