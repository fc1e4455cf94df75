/*
 * Turns picked values and game rules into Number and Column objects. createNumbers and
 * createColumn wrap values that are already chosen, while fillSelections reads counts and ranges
 * from GameRules and dispatches to a default, random-count, matrix or special-plus-default filler,
 * each ending in fillNumbers or fillMatrixNumbers. Every filler then stamps the column id onto its
 * numbers unless the id is "NO_COLUMN". Fillers that receive a list add to it in place and return
 * it; a null list is replaced by a new one.
 */
package app.jalvedor;

import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.jalvedor.Number;
import gr.dorberen.data.model.remote.response.dashboard.games.GameProperty;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import app.model.ColumnItem;
import app.model.NumberItem;

/**
 * Static helpers that build jalvedor columns and fill number picks, keyed by game id strings.
 * Unlisted ids give a null column or an empty list.
 */
public abstract class JalvedorFactory {

    /**
     * Uses a new SecureRandom on each call, so the flag comes out true or false with even odds,
     * whatever its current value.
     */
    public static void randomizeKinoBonus(Column column) {
        column.setKinoBonus(new SecureRandom().nextBoolean());
    }

    /**
     * True when some number has both this value, compared as its decimal string, and this position
     * index; fillMatrixNumbers uses it to check whether the current position already holds the
     * drawn value.
     */
    private static boolean containsNumberAtIndex(List<Number> numbers, long lowerNumber, int i) {
        for (Number number : numbers) {
            if (String.valueOf(lowerNumber).equalsIgnoreCase(number.getValue()) && number.getIndex() == i)
                return true;
        }
        return false;
    }

    /**
     * Matches on the value string and the special flag together, so the two kinds are checked
     * separately: a regular "7" does not block a special "7".
     */
    private static boolean containsSpecialNumber(List<Number> numbers, long number, boolean special) {
        for (Number numberObj : numbers) {
            if (String.valueOf(number).equalsIgnoreCase(numberObj.getValue()) && numberObj.isSpecial() == special)
                return true;
        }
        return false;
    }

    /**
     * Routes by game id. "5103", "5104" and "5106" get sortNumbers(false); "2101" sorts with
     * try2Sort set; "2100" also runs initiateSuper3Type; "1100" builds a Kino column that is the
     * only one to use kinoBonus and kinoC2W. An unlisted id returns null, so callers must check
     * the result.
     */
    public static Column createColumn(String gameId, String columnId, int i, List<Number> numbers, boolean kinoBonus,
            boolean kinoC2W, double amount) {

        Column column;

        switch (gameId) {
            case "5106":
                column = buildColumn(columnId, i, numbers, amount, false, false);
                break;
            case "5103":
                column = buildColumn(columnId, i, numbers, amount, false, false);
                break;
            case "5104":
                column = buildColumn(columnId, i, numbers, amount, false, false);
                break;
            case "2100":
                column = buildColumn(columnId, i, numbers, amount, true, true);
                break;
            case "2101":
                column = buildColumn(columnId, i, numbers, amount, true, false);
                break;
            case "1100":
                column = buildKinoColumn(columnId, i, numbers, kinoBonus, kinoC2W, amount);
                break;
            default:
                column = null;
                break;
        }

        return column;
    }

    /**
     * The numbers list itself becomes the column's numbers after the column id is stamped on it.
     * The optional type setup runs after sortNumbers.
     */
    private static Column buildColumn(String columnId, int i, List<Number> numbers, double amount, boolean try2Sort,
            boolean setType) {
        Column column = new Column(columnId, i, amount);
        column.setNumbers(assignColumnId(column.getColumnId(), numbers));
        column.sortNumbers(try2Sort);

        if (setType) {
            column.initiateSuper3Type();
        }

        return column;
    }

    private static Column buildKinoColumn(String columnId, int i, List<Number> numbers,
            boolean kinoBonus, boolean kinoC2W, double amount) {
        Column column = new Column(columnId, i, amount);
        column.setKinoBonus(kinoBonus);
        column.setKinoC2W(kinoC2W);
        // Game type is the pick count as text, so 5 numbers give "5", and an empty list gives
        // "NO_GAME_TYPE"; the game system starts as a new empty list on every build.
        column.setGameType(numbers.size() == 0 ? "NO_GAME_TYPE" : String.valueOf(numbers.size()));
        column.setNumbers(assignColumnId(column.getColumnId(), numbers));
        column.setGameSystem(new ArrayList<>());
        column.sortNumbers(false);
        return column;
    }

    /**
     * Works on a copy, so the caller's strings list is not changed. For "5103", a 7-entry list
     * drops its last entry. For "5104", only the final entry gets true as the last constructor
     * argument; for example, six values produce numbers at indices 0 to 5, with only index 5
     * flagged.
     */
    public static List<Number> createNumbers(final String gameId,
                                             final String columnId,
                                             final List<String> strings) {

        final List<Number> numbers = new ArrayList<>();
        List<String> copy = new ArrayList<>();
        copy.addAll(strings);

        if ("5103".equalsIgnoreCase(gameId) && copy.size() == 7) {
            copy.remove(copy.size() - 1);
        }

        for (int i = 0; i < copy.size(); i++) {
            String value = copy.get(i);
            numbers.add(new Number(columnId, i, value,
                    "5104".equalsIgnoreCase(gameId) &&
                            i == copy.size() - 1));
        }

        return numbers;
    }

    /**
     * Reads only the rule set's "default" property, topping the list up to its minSelections
     * random values within its range while keeping any picks already there.
     */
    private static List<Number> fillDefaultSelections(final String columnId,
                                                      final List<Number> list,
                                                      final GameRules gameRules) {
        final GameProperty gameProperty = gameRules.getGameProperty("default");
        List<Number> numbers = list;
        if (numbers == null)
            numbers = new ArrayList<>();

        fillNumbers(numbers, gameProperty.getMinSelections(),
                gameProperty.getHighestNumber(),
                gameProperty.getLowestNumber(), false);
        if (!"NO_COLUMN".equalsIgnoreCase(columnId)) {
            assignColumnId(columnId, numbers);
        }

        return numbers;
    }

    private static List<Number> fillRandomSelections(final String columnId, final List<Number> numbers,
                                                     final long minSelections, final long maxSelections,
                                                     final long lowerNumber, final long highestNumber) {

        List<Number> generatedNumbers;
        if (numbers == null) {
            generatedNumbers = new ArrayList<>();
        } else {
            generatedNumbers = numbers;
        }
        long extra = 0;
        // A count is drawn only when the list is short of minSelections: floor(random ×
        // maxSelections) + minSelections, so min 1 and max 12 give a count from 1 to 12. Otherwise
        // the count equals the current size, so fillNumbers adds nothing and the existing picks
        // stay.
        if (generatedNumbers.size() < minSelections) {
            extra = (long) (Math.random() * maxSelections) + minSelections;
        }

        fillNumbers(generatedNumbers, generatedNumbers.size() < minSelections ? extra : generatedNumbers.size(),
                highestNumber, lowerNumber, false);
        if (!"NO_COLUMN".equalsIgnoreCase(columnId)) {
            assignColumnId(columnId, generatedNumbers);
        }
        return generatedNumbers;
    }

    /**
     * Does not take the caller's numbers and builds a new list of size × the "matrix"
     * minSelections entries, one per position. For example, size 3 with minSelections 1 gives
     * three numbers at indices 0, 1 and 2, drawn separately, so values may repeat across
     * positions.
     */
    private static List<Number> fillMatrixSelections(final String columnId,
                                                     final GameRules gameRules,
                                                     final int size) {

        final GameProperty gameProperty = gameRules.getGameProperty("matrix");
        final List<Number> numbers = new ArrayList<>();

        fillMatrixNumbers(numbers, size * gameProperty.getMinSelections(),
                gameProperty.getHighestNumber(), gameProperty.getLowestNumber());

        if (!"NO_COLUMN".equalsIgnoreCase(columnId)) {
            assignColumnId(columnId, numbers);
        }
        return numbers;
    }

    /**
     * Dispatches by game id. "2101" and "2100" use the matrix filler with 7 and 3 positions and do
     * not use the numbers argument. hardFill matters only for "5104", and unlisted ids get a new
     * empty list.
     */
    public static List<Number> fillSelections(final String columnId,
                                              final List<Number> numbers,
                                              final String gameId,
                                              final GameRules gameRules,
                                              final boolean hardFill) {

        List<Number> fillSelections;
        switch (gameId) {
            case "1100":
                fillSelections = fillRandomSelections(columnId, numbers, gameRules.getMinSelections("default"),
                        gameRules.getMaxSelections("default"),
                        gameRules.getLowestNumber("default"),
                        gameRules.getHighestNumber("default"));
                break;

            case "5103":
                fillSelections = fillDefaultSelections(columnId, numbers, gameRules);
                break;

            case "2101":
                fillSelections = fillMatrixSelections(columnId, gameRules, 7);
                break;

            case "5106":
                fillSelections = fillDefaultSelections(columnId, numbers, gameRules);
                break;

            case "2100":
                fillSelections = fillMatrixSelections(columnId, gameRules, 3);
                break;
            case "5104":
                fillSelections = fillSpecialSelections(columnId, numbers, gameRules, hardFill);
                break;

            default:
                fillSelections = new ArrayList<>();
                break;
        }
        return fillSelections;
    }

    /**
     * Walks each non-null property in list order. "special" adds special numbers, maxSelections of
     * them when hardFill is set and minSelections otherwise; "default" tops regular numbers up to
     * minSelections, and other types are skipped.
     */
    private static List<Number> fillSpecialSelections(final String columnId,
                                                      final List<Number> numbers,
                                                      final GameRules gameRules,
                                                      final boolean hardFill) {
        List<Number> filledNumbers = numbers;
        if (numbers == null)
            filledNumbers = new ArrayList<>();

        if (gameRules.getGameProperties() != null) {
            for (GameProperty gameProperty : gameRules.getGameProperties()) {
                if (gameProperty != null) {
                    switch (gameProperty.getType()) {
                        case "special":
                            if (!hardFill) {
                                fillNumbers(filledNumbers,
                                        gameProperty.getMinSelections(),
                                        gameProperty.getHighestNumber(),
                                        gameProperty.getLowestNumber(), true);
                            } else {
                                fillNumbers(filledNumbers,
                                        gameProperty.getMaxSelections(),
                                        gameProperty.getHighestNumber(),
                                        gameProperty.getLowestNumber(), true);
                            }
                            break;
                        case "default":
                            fillNumbers(filledNumbers,
                                    gameProperty.getMinSelections(),
                                    gameProperty.getHighestNumber(),
                                    gameProperty.getLowestNumber(), false);
                            break;
                    }
                }
            }
        }
        if (!"NO_COLUMN".equalsIgnoreCase(columnId)) {
            assignColumnId(columnId, filledNumbers);
        }
        return filledNumbers;
    }

    /**
     * Skips null items and items without a column, so the result can be shorter than the input.
     */
    public static List<Column> collectFirstValues(List<ColumnItem> columns) {
        List<Column> values = new ArrayList<>();

        for (ColumnItem column : columns) {
            if (column != null && column.getColumn() != null)
                values.add(column.getColumn());
        }
        return values;
    }

    /**
     * Java's % keeps the sign of a, so remainder(-7, 3) is -1, and a b of 0 throws
     * ArithmeticException.
     */
    public static int remainder(int a, int b) {
        return a % b;
    }

    /**
     * Skips null items and items without a number, so the result can be shorter than the input.
     */
    public static List<Number> collectSecondValues(List<NumberItem> items) {
        List<Number> values = new ArrayList<>();

        for (NumberItem item : items) {
            if (item != null && item.getNumber() != null)
                values.add(item.getNumber());
        }
        return values;
    }

    /**
     * Draws count values, giving each its loop index as position and an empty column id. Each
     * value is floor(random × highestNumber) + lowerNumber, so highest 10 and lowest 0 give 0 to
     * 9.
     */
    private static void fillMatrixNumbers(List<Number> generatedNumbers, long count,
                                          long highestNumber, long lowerNumber) {
        for (int i = 0; i < count; i++) {
            long number;
            do {
                number = (long) (Math.random() * highestNumber) + lowerNumber;
            } while (containsNumberAtIndex(generatedNumbers, number, i));

            generatedNumbers.add(new Number("", i, String.valueOf(number), false));
        }
    }

    /**
     * Adds random numbers with index 0 and an empty column id, each redrawn until no number of the
     * same kind holds that value. Values run from lowerNumber to lowerNumber + highestNumber − 1,
     * so 1 and 49 give 1 to 49.
     */
    private static void fillNumbers(final List<Number> generatedNumbers,
                                    final long count,
                                    final long highestNumber,
                                    final long lowerNumber,
                                    final boolean special) {
        for (int i = 0; i < count; i++) {
            // Regular filling tops up: with 2 numbers present and count 5, iterations 0 to 2 add
            // one each and then the size check stops the loop at 5. Special filling skips the
            // check and adds count numbers on every call, and the size check counts numbers of
            // both kinds.
            if (generatedNumbers.size() < count || special) {
                long number;
                do {
                    number = (long) (Math.random() * highestNumber) + lowerNumber;
                } while (containsSpecialNumber(generatedNumbers, number, special));

                generatedNumbers.add(new Number("", 0, String.valueOf(number), special));
            }
        }
    }

    /**
     * Mutates each number in place and returns the same list, which lets buildColumn and
     * buildKinoColumn pass it straight to setNumbers.
     */
    private static List<Number> assignColumnId(final String columnId, final List<Number> numbers) {
        for (Number number : numbers) {
            number.setColumnId(columnId);
        }
        return numbers;
    }
}
