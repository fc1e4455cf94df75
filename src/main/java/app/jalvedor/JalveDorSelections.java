/*
 * Static helpers that build and edit lists of GameSelectionItem for number, quantity and side-bet
 * pickers. Items are matched by number string, ignoring case, and in the positioned helpers by
 * position as well. The editing helpers change the passed list or its items in place. The usual
 * path is to create a pool of items, then set their selection flags from saved choices.
 */
package app.jalvedor;

import gr.dorberen.data.model.local.jalvedor.GameSelectionItem;
import gr.dorberen.data.model.local.jalvedor.Number;

import java.util.ArrayList;
import java.util.List;

public abstract class JalveDorSelections {

    /**
     * Removes only the first item with that position and reports whether one was removed.
     */
    public static boolean removeByPosition(List<GameSelectionItem> items, int position) {
        for (int i = 0; i < items.size(); i++) {
            GameSelectionItem selectionItem = items.get(i);
            if (position == selectionItem.getPosition()) {
                items.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * An item counts as present only when both its number, ignoring case, and its position equal
     * those of one entry.
     */
    public static boolean containsItem(List<GameSelectionItem> items, GameSelectionItem item) {
        for (GameSelectionItem selectionItem2 : items) {
            if (item.getNumber().equalsIgnoreCase(selectionItem2.getNumber()) &&
                    item.getPosition() == selectionItem2.getPosition()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The numbers are 1-based strings: a totalPool of 3 gives "1", "2" and "3", all unselected.
     * Zero or a negative pool gives an empty list.
     */
    public static List<GameSelectionItem> createNumbers(long totalPool) {
        List<GameSelectionItem> numbers = new ArrayList<GameSelectionItem>();
        for (int i = 0; i < totalPool; i++) {
            GameSelectionItem selectionItem = new GameSelectionItem();
            selectionItem.setNumber(String.valueOf(i + 1));
            selectionItem.setSelection(false);
            numbers.add(selectionItem);
        }
        return numbers;
    }

    public static List<GameSelectionItem> createPositionedNumbers(long totalPool, int maxNumbers) {
        List<GameSelectionItem> numbers = new ArrayList<GameSelectionItem>();
        // The outer bound is inclusive, so values run from 0 to totalPool. Each value is repeated
        // maxNumbers times, with its position taken from JalvedorFactory.remainder(j, maxNumbers).
        // For example, a totalPool of 2 with maxNumbers of 3 yields 9 items.
        for (int i = 0; i <= totalPool; i++) {
            for (int j=0;j<maxNumbers;j++) {
                GameSelectionItem selectionItem = new GameSelectionItem();
                selectionItem.setNumber(String.valueOf(i));
                selectionItem.setPosition(JalvedorFactory.remainder(j,maxNumbers));
                selectionItem.setSelection(false);
                numbers.add(selectionItem);
            }
        }
        return numbers;
    }

    /**
     * Returns ten fixed preset quantities in ascending order, from 1 to 100.
     */
    public static List<GameSelectionItem> createQuantities() {
        List<GameSelectionItem> items = new ArrayList<GameSelectionItem>();
        items.add(new GameSelectionItem("1"));
        items.add(new GameSelectionItem("2"));
        items.add(new GameSelectionItem("3"));
        items.add(new GameSelectionItem("5"));
        items.add(new GameSelectionItem("10"));
        items.add(new GameSelectionItem("15"));
        items.add(new GameSelectionItem("20"));
        items.add(new GameSelectionItem("30"));
        items.add(new GameSelectionItem("50"));
        items.add(new GameSelectionItem("100"));
        return items;
    }

    public static List<GameSelectionItem> createRange1To10() {
        List<GameSelectionItem> items = new ArrayList<GameSelectionItem>();
        for (int i = 1; i < 11; i++) {
            items.add(new GameSelectionItem(String.valueOf(i)));
        }
        return items;
    }

    /**
     * Each Number becomes an already-selected item, with its number from getValue and its position
     * from getIndex, in the input order.
     */
    public static List<GameSelectionItem> fromNumbers(List<Number> numbers, int totalYears) {
        List<GameSelectionItem> items = new ArrayList<GameSelectionItem>();
        int i=0;
        while (i<numbers.size()) {
            Number number = numbers.get(i);
            GameSelectionItem item = new GameSelectionItem();
            item.setNumber(number.getValue());
            item.setPosition(number.getIndex());
            item.setSelection(true);
            items.add(item);
            i++;
        }
        return items;
    }

    public static List<GameSelectionItem> createSidebets() {
        List<GameSelectionItem> items = new ArrayList<GameSelectionItem>();
        items.add(new GameSelectionItem("odd"));
        items.add(new GameSelectionItem("even"));
        items.add(new GameSelectionItem("draw"));
        return items;
    }

    /**
     * Uses the same number-and-position match as containsItem and removes at most one item.
     */
    public static boolean removeItem(List<GameSelectionItem> items, GameSelectionItem item) {
        boolean removed = false;
        for (int i = 0; i < items.size(); i++) {
            GameSelectionItem selectionItem = items.get(i);
            if (item.getNumber().equalsIgnoreCase(selectionItem.getNumber()) &&
                    item.getPosition() == selectionItem.getPosition()) {
                items.remove(i);
                removed = true;
                break;
            }
        }
        return removed;
    }

    /**
     * Afterwards exactly the items whose number equals the argument, ignoring case, are selected,
     * and all others are cleared; duplicate numbers are all selected.
     */
    public static void selectOnly(List<GameSelectionItem> numbers, String number) {
        for (GameSelectionItem item : numbers) {
            if (number.equalsIgnoreCase(item.getNumber())) {
                item.setSelection(true);
            } else {
                item.setSelection(false);
            }
        }
    }

    /**
     * For each string, marks the first matching item and stops searching. No item is ever
     * deselected, so selections only accumulate across the list.
     */
    public static void selectNumbers(List<GameSelectionItem> numbers, ArrayList<String> list) {
        for (String num : list) {
            int i = 0;
            while (i < numbers.size()) {
                GameSelectionItem item = numbers.get(i);
                if (num.equalsIgnoreCase(item.getNumber())) {
                    item.setSelection(true);
                    break;
                }
                if (!item.isSelection()) {
                    item.setSelection(false);
                }
                i++;
            }
        }
    }

    /**
     * Uses List.contains, so here the number match is case-sensitive, unlike the other helpers.
     */
    public static void setSelectionFromNumbers(List<GameSelectionItem> items, List<String> numbers) {
        for (GameSelectionItem item : items) {
            item.setSelection(numbers.contains(item.getNumber()));
        }
    }

    /**
     * An item ends up selected exactly when others holds an item with the same number and
     * position.
     */
    public static void setSelectionFromItems(List<GameSelectionItem> items, List<GameSelectionItem> others) {
        for (GameSelectionItem item : items) {
            item.setSelection(containsItem(others, item));
        }
    }

}
