/*
 * Wraps the topWinner array of TopWinnerItem; the getter returns the stored list, null if absent,
 * and the setter replaces that reference.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopWinners {

    @SerializedName("topWinner")
    private List<TopWinnerItem> topWinner;

    public List<TopWinnerItem> getTopWinner() {
        return topWinner;
    }

    public void setTopWinner(List<TopWinnerItem> topWinner) {
        this.topWinner = topWinner;
    }

}
