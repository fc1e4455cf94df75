/*
 * Wraps a single boolean fixed at construction and read through getFlag.
 */
package app.kino.model;

public class Flag {

    private boolean flag;


    public Flag(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
