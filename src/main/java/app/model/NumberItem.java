/*
 * Plain value holder pairing a row id with its Number; it has no logic and no checks, so any id or
 * null number can be set at any time.
 */
package app.model;

import gr.dorberen.data.model.local.jalvedor.Number;

/**
 * One row of saved_column_number: the row id (0 until stored) and the number it holds.
 */
public class NumberItem {

    private long id;
    private Number number;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Number getNumber() {
        return number;
    }

    public void setNumber(Number number) {
        this.number = number;
    }
}
