/*
 * Models one column of a coupon: a list of Number selections stamped with this column's id,
 * together with game type, multiplier, costs, game-system entries and Kino and Super3 options. The
 * add and replace methods toggle selections, so picking an existing value a second time removes
 * it. Super3 options are boolean flags in extraTypes, and setupSuper3Types and
 * setupExtrasTypesSuper3 translate between those flags and the single super3Type code, where 5
 * means keys 0 and 1 together. initiateSuper3Type must set the flags before they are read, because
 * SparseArray.get returns null for a missing key and unboxing that null throws
 * NullPointerException.
 */
package gr.dorberen.data.model.local.jalvedor;

import android.util.SparseArray;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Column {

    private String couponId;
    /**
     * A random UUID string that is also written into every Number this column creates, so each
     * selection can be traced back to its column.
     */
    private String columnId;
    private int origin;
    private int multiplier;
    private int sequentialNumbers;
    private String gameType;
    /**
     * Super3 option flags keyed by option number; initiateSuper3Type fills keys 0 to 3.
     */
    private SparseArray<Boolean> extraTypes;

    private List<Number> numbers;

    /**
     * Holds the sentinel "NO_ERROR" after the full constructor runs.
     */
    private String errorMessage;
    private double cost;
    private double baseCost;
    private int gameTypeSystem;
    /**
     * Entries are numeric strings, parsed with Integer.parseInt by containsEligibleC2WSystem; the
     * field stays null until setGameSystem is called.
     */
    private ArrayList<String> gameSystem;

    // KINO
    private boolean kinoBonus;
    private boolean kinoC2W;

    // SUPER3
    private int super3Type;

    /**
     * Leaves numbers, extraTypes and gameType null; most methods that iterate numbers throw until
     * setNumbers is called, which copy() does.
     */
    public Column() {
    }

    /**
     * Starts with a fresh column id, multiplier 1, no numbers and cost 0; gameSystem stays null
     * and super3Type stays 0.
     */
    public Column(String couponId, int origin, double basePrice) {
        this.couponId = couponId;
        this.columnId = UUID.randomUUID().toString();
        this.origin = origin;
        this.multiplier = 1;
        this.sequentialNumbers = 1;
        this.gameType = "NO_GAME_TYPE";
        this.extraTypes = new SparseArray<>();
        this.numbers = new ArrayList<>();
        this.errorMessage = "NO_ERROR";
        this.baseCost = basePrice;
    }

    /**
     * Builds new Number objects, so editing the copy's selections leaves this column's list and
     * entries unchanged.
     */
    private List<Number> copyNumbers() {
        List<Number> copy = new ArrayList<>();
        for (Number number : numbers) {
            copy.add(number.copyNumber());
        }
        return copy;
    }

    private void generalSortNumbers() {
        if (numbers!=null )
            Collections.sort(numbers, (o1, o2) -> {
                if (o1!=null && o2!=null) {
                    int o1Rank = Boolean.compare(o1.isSpecial(), o2.isSpecial());
                    int o1v = 0;
                    int o2v = 0;
                    // If parsing fails, the stack trace is printed and any value not yet parsed
                    // stays 0. A null element compares equal to everything.
                    try {
                        o1v = Integer.parseInt(o1.getValue());
                        o2v = Integer.parseInt(o2.getValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return o1Rank == 0 ? Integer.compare(o1v, o2v) : o1Rank;
                }
                return 0;
            });
    }

    private void matrixSortNumbers() {
        if(numbers!=null)
            Collections.sort(numbers, (o1, o2) -> {
                if (o1!=null && o2!=null) {
                    return Integer.compare(o1.getIndex(), o2.getIndex());
                }
                return 0;
            });
    }


    private void setExtraTypes(SparseArray<Boolean> extra) {
        this.extraTypes = extra;
    }


    /**
     * Toggles one selection: a number with the same value (ignoring case) at the same index is
     * removed, otherwise a non-special number is appended. Example: calling with (1, "5") twice
     * adds it and then removes it. value must be non-null. Returning straight after remove keeps
     * the loop from running over the changed list.
     */
    public boolean addIndexNumber(int index, String value) {
        for (int i = 0; i < numbers.size(); i++) {
            Number current = numbers.get(i);
            if (value.equalsIgnoreCase(current.getValue()) && (current.getIndex() == index)) {
                return numbers.remove(current);
            }
        }

        return numbers.add(new Number(columnId, index, value, false));
    }

    /**
     * Same toggle as addNumber by index, but the match uses value and the special flag and ignores
     * the index, so "5" can be held once as normal and once as special.
     */
    public boolean addNumber(int index, String value, boolean isSuper) {
        for (int i = 0; i < numbers.size(); i++) {
            Number current = numbers.get(i);
            if (value.equalsIgnoreCase(current.getValue()) && (isSuper == current.isSpecial())) {
                return numbers.remove(current);
            }
        }

        return numbers.add(new Number(columnId, index, value, isSuper));
    }

    /**
     * Clears the list in place; copy() shares this list, so copies made from this column are
     * emptied too.
     */
    public void clearGameSystem() {
        if (gameSystem != null) gameSystem.clear();
    }

    public void clearIndexColumn(int index) {
        // Matches are collected first and removed afterwards, because removing inside the for-each
        // loop would throw ConcurrentModificationException.
        List<Number> removeNumbers = new ArrayList<>();
        for (Number current : numbers) {
            if (current.getIndex() == index) {
                removeNumbers.add(current);
            }
        }
        numbers.removeAll(removeNumbers);
    }

    /**
     * True as soon as any game-system entry parses to a value from 2 to 9. A null gameSystem
     * throws NullPointerException and a non-numeric entry throws NumberFormatException.
     */
    public boolean containsEligibleC2WSystem() {
        for (String gs : gameSystem) {
            int systemNumber = Integer.parseInt(gs);
            if (systemNumber >= 2 && systemNumber <= 9) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the same column and coupon ids and deep-copies the numbers, but extraTypes and
     * gameSystem are the same objects as in this column, so changing Super3 flags or game-system
     * entries on the copy also changes the original.
     */
    public Column copy() {
        Column column = new Column();
        column.setCouponId(this.couponId);
        column.setColumnId(this.columnId);
        column.setOrigin(this.origin);
        column.setMultiplier(this.multiplier);
        column.setGameType(this.gameType);
        column.setExtraTypes(this.extraTypes);
        column.setSuper3Type(this.super3Type);
        column.setKinoBonus(this.kinoBonus);
        column.setKinoC2W(this.kinoC2W);
        column.setGameSystem(this.gameSystem);
        column.setNumbers(this.copyNumbers());
        column.setErrorMessage(this.errorMessage);
        column.setSequentialNumbers(this.sequentialNumbers);
        column.setGameTypeSystem(this.gameTypeSystem);
        column.setCost(this.cost);
        column.setBaseCost(this.baseCost);
        return column;
    }

    /**
     * Writes false only when the flag is currently true; a missing key throws NullPointerException
     * on unboxing.
     */
    public void deselectSuper3Type(int type) {
        if (this.extraTypes.get(type)) {
            this.extraTypes.put(type, false);
        }
    }

    /**
     * Sets the flag and then recomputes super3Type, which reads keys 0 to 3, so all four keys must
     * already exist.
     */
    public void enableSuper3Type(int type) {
        this.extraTypes.put(type, true);
        setupSuper3Types();
    }

    /**
     * Example: "5" gives true and "10" gives false; the constructor default "NO_GAME_TYPE" throws
     * NumberFormatException, so a numeric game type must be set before calling this.
     */
    public boolean gameTypeIsC2WEligible() {
        int gameTypeInt = Integer.parseInt(gameType);
        return (gameTypeInt >= 2) && (gameTypeInt <= 9);
    }

    /**
     * Gives the column a new UUID and rewrites it into every Number so that they keep matching the
     * column.
     */
    public void generateColumnId() {
        this.columnId = UUID.randomUUID().toString();
        for (Number number : numbers) {
            number.setColumnId(this.columnId);
        }
    }

    public double getBaseCost() {
        return baseCost;
    }

    public String getColumnId() {
        return columnId;
    }

    public double getCost() {
        return cost;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public SparseArray<Boolean> getExtraTypes() {
        return extraTypes;
    }

    public ArrayList<String> getGameSystem() {
        // When the field is null, a fresh empty list is returned and not stored, so adding to it
        // does not change the column.
        return gameSystem != null ? gameSystem : new ArrayList<>();
    }

    public String getGameType() {
        return gameType;
    }

    public int getGameTypeSystem() {
        return gameTypeSystem;
    }

    /**
     * Returns the values at the given index in list order; an empty list if there are none.
     */
    public List<String> getIndexNumbersToString(int index) {
        List<String> stringNumbers = new ArrayList<>();
        for (Number number : numbers) {
            if (number.getIndex() == index) {
                stringNumbers.add(number.getValue());
            }
        }
        return stringNumbers;
    }

    public Map<Integer, List<Number>> getIndexedNumbersToString() {
        // Despite the name, this groups Number objects, not strings: groupBy splits the list by
        // index, each group is collected with toList, and toMap keys each list by its first
        // element's index. fromIterable emits synchronously, so blockingGet returns at once; no
        // numbers gives an empty map.
        Map<Integer, List<Number>> indexedNumbers = Observable.fromIterable(this.numbers)
                .groupBy(Number::getIndex)
                .flatMapSingle(Observable::toList)
                .toMap(list -> list.get(0).getIndex())
                .blockingGet();

        return indexedNumbers;
    }

    public boolean getKinoBonus() {
        return kinoBonus;
    }

    public boolean getKinoC2W() {
        return kinoC2W;
    }

    public int getMultiplier() {
        return multiplier;
    }

    /**
     * Builds a new list, but its elements are the column's own Number objects, so changing one
     * changes the column.
     */
    public List<Number> getNumbers(boolean isSuper) {
        List<Number> normalNumbers = new ArrayList<>();
        for (Number current : numbers) {
            if (current.isSpecial() == isSuper) {
                normalNumbers.add(current);
            }
        }
        return normalNumbers;
    }

    /**
     * Returns the live list; changes made through it modify the column directly.
     */
    public List<Number> getNumbers() {
        return numbers;
    }

    public List<String> getNumbersToString() {
        List<String> stringNumbers = new ArrayList<>();
        for (Number number : numbers) {
            stringNumbers.add(number.getValue());
        }
        return stringNumbers;
    }

    /**
     * Works on whatever list is passed in, for example a copy sorted elsewhere, and ignores this
     * column's numbers.
     */
    public List<String> getNumbersToString(List<Number> sortedNumbers) {
        List<String> stringNumbers = new ArrayList<>();
        for (Number number : sortedNumbers) {
            stringNumbers.add(number.getValue());
        }
        return stringNumbers;
    }

    public List<String> getNumbersToString(boolean isSuper) {
        List<String> stringNumbers = new ArrayList<>();
        for (Number number : numbers) {
            if (number.isSpecial() == isSuper) {
                stringNumbers.add(number.getValue());
            }
        }
        return stringNumbers;
    }

    public int getOrigin() {
        return origin;
    }

    public int getSequentialNumbers() {
        return sequentialNumbers;
    }

    /**
     * Joins the values with a trailing space each, e.g. "3 12 7 "; null numbers or a null list
     * give "".
     */
    public String getStringNumbers() {
        StringBuilder builder = new StringBuilder();
        if (numbers != null) {
            for (Number number : numbers) {
                if (number != null) {
                    builder.append(number.getValue());
                    builder.append(" ");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Returns 0 only when indexes 0, 1 and 2 each hold exactly one number, otherwise 1. Numbers at
     * other indexes are ignored. Example: index 0 {4}, index 1 {7}, index 2 {1, 2} gives 1.
     */
    public int getSuper3ColumnType() {
        List<Number> index0Numbers = new ArrayList<>();
        List<Number> index1Numbers = new ArrayList<>();
        List<Number> index2Numbers = new ArrayList<>();

        for (Number current : numbers) {
            if (current.getIndex() == 0) {
                index0Numbers.add(current);
            } else if (current.getIndex() == 1) {
                index1Numbers.add(current);
            } else if (current.getIndex() == 2) {
                index2Numbers.add(current);
            }
        }

        if ((index0Numbers.size() == 1) && (index1Numbers.size() == 1) && (index2Numbers.size() == 1)) {
            return 0;
        } else {
            return 1;
        }
    }

    public int getSuper3Type() {
        return super3Type;
    }

    /**
     * A missing key throws NullPointerException on unboxing.
     */
    public boolean getSuper3TypeSelection(int type) {
        return this.extraTypes.get(type);
    }

    public SparseArray<Boolean> getSuper3TypeSelections() {
        return extraTypes;
    }

    /**
     * Creates the map if needed and resets keys 0 to 3 to false; super3Type itself is left
     * unchanged.
     */
    public void initiateSuper3Type() {
        if (this.extraTypes == null) {
            this.extraTypes = new SparseArray<>();
        }
        this.extraTypes.put(3, false);
        this.extraTypes.put(2, false);
        this.extraTypes.put(0, false);
        this.extraTypes.put(1, false);
    }

    /**
     * Keeps one selection per index. The first entry found at that index decides the result: the
     * same value (ignoring case) is removed, and a different value is replaced in place so its
     * list position is kept. When the index has no entry, the new number is appended. Example:
     * index 2 holds "4"; passing "4" removes it, and passing "9" swaps it for "9".
     */
    public boolean replaceIndexNumber(int index, String value) {
        Number newNumber = new Number(columnId, index, value, false);

        for (int i = 0; i < numbers.size(); i++) {
            Number current = numbers.get(i);
            if (value.equalsIgnoreCase(current.getValue()) && (current.getIndex() == index)) {
                // Same value at this index: deselect it
                return numbers.remove(current);
            }
            else if (current.getIndex() == index)  {
                // Other value at this index: replace it
                numbers.set(i, newNumber);
                return true;
            }
        }
        return numbers.add(newNumber);
    }

    /**
     * Flips the flag but does not recompute super3Type, unlike enableSuper3Type; a missing key
     * throws on unboxing.
     */
    public void selectSuper3Type(int type) {
        if (this.extraTypes.get(type)) {
            this.extraTypes.put(type, false);
        } else {
            this.extraTypes.put(type, true);
        }
    }

    public void setBaseCost(double baseCost) {
        this.baseCost = baseCost;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setGameSystem(ArrayList<String> gameSystem) {
        this.gameSystem = gameSystem;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setGameTypeSystem(int gameTypeSystem) {
        this.gameTypeSystem = gameTypeSystem;
    }

    public void setKinoBonus(boolean kinoBonus) {
        this.kinoBonus = kinoBonus;
    }

    public void setKinoC2W(boolean kinoC2W) {
        this.kinoC2W = kinoC2W;
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    public void setNumbers(List<Number> numbers) {
        this.numbers = numbers;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public void setSequentialNumbers(int sequentialNumbers) {
        this.sequentialNumbers = sequentialNumbers;
    }

    public void setSuper3Type(int super3Type) {
        this.super3Type = super3Type;
    }

    /**
     * Writes the same field as the private setExtraTypes.
     */
    public void setSuper3TypeSelections(SparseArray<Boolean> typeSelections) {
        this.extraTypes = typeSelections;
    }

    /**
     * Resets all four flags, then turns on the flag for super3Type. Code 5 turns on both 0 and 1;
     * any other code is used directly as the key, so a value outside 0 to 3 adds a new key.
     * Example: super3Type 5 gives {0: true, 1: true, 2: false, 3: false}.
     */
    public void setupExtrasTypesSuper3() {
        initiateSuper3Type();
        if (5 == super3Type) {
            this.extraTypes.put(0, true);
            this.extraTypes.put(1, true);
        } else {
            this.extraTypes.put(super3Type, true);
        }
    }

    /**
     * Each later line overrides the earlier ones, so the priority is 1 over 0 over 2 over 3, and 0
     * and 1 together give 5. When no flag is set, the previous super3Type is kept. Example: {0:
     * true, 1: false, 2: true, 3: false} gives 2, then 0, and the result is 0.
     */
    public void setupSuper3Types() {
        super3Type = this.extraTypes.get(3) ? 3 : super3Type;
        super3Type = this.extraTypes.get(2) ? 2 : super3Type;
        super3Type = this.extraTypes.get(0) ? 0 : super3Type;
        super3Type = this.extraTypes.get(1) ? 1 : super3Type;
        super3Type = (this.extraTypes.get(1) && this.extraTypes.get(0)) ? 5 : super3Type;
    }

    /**
     * A matrix layout sorts by index only; otherwise numbers sort by special flag and then by
     * numeric value.
     */
    public void sortNumbers(boolean isMatrix) {
        if (isMatrix) {
            matrixSortNumbers();
        } else {
            generalSortNumbers();
        }
    }
}
