/*
 * Groups the eleven keno statistics sections that Gson maps from their JSON keys to their own
 * model types. Eight of these types, such as BigWins, CurrDayDsb and the top lists, are shared
 * with KenoBonus, so changing one changes both sections. TeldeRiaExtendedResponse reads only
 * currDayDsb, prevDayDsb and topCombs from here.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import com.google.gson.annotations.SerializedName;

import gr.dorberen.data.model.remote.response.statistics.ColumnsSideBets;

/**
 * Root of the "keno" section. Every section getter returns the stored reference without replacing
 * null, so callers must check each level, as TeldeRiaExtendedResponse does.
 */
public class Keno {

    @SerializedName("bigWins")
    private BigWins bigWins;
    /**
     * Typed by ColumnsSideBets from the parent statistics package, this is the only section with a
     * getter but no setter, so Gson fills it by writing the field directly.
     */
    @SerializedName("columns")
    private ColumnsSideBets columns;
    @SerializedName("currDayDsb")
    private CurrDayDsb currDayDsb;
    @SerializedName("drawnNums")
    private DrawnNums drawnNums;
    @SerializedName("oneRes")
    private OneRes oneRes;
    @SerializedName("prevDayDsb")
    private PrevDayDsb prevDayDsb;
    @SerializedName("topCombs")
    private TopCombs topCombs;
    @SerializedName("topDelays")
    private TopDelays topDelays;
    @SerializedName("topRepeats")
    private TopRepeats topRepeats;
    @SerializedName("topWinners")
    private TopWinners topWinners;
    @SerializedName("winTcks")
    private WinTcks winTcks;

    public BigWins getBigWins() {
        return bigWins;
    }

    public ColumnsSideBets getColumns() {
        return columns;
    }

    public CurrDayDsb getCurrDayDsb() {
        return currDayDsb;
    }

    public DrawnNums getDrawnNums() {
        return drawnNums;
    }

    public OneRes getOneRes() {
        return oneRes;
    }

    public PrevDayDsb getPrevDayDsb() {
        return prevDayDsb;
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

    public WinTcks getWinTcks() {
        return winTcks;
    }

    public void setBigWins(BigWins bigWins) {
        this.bigWins = bigWins;
    }

    /**
     * Each setter replaces the whole section reference; a null here makes TeldeRiaExtendedResponse
     * return empty strings or 0.00 for the current-day values, as it does for prevDayDsb and
     * topCombs.
     */
    public void setCurrDayDsb(CurrDayDsb currDayDsb) {
        this.currDayDsb = currDayDsb;
    }

    public void setDrawnNums(DrawnNums drawnNums) {
        this.drawnNums = drawnNums;
    }

    public void setOneRes(OneRes oneRes) {
        this.oneRes = oneRes;
    }

    public void setPrevDayDsb(PrevDayDsb prevDayDsb) {
        this.prevDayDsb = prevDayDsb;
    }

    public void setTopCombs(TopCombs topCombs) {
        this.topCombs = topCombs;
    }

    public void setTopDelays(TopDelays topDelays) {
        this.topDelays = topDelays;
    }

    public void setTopRepeats(TopRepeats topRepeats) {
        this.topRepeats = topRepeats;
    }

    public void setTopWinners(TopWinners topWinners) {
        this.topWinners = topWinners;
    }

    public void setWinTcks(WinTcks winTcks) {
        this.winTcks = winTcks;
    }

}
