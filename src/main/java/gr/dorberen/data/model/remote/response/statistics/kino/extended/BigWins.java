/*
 * Wraps the JSON array under key bigWin as BigWinItem objects; the getter returns the stored list,
 * which stays null when the key is absent.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BigWins {

    @SerializedName("bigWin")
    private List<BigWinItem> bigWin;

    public List<BigWinItem> getBigWin() {
        return bigWin;
    }

    public void setBigWin(List<BigWinItem> bigWin) {
        this.bigWin = bigWin;
    }

}
