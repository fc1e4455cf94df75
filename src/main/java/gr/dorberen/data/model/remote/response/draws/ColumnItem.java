/*
 * Mutable UI state for one selectable number in a column: the number plus activated and selected
 * flags. Both flags stay false until their setters are called, and the number comes in through the
 * constructor.
 */
package gr.dorberen.data.model.remote.response.draws;

public class ColumnItem {

    private boolean isActivated;
    private boolean isSelected;
    private int number;

    public ColumnItem(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public boolean isActivated() {
        return isActivated;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setActivated(boolean activated) {
        isActivated = activated;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
