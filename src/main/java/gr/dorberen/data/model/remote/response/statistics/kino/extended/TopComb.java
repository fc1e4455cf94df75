/*
 * Holds one topComb entry with a comb string and a winners count. Unlike most items here, its
 * getters return the stored values without SafeValues, so either may be null.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import com.google.gson.annotations.SerializedName;

public class TopComb {

    @SerializedName("comb")
    private String comb;
    @SerializedName("winners")
    private Integer winners;

    public String getComb() {
        return comb;
    }

    public Integer getWinners() {
        return winners;
    }

    public void setComb(String comb) {
        this.comb = comb;
    }

    public void setWinners(Integer winners) {
        this.winners = winners;
    }

}
