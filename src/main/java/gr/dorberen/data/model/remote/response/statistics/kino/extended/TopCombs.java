/*
 * Holds the topCombs section: a drawTm string and the topComb list, both returned as stored.
 * TeldeRiaExtendedResponse reads drawTm and only the first element of the list.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopCombs {

    @SerializedName("drawTm")
    private String drawTm;
    @SerializedName("topComb")
    private List<TopComb> topComb = null;

    public String getDrawTm() {
        return drawTm;
    }

    public List<TopComb> getTopComb() {
        return topComb;
    }

    public void setDrawTm(String drawTm) {
        this.drawTm = drawTm;
    }

    public void setTopComb(List<TopComb> topComb) {
        this.topComb = topComb;
    }


}
