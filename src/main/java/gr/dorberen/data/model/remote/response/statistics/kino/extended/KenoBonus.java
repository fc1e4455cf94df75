/*
 * Mirrors the keno section for the bonus game with ten sections: eight share their model types
 * with Keno, while bonusVsKeno and numsInfo appear only here. It has getters only, each returning
 * the stored reference, so a section missing from the JSON comes back as null and callers must
 * check it.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import com.google.gson.annotations.SerializedName;

public class KenoBonus {

    @SerializedName("bigWins")
    private BigWins bigWins;
    @SerializedName("bonusVsKeno")
    private BonusVsKeno bonusVsKeno;
    @SerializedName("currDayDsb")
    private CurrDayDsb currDayDsb;
    @SerializedName("drawnNums")
    private DrawnNums drawnNums;
    @SerializedName("numsInfo")
    private NumsInfo numsInfo;
    @SerializedName("oneRes")
    private OneRes oneRes;
    @SerializedName("topCombs")
    private TopCombs topCombs;
    @SerializedName("topDelays")
    private TopDelays topDelays;
    @SerializedName("topRepeats")
    private TopRepeats topRepeats;
    @SerializedName("topWinners")
    private TopWinners topWinners;

    /**
     * TeldeRiaExtendedResponse builds no flattened accessors over this class and only hands the
     * whole object out through getKenoBonus.
     */
    public BigWins getBigWins() {
        return bigWins;
    }

    public BonusVsKeno getBonusVsKeno() {
        return bonusVsKeno;
    }

    public CurrDayDsb getCurrDayDsb() {
        return currDayDsb;
    }

    public DrawnNums getDrawnNums() {
        return drawnNums;
    }

    public NumsInfo getNumsInfo() {
        return numsInfo;
    }

    public OneRes getOneRes() {
        return oneRes;
    }

    public TopCombs getTopCombs() {
        return topCombs;
    }

    public TopDelays getTopDelays() {
        return topDelays;
    }

    public TopRepeats getTopRepeats() {
        return topRepeats;
    }

    public TopWinners getTopWinners() {
        return topWinners;
    }

}
