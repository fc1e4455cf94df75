/*
 * Groups a number list with its bonus repeat and delay statistics, all fixed in the constructor
 * and read through getters.
 */
package app.kino.model;

import gr.dorberen.data.model.remote.response.statistics.kino.NumsInfoBonusDelays;
import gr.dorberen.data.model.remote.response.statistics.kino.NumsInfoBonusRepeats;

import java.util.ArrayList;

public class NumsBonusInfo {

    private NumsInfoBonusDelays delays;
    private NumsInfoBonusRepeats repeats;
    private ArrayList numbers;

    /**
     * Parameters run numbers, repeats, delays, the reverse of the field order, so callers should
     * follow this signature rather than the fields.
     */
    public NumsBonusInfo(ArrayList numbers, NumsInfoBonusRepeats repeats, NumsInfoBonusDelays delays) {
        this.numbers = numbers;
        this.repeats = repeats;
        this.delays = delays;
    }

    public NumsInfoBonusDelays getDelays() {
        return delays;
    }

    public NumsInfoBonusRepeats getRepeats() {
        return repeats;
    }

    public ArrayList getNumbers() {
        return numbers;
    }
}
