/*
 * Runs quick pick fifty times per case, because its numbers are random, and checks every result
 * for range, repeats and size. A rules set built from JSON supplies the minimum, maximum and
 * number range. distinctInRange fails on any number outside the range or any repeat, and returns
 * the values.
 */
package app.jalvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import gr.dorberen.data.model.local.jalvedor.Number;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class JalvedorFactoryTest {

    private static GameRules rules(String gameId, int min, int max, int lowest, int highest) {
        return new Gson().fromJson("{\"gameId\":\"" + gameId + "\",\"gameProperties\":[{\"type\":\"default\","
                + "\"minSelections\":" + min + ",\"maxSelections\":" + max + ",\"lowestNumber\":" + lowest
                + ",\"highestNumber\":" + highest + "}]}", GameRules.class);
    }

    private static Set<Long> distinctInRange(List<Number> numbers, long lowest, long highest) {
        Set<Long> values = new HashSet<>();
        for (Number number : numbers) {
            // Number values are strings, so each one is parsed before the range check, and a
            // non-numeric value throws here.
            long value = Long.parseLong(number.getValue());
            assertTrue(value + " out of range", value >= lowest && value <= highest);
            values.add(value);
        }
        // A set smaller than the list means some number was repeated.
        assertEquals("numbers repeat: " + values, numbers.size(), values.size());
        return values;
    }

    @Test
    public void quickPickTopsUpTheUsersPicksToTheMinimum() {
        GameRules rules = rules("5106", 5, 10, 1, 45);
        for (int run = 0; run < 50; run++) {
            List<Number> picks = new ArrayList<>();
            picks.add(new Number("c1", 0, "7", false));
            // fillSelections returns the very list it was given, topped up in place: one pick plus
            // four drawn numbers makes five.
            List<Number> numbers = JalvedorFactory.fillSelections("c1", picks, "5106", rules, false);
            assertSame(picks, numbers);
            assertEquals(5, numbers.size());
            // The user's 7 survives the top-up.
            assertTrue(distinctInRange(numbers, 1, 45).contains(7L));
            for (Number number : numbers) {
                // Drawn numbers take the column id passed in.
                assertEquals("c1", number.getColumnId());
            }
        }
    }

    @Test
    public void kinoQuickPickDrawsBetweenMinAndMinPlusMaxLessOneNumbers() {
        GameRules rules = rules("1100", 1, 12, 1, 80);
        for (int run = 0; run < 50; run++) {
            // With null picks every number is drawn. For these rules the count must fall between 1
            // and 1 + 12 - 1 = 12.
            List<Number> numbers = JalvedorFactory.fillSelections("c2", null, "1100", rules, false);
            assertTrue(numbers.size() + " numbers", numbers.size() >= 1 && numbers.size() <= 12);
            distinctInRange(numbers, 1, 80);
        }
    }
}
