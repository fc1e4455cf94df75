/*
 * One selected value in a column: the owning column id, an index position, a string value and a
 * special flag. Column matches selections by value together with the index or the special flag,
 * and copyNumber builds an independent Number with the same four fields.
 */
package gr.dorberen.data.model.local.jalvedor;

public class Number {

    private String columnId;
    private int index;
    private String value;
    private boolean isSpecial;

    /**
     * The isSuper argument is stored as the special flag read by isSpecial.
     */
    public Number(String columnId, int index, String value, boolean isSuper) {
        this.columnId = columnId;
        this.index = index;
        this.value = value;
        this.isSpecial = isSuper;
    }

    public Number copyNumber() {
        return new Number(columnId, index, value, isSpecial);
    }

    public String getColumnId() {
        return columnId;
    }

    public int getIndex() {
        return index;
    }

    public String getValue() {
        return value;
    }

    public boolean isSpecial() {
        return isSpecial;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSpecial(boolean special) {
        isSpecial = special;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
