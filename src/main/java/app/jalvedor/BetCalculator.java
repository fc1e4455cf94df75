/*
 * Prices jalvedor columns and coupons, and turns two numbers into a lottery selection.
 * applyCostRules picks a calculator by game id. Each calculator reads the column's numbers, base
 * cost and multiplier together with a GameRules property, then writes both a cost and an error
 * message back into the column. getCouponTotal later sums those stored costs with the coupon's
 * extra charges and multiplies by the number of draws. Binomial counts use exact BigDecimal
 * factorials.
 */
package app.jalvedor;

import android.content.Context;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.jalvedor.Coupon;
import gr.dorberen.data.model.remote.response.dashboard.games.GameProperty;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Cost rules for jalvedor columns and coupons. Each calculator writes its result into the column
 * through setCost and setErrorMessage, with "NO_ERROR" marking a valid column.
 */
public abstract class BetCalculator {

    /**
     * Exact n! as a BigDecimal; any n below 2 gives 1, so C(n, n) and C(n, 0) come out as 1 in the
     * divisions below.
     */
    private static BigDecimal factorial(long n) {
        BigDecimal result = BigDecimal.valueOf(1L);

        for (long counter = 2; counter <= n; ++counter) {
            result = result.multiply(BigDecimal.valueOf(counter));
        }

        return result;
    }

    // Splits the digits into two-digit numbers; a leading zero gives a single digit, a double zero nothing.
    private static void splitDigits(final List<String> targetList, String rawString) {
        int counter = 0;

        // The text comes from String.valueOf of a double, so dropping the point joins both sides
        // into one digit run: 12.34 becomes 1234, which splits into 12 and 34.
        if (rawString.contains(".")) {
            rawString = rawString.replace(".", "");
        }

        int rawStringLength = rawString.length();

        while (counter < rawStringLength) {

            // A pair that starts with 0 yields only its second digit, so 05 becomes 5 and matches
            // a lone 5 in the set later; 00 yields nothing.
            if ("0".equalsIgnoreCase(String.valueOf(rawString.charAt(counter)))) {

                // a zero in the last position has no digit after it
                if (counter + 1 < rawString.length()) {
                    String digit = String.valueOf(rawString.charAt(counter + 1));

                    if (!("0".equalsIgnoreCase(digit))) {
                        targetList.add(digit);
                    }
                }
            } else if ((counter + 2) <= rawString.length()) {
                targetList.add(rawString.substring(counter, counter + 2));
            }

            counter += 2;
        }

        // With an odd length the last digit is never paired, so it is added alone, even when it is
        // 0, which filterValidNumbers later drops. Example: 10.0 gives 100, then 10 and 0; 5.07
        // gives 507, then 50 and 7.
        if (!(rawStringLength % 2 == 0)) {
            targetList.add(String.valueOf(rawString.charAt(rawString.length() - 1)));
        }
    }

    /**
     * The sign is ignored and duplicates collapse in a HashSet, so the list order follows the
     * set's iteration order rather than the input order. Zero and out-of-range values are removed.
     */
    public static List getSelections(double firstNumber, double secondNumber, GameRules rules) {
        String firstNumberText = String.valueOf(Math.abs(firstNumber));
        String secondNumberText = String.valueOf(Math.abs(secondNumber));
        List<String> allNumbers = new ArrayList<>();

        splitDigits(allNumbers, firstNumberText);
        splitDigits(allNumbers, secondNumberText);

        Set<String> resultSet = new HashSet<>();

        resultSet.addAll(allNumbers);

        allNumbers.clear();
        allNumbers.addAll(resultSet);

        List<Integer> finalNumbers = new ArrayList<>();

        filterValidNumbers(rules, finalNumbers, allNumbers);

        // Game 1100 is cut to its maximum selections and any other game to its minimum. Because
        // the order came from the HashSet, which numbers survive the cut is not decided by their
        // position in the input.
        if (!("1100".equalsIgnoreCase(rules.getGameId())) && (finalNumbers.size() > rules.getMinSelections("default"))) {
            finalNumbers = finalNumbers.subList(0, (int) rules.getMinSelections("default"));
        } else if ("1100".equalsIgnoreCase(rules.getGameId()) && (finalNumbers.size() > rules.getMaxSelections("default"))) {
            finalNumbers = finalNumbers.subList(0, (int) rules.getMaxSelections("default"));
        }
        return finalNumbers;
    }

    /**
     * A game id with no matching case leaves the column's cost and error message unchanged.
     */
    public static void applyCostRules(Context context, String gameId, Column column, GameRules rules) {
        switch (gameId) {

            case "5103":
            case "5106":
                calculateSizedCost(context, column, rules, gameId);
            break;

            case "5104":
                calculateSpecialCost(context, column, rules);

            break;

            case "2100":
                calculateSuper3Cost(context, column, rules);
            break;

            case "2101":
                calculateMatrixCost(context, column, rules);
            break;

            case "1100":
                calculateKinoC2WCost(context, column);
            break;
        }
    }

    /**
     * Sums the costs already stored by applyCostRules. Null columns are skipped, and a null coupon
     * gives 0 because draws stays 0. Example for game 5103 with no PriraTra, column costs 0.5 and
     * 3.0, getProto true and 2 draws: (1.0 + 3.0 + 0.5) × 2 = 9.0.
     */
    public static double getCouponTotal(Coupon coupon) {
        double tempCost = 0;
        double cost = 0;
        int draws = 0;

        if (coupon != null) {
            draws = coupon.getConsecutiveDraws();
            String gameId = coupon.getGameId();

            for (Column column : coupon.getColumns()) {

                if (column != null) {

                    if (tempCost != column.getBaseCost()) {

                        if (gameId.equalsIgnoreCase("5103") || gameId.equalsIgnoreCase("5104")) {
                            if (column.getBaseCost() == 0.5) {
                                tempCost = column.getBaseCost() * 2;
                            } else {
                                tempCost = column.getBaseCost();
                            }
                        } else {
                            tempCost = column.getBaseCost();
                        }
                    }

                    if (gameId.equalsIgnoreCase("5103") || gameId.equalsIgnoreCase("5104")) {
                        if (column.getCost() == 0.5) {
                            cost += column.getCost() * 2;
                        } else {
                            cost += column.getCost();
                        }
                    } else {
                        cost += column.getCost();
                    }
                }
            }

            // The getProto charge and the side bets are counted per draw, since they are added
            // before the draw multiplication.
            cost += coupon.getProto() ? 0.5 : 0;

            // if kino add kino side bet costs
            cost += (coupon.getPriraTra() != null) ? coupon.getPriraTra().getTotalSideBetsAmount() : 0;
        }

        return draws * cost;
    }


    /**
     * Cost is base × C(n, min) × multiplier, where n is the number of main selections and min is
     * the default minimum. Example: min 6, 8 numbers, base 1 and multiplier 2 give 28 × 2 = 56.
     * Only 5103 doubles a 0.5 base. An invalid count writes the error text and a cost of 0.
     */
    private static void calculateSizedCost(Context context, Column column, GameRules rules, String gameId) {
        GameProperty gameProperty = rules.getGameProperty("default");
        BigDecimal calculatedCost = BigDecimal.valueOf(0);

        if (column != null && gameProperty != null) {
            double tempBaseCost = column.getBaseCost();

            if (gameId.equalsIgnoreCase("5103") && (column.getBaseCost() == 0.5)) {
                tempBaseCost = column.getBaseCost() * 2;
            }

            int selectionsSize = column.getNumbers(false).size();

            if (!(gameProperty.isValidSize(selectionsSize))) {
                // The error text is chosen by rules.getGameId(), not by the gameId argument.
                column.setErrorMessage(context.getString("5103".equals(rules.getGameId()) ? R.string.lotto_invalid_selection : R.string.invalid_selection));
            } else {
                column.setErrorMessage("NO_ERROR");
                BigDecimal baseCost = BigDecimal.valueOf(tempBaseCost);

                if (selectionsSize > gameProperty.getMinSelections()) {
                    // The binomial coefficient is a whole number, so this divide is exact and does
                    // not throw for lack of a scale.
                    calculatedCost = baseCost.multiply(factorial(selectionsSize).divide(factorial(gameProperty.getMinSelections()).multiply(factorial(selectionsSize - gameProperty.getMinSelections()))));
                } else {
                    calculatedCost = baseCost;
                }
                calculatedCost = calculatedCost.multiply(BigDecimal.valueOf(column.getMultiplier()));
            }
            column.setCost(calculatedCost.doubleValue());
        }
    }

    /**
     * The range bounds are inclusive. A string that fails to parse stays 0, and 0 is always
     * rejected, so bad text and a literal 0 are both dropped without stopping the loop.
     */
    private static void filterValidNumbers(GameRules rules, List<Integer> targetList, List<String> sourceList) {
        int numberInt;

        for (String numberStr : sourceList) {
            numberInt = 0;

            try {
                numberInt = Integer.parseInt(numberStr);
            } catch (NumberFormatException exception) {
                exception.printStackTrace();
            }

            if ((numberInt != 0) && ((numberInt <= rules.getHighestNumber("default")))
                && (numberInt >= rules.getLowestNumber("default"))) {
                targetList.add(numberInt);
            }
        }
    }

    /**
     * A column is valid when its number count, as text, equals its game type; when getKinoC2W is
     * set it must also pass one eligibility check. An invalid column gets cost 0. Example: type 5,
     * systems 3 and 4, base 0.5, bonus and C2W on. Combos are 1 + 10 + 5 = 16, so cost is 8.0,
     * doubled to 16.0, plus C2W combos 16 × 0.5 = 8.0, for a total of 24.0 before the multiplier.
     */
    private static void calculateKinoC2WCost(Context context, Column column) {
        if (column != null) {
            String selectionsSize = String.valueOf(column.getNumbers().size());
            boolean kinoC2W = column.getKinoC2W();
            boolean isRegularC2W = !kinoC2W && selectionsSize.equalsIgnoreCase(column.getGameType());
            boolean isFlexiC2W = kinoC2W && selectionsSize.equalsIgnoreCase(column.getGameType()) && (column.gameTypeIsC2WEligible() || column.containsEligibleC2WSystem());

            if (!(isRegularC2W || isFlexiC2W)) {
                column.setCost(0);
                column.setErrorMessage(context.getString(R.string.kino_invalid_selection));
            } else {
                column.setErrorMessage("NO_ERROR");

                // The validity check made the game type equal the count text, so this parse
                // succeeds and gameType is the number of selections.
                int gameType = Integer.parseInt(column.getGameType());
                // combos that count towards C2W
                int c2wCombos = 0;
                // all combos, starting with the base bet
                int numberOfCombos = 1;

                // only bets of 2 to 9 numbers count towards C2W
                if (gameType >= 2 && gameType <= 9) {
                    c2wCombos = 1;
                }

                if (!column.getGameSystem().isEmpty()) {
                    for (String gameSystem : column.getGameSystem()) {
                        BigDecimal currSystemCombos = factorial(gameType);
                        BigDecimal divisor = factorial(Integer.parseInt(gameSystem));
                        // combos of this system, i.e. gameType choose gameSystem
                        int curr = currSystemCombos.divide(factorial(gameType - Integer.parseInt(gameSystem)).multiply(divisor), 4).intValue();

                        int currSystem = Integer.parseInt(gameSystem);
                        // check which combos are for c2w and add them to variable
                        if (((currSystem >= 2) && (currSystem <= 9))) {
                            c2wCombos += curr;
                        }
                        // then add them to the total combos
                        numberOfCombos += curr;
                    }
                }

                // base bet cost of all combos
                double cost = numberOfCombos * column.getBaseCost();
                // cost of the combos that count towards C2W
                double c2wCost = c2wCombos * column.getBaseCost();
                // kino bonus doubles the cost
                double totalCost = column.getKinoBonus() ? cost + cost : cost;
                // kino c2w adds the C2W combos, or the base cost again when no system is played
                if (kinoC2W) totalCost = totalCost + (!column.getGameSystem().isEmpty() ? c2wCost : cost);
                // multiply with multiplier
                column.setCost(totalCost * column.getMultiplier());
            }
        }
    }

    /**
     * A valid matrix column costs its sequential-number count times the base cost, with no
     * multiplier applied; an invalid one costs 0.
     */
    private static void calculateMatrixCost(Context context, Column column, GameRules rules) {

        GameProperty gameProperty = rules.getGameProperty("matrix");

        if (column != null && gameProperty != null) {
            double calculatedCost = 0;
            double baseCost = column.getBaseCost();

            if (!(gameProperty.isValidMatrixSize(column.getNumbers(false).size(), 7L))) {
                column.setErrorMessage(context.getString(R.string.proto_invalid_selection));
                calculatedCost = 0;
            } else {
                column.setErrorMessage("NO_ERROR");
                calculatedCost = (column.getSequentialNumbers() * baseCost);
            }

            column.setCost(calculatedCost);
        }
    }

    /**
     * The getSuper3TypeSelection flags are checked in the order 0 or 1, then 3, then 2, so an
     * earlier flag wins. The three index lists are positions 0, 1 and 2.
     */
    private static void calculateSuper3Cost(Context context, Column column, GameRules rules) {

        GameProperty gameProperty = rules.getGameProperty("matrix");

        if (column != null && gameProperty != null) {
            double calculatedCost = 0;
            double baseCost = column.getBaseCost();

            List<String> indexNumbersD1 = column.getIndexNumbersToString(0);
            List<String> indexNumbersD2 = column.getIndexNumbersToString(1);
            List<String> indexNumbersD3 = column.getIndexNumbersToString(2);
            int calculatedCostInt = 0;

            if (column.getSuper3TypeSelection(0) || column.getSuper3TypeSelection(1)) {
                // Takes every combination of the three lists: sizes 2, 3 and 1 with base 1 give 6,
                // or 12 when both flags are set. Any empty list makes the product 0, which is
                // reported as an error.
                calculatedCost = (indexNumbersD1.size() * indexNumbersD2.size() * indexNumbersD3.size())
                    * baseCost;

                if (column.getSuper3TypeSelection(0) && column.getSuper3TypeSelection(1)) {
                    calculatedCost = 2 * calculatedCost;
                }

                if (calculatedCost == 0) {
                    column.setErrorMessage(context.getString(R.string.super3_invalid_selection));
                }

            } else if (column.getSuper3TypeSelection(3)) {
                // exactly one of D1, D2, D3
                if (!indexNumbersD1.isEmpty() && indexNumbersD2.isEmpty() && indexNumbersD3.isEmpty()) {
                    calculatedCostInt = indexNumbersD1.size();
                    calculatedCost = baseCost * calculatedCostInt;

                } else if (indexNumbersD1.isEmpty() && !indexNumbersD2.isEmpty() && indexNumbersD3.isEmpty()) {
                    calculatedCostInt = indexNumbersD2.size();
                    calculatedCost = baseCost * calculatedCostInt;

                } else if (!indexNumbersD1.isEmpty() || !indexNumbersD2.isEmpty() || indexNumbersD3.isEmpty()) {
                    column.setErrorMessage(context.getString(R.string.super3_invalid_selection));
                    calculatedCostInt = 0;
                    calculatedCost = 0;

                } else {
                    calculatedCostInt = indexNumbersD3.size();
                    calculatedCost = baseCost * calculatedCostInt;
                }

            } else if (column.getSuper3TypeSelection(2)) {

                // CASES: D1, D2 OR D2, D3 OR D1, D3

                // D1, D2
                if (!indexNumbersD1.isEmpty() && !indexNumbersD2.isEmpty() && indexNumbersD3.isEmpty()) {
                    calculatedCostInt = indexNumbersD1.size() * indexNumbersD2.size();
                    calculatedCost = baseCost * calculatedCostInt;

                } else if (indexNumbersD1.isEmpty() && !indexNumbersD2.isEmpty() && !indexNumbersD3.isEmpty()) {
                    calculatedCostInt = indexNumbersD2.size() * indexNumbersD3.size();
                    calculatedCost = baseCost * calculatedCostInt;

                } else if (!indexNumbersD1.isEmpty() && indexNumbersD2.isEmpty() && !indexNumbersD3.isEmpty()) {
                    calculatedCostInt = indexNumbersD1.size() * indexNumbersD3.size();
                    calculatedCost = baseCost * calculatedCostInt;

                } else {
                    // Flag 2 needs exactly two non-empty lists; none, one or all three end here.
                    column.setErrorMessage(context.getString(R.string.super3_invalid_selection));
                    calculatedCost = 0;
                }
            } else {
                column.setErrorMessage(context.getString(R.string.super3_invalid_selection));
                calculatedCost = 0;
            }

            // The branches write a message only on failure. So a nonzero cost is what clears an
            // older message and applies the multiplier, while a zero cost keeps whatever message
            // is already set.
            if (!(calculatedCost == 0)) {
                column.setErrorMessage("NO_ERROR");
                calculatedCost = calculatedCost * column.getMultiplier();
            }

            column.setCost(calculatedCost);
        }
    }

    /**
     * Main numbers are checked against the default property, and getNumbers(true) against the
     * special one; any failure writes the error and a cost of 0. Cost is base × C(n, min), times
     * the special count when that is above its minimum, times the multiplier. Example: min 5, 6
     * numbers, 2 specials with minimum 1 and base 1 give 6 × 2 = 12.
     */
    private static void calculateSpecialCost(Context context, Column column, GameRules rules) {
        GameProperty gameProperty = rules.getGameProperty("default");
        GameProperty specialGameProperty = rules.getGameProperty("special");
        BigDecimal calculatedCost = BigDecimal.valueOf(0);

        if (column != null && gameProperty != null && specialGameProperty != null) {
            double baseCost = column.getBaseCost();

            // A 0.5 base always counts as 1.0 in this calculator, unlike calculateSizedCost, where
            // only 5103 does so.
            if (baseCost == 0.5) {
                baseCost = (baseCost * 2);
            }

            int selectionsSize = column.getNumbers(false).size();
            int specialNumberIsSelected = column.getNumbers(true).size();

            if (!(gameProperty.isValidSize(selectionsSize))) {
                column.setErrorMessage(context.getString(R.string.tzoker_invalid_selection));
            } else if (!(specialGameProperty.isValidSize(specialNumberIsSelected))) {
                column.setErrorMessage(context.getString(R.string.tzoker_invalid_selection));
            } else if (gameProperty.isValidSize(selectionsSize) && specialGameProperty.isValidSize(specialNumberIsSelected)) {
                column.setErrorMessage("NO_ERROR");
                BigDecimal baseCostBigDecimal = BigDecimal.valueOf(baseCost);

                if (selectionsSize > gameProperty.getMinSelections()) {
                    baseCostBigDecimal = baseCostBigDecimal.multiply(factorial(selectionsSize).divide(factorial(gameProperty.getMinSelections()).multiply(factorial(selectionsSize - gameProperty.getMinSelections()))));
                }

                if (specialNumberIsSelected > specialGameProperty.getMinSelections()) {
                    baseCostBigDecimal = baseCostBigDecimal.multiply(BigDecimal.valueOf(specialNumberIsSelected));
                }

                calculatedCost = baseCostBigDecimal.multiply(BigDecimal.valueOf(column.getMultiplier()));
            }
            column.setCost(calculatedCost.doubleValue());
        }
    }
}
