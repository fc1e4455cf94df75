/*
 * Plain value holder pairing a row id with its Column; it has no logic and no checks, so any id or
 * null column can be set at any time.
 */
package app.model;

import gr.dorberen.data.model.local.jalvedor.Column;

/**
 * One row of saved_coupon_column: the row id (0 until stored) and the column it holds.
 */
public class ColumnItem {

    private long id;
    private Column column;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Column getColumn() {
        return column;
    }

    public void setColumn(Column column) {
        this.column = column;
    }
}
