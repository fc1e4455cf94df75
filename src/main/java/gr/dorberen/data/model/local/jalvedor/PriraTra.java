/*
 * Holds side-bet selections: a list of column selection strings that each carry the same
 * columnAmount stake, and an odds/evens selection with its own amount. The totals and the valid
 * checks are computed from these four fields. As a Parcelable, it writes the four fields in a
 * fixed order that the protected constructor reads back in the same order through CREATOR.
 */
package gr.dorberen.data.model.local.jalvedor;

import app.jalvedor.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PriraTra implements Parcelable {

    /**
     * Null until the first addColumnSelection, setColumnNumbers or parcel read; the count and
     * total methods treat null as empty.
     */
    private ArrayList<String> columnNumbers;
    private float columnAmount;
    private String oddsEvensSelection;
    private float oddsEvensAmount;

    public PriraTra() {

    }
    
    /**
     * Creates the list on first use; duplicates are not checked, so the same selection can be
     * added more than once.
     */
    public void addColumnSelection(String selection) {
        if (this.columnNumbers == null) {
            this.columnNumbers = new ArrayList<>();
        }
        this.columnNumbers.add(selection);
    }

    public void clearColumnSelections() {
        if (this.columnNumbers != null) {
            this.columnNumbers.clear();
        }
    }

    public float getColumnAmount() {
        return columnAmount;
    }

    public ArrayList<String> getColumnNumbers() {
        return columnNumbers;
    }

    /**
     * Returns 0 when the list is still null.
     */
    public int getColumnSelections() {
        return this.columnNumbers != null ? columnNumbers.size() : 0;
    }

    public float getOddsEvensAmount() {
        return oddsEvensAmount;
    }

    public String getOddsEvensSelection() {
        return oddsEvensSelection;
    }

    /**
     * Equals selection count times the per-column stake, e.g. 3 × 0.5 = 1.5; 0 when the list is
     * null.
     */
    public float getTotalColumnsAmount() {
        float columnsAmount = 0;
        if (this.columnNumbers != null) {
            columnsAmount = columnNumbers.size() * columnAmount;
        }
        return columnsAmount;
    }

    /**
     * Adds the odds/evens amount whether or not a selection is set, e.g. 1.5 + 2.0 = 3.5.
     */
    public float getTotalSideBetsAmount() {
        return getTotalColumnsAmount() + oddsEvensAmount;
    }

    /**
     * Removes only the first equal entry; break ends the loop right after removing, so the shifted
     * indexes are never visited.
     */
    public void removeColumnSelection(String selection) {
        if (this.columnNumbers != null) {
            for (int i = 0; i < columnNumbers.size(); i++) {
                if (columnNumbers.get(i).equals(selection)) {
                    columnNumbers.remove(i);
                    break;
                }
            }
        }
    }

    public void setColumnAmount(float columnAmount) {
        this.columnAmount = columnAmount;
    }

    public void setColumnNumbers(ArrayList<String> columnNumbers) {
        this.columnNumbers = columnNumbers;
    }

    public void setOddsEvensAmount(float oddsEvensAmount) {
        this.oddsEvensAmount = oddsEvensAmount;
    }

    public void setOddsEvensSelection(String oddsEvensSelection) {
        this.oddsEvensSelection = oddsEvensSelection;
    }

    /**
     * Requires at least one selection and a positive stake; a zero or negative columnAmount fails
     * even with selections.
     */
    public boolean validColumnsExist() {
        return  (getColumnSelections() > 0) && (columnAmount > 0);
    }

    public boolean validColumnsSize() {
        return  (getColumnSelections() > 0);
    }

    /**
     * Valid only when FormatUtils.isBlank reports the selection as not blank and the amount is
     * positive.
     */
    public boolean validOddsEvensExist() {
        return !FormatUtils.isBlank(oddsEvensSelection) && (oddsEvensAmount > 0);
    }

    public boolean validOddsEvensSelection() {
        return !FormatUtils.isBlank(oddsEvensSelection);
    }

    /**
     * True when either kind of side bet is complete.
     */
    public boolean validSelectionsExist() {
        return validColumnsExist() || validOddsEvensExist();
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in PriraTra(Parcel), otherwise the fields
        // are read back into the wrong places.
        dest.writeStringList(this.columnNumbers);
        dest.writeFloat(this.columnAmount);
        dest.writeString(this.oddsEvensSelection);
        dest.writeFloat(this.oddsEvensAmount);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    protected PriraTra(Parcel in) {
        this.columnNumbers = in.createStringArrayList();
        this.columnAmount = in.readFloat();
        this.oddsEvensSelection = in.readString();
        this.oddsEvensAmount = in.readFloat();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances; newArray returns an array of
     * the given size filled with nulls.
     */
    public static final Parcelable.Creator<PriraTra> CREATOR = new Parcelable.Creator<PriraTra>() {
        @Override
        public PriraTra createFromParcel(Parcel source)
        {
            return new PriraTra(source);
        }

        @Override
        public PriraTra[] newArray(int size)
        {
            return new PriraTra[size];
        }
    };
}
