/*
 * Holds one draw's id, its time and next draw time, and its drawn and winning number lists, set
 * once in the constructor and read through getters.
 */
package app.kino.model;

import java.util.ArrayList;

public class DrawData {

    private long drawId;
    private long drawTime;
    private long nextDrawTime;
    private ArrayList drawnNumbers;
    private ArrayList winningNumbers;

    /**
     * The three longs share a type, so passing them out of order compiles unnoticed.
     */
    public DrawData(ArrayList drawnNumbers, ArrayList winningNumbers, long drawId, long drawTime, long nextDrawTime) {
        this.drawnNumbers = drawnNumbers;
        this.winningNumbers = winningNumbers;
        this.drawId = drawId;
        this.drawTime = drawTime;
        this.nextDrawTime = nextDrawTime;
    }


    public ArrayList getWinningNumbers() {
        return winningNumbers;
    }

    public long getDrawTime() {
        return drawTime;
    }

    public long getDrawId() {
        return drawId;
    }

    public long getNextDrawTime() {
        return nextDrawTime;
    }

    public ArrayList getDrawnNumbers() {
        return drawnNumbers;
    }
}
