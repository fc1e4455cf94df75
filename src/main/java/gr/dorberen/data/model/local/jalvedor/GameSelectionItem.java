/*
 * Holds one selectable entry with a display number, an optional time or colour, a position and a
 * selection flag. Each constructor sets only its own fields; the rest keep Java defaults of null,
 * 0 or false until the setters change them.
 */
package gr.dorberen.data.model.local.jalvedor;

public class GameSelectionItem {
    private String number;
    private String time;
    private int color;

    private int position;
    /**
     * False until setSelection is called; no constructor sets it.
     */
    private boolean isSelection;

    public GameSelectionItem () {

    }

    public GameSelectionItem(String number) {
        this.number = number;
    }


    public GameSelectionItem(String number, String time) {
        this.number = number;
        this.time = time;
    }

    public GameSelectionItem(String number, int color) {
        this.number = number;
        this.color = color;
    }

    public String getNumber() {
        return number;
    }

    public int getPosition() {
        return position;
    }

    public String getTime() {
        return time;
    }

    public boolean isSelection() {
        return isSelection;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelection(boolean selection) {
        this.isSelection = selection;
    }
}
