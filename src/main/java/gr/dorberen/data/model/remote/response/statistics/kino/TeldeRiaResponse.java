/*
 * Top-level statistics response that Gson fills from JSON. It holds one wrapper object per section
 * (categories, minutes, numbers, bonus delays and repeats, places, previous draws, winners) plus
 * the draw code and time. Most getters return the stored wrapper directly and may return null when
 * a section is absent. getFirstWinnerInfoItem and getNumbersInfo reach into the wrappers and guard
 * against missing data, and each setter replaces a whole section at once.
 */
package gr.dorberen.data.model.remote.response.statistics.kino;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TeldeRiaResponse {

    @SerializedName("ctgsInfo")
    private CtgsInfo ctgsInfo;

    @SerializedName("ctgsInfoBonus")
    private CtgsInfoBonus ctgsInfoBonus;

    @SerializedName("drawCD")
    private Integer drawCD;

    @SerializedName("drawTime")
    private String drawTime;

    @SerializedName("minutesInfo")
    private MinutesInfo minutesInfo;

    @SerializedName("numsInfo")
    private NumsInfo numsInfo;

    @SerializedName("numsInfoBonusDelays")
    private NumsInfoBonusDelays numsInfoBonusDelays;

    @SerializedName("numsInfoBonusRepeats")
    private NumsInfoBonusRepeats numsInfoBonusRepeats;

    @SerializedName("placesInfo")
    private PlacesInfo placesInfo;

    @SerializedName("prevDrawsInfo")
    private PrevDrawsInfo prevDrawsInfo;

    @SerializedName("winnersInfo")
    private WinnersInfo winnersInfo;

    public CtgsInfo getCtgsInfo() {
        return ctgsInfo;
    }

    public CtgsInfoBonus getCtgsInfoBonus() {
        return ctgsInfoBonus;
    }

    public Integer getDrawCD() {
        return SafeValues.unboxInt(drawCD);
    }

    /**
     * Returns the raw string, which is null if absent, unlike getDrawCD, which goes through
     * SafeValues.
     */
    public String getDrawTime() {
        return drawTime;
    }

    public WinnerInfoItem getFirstWinnerInfoItem() {

        // Each link is checked in order, so a missing winnersInfo, a missing winnerInfo list or an
        // empty list gives null rather than an exception. With two entries, only the first is
        // returned.
        if (winnersInfo == null || winnersInfo.getWinnerInfo() == null || winnersInfo.getWinnerInfo().isEmpty()) {
            return null;
        }

        return winnersInfo.getWinnerInfo().get(0);
    }

    public MinutesInfo getMinutesInfo() {
        return minutesInfo;
    }

    public List<NumInfoItem> getNumbersInfo() {
        if (numsInfo != null && numsInfo.getNumInfo() != null) {
            return numsInfo.getNumInfo();
        }

        // A new empty list is created on each call, so adding to it does not change the response.
        // When numsInfo holds a list, that same list is returned, and edits to it are visible
        // through getNumsInfo.
        return new ArrayList<>();
    }

    public NumsInfo getNumsInfo() {
        return numsInfo;
    }

    public NumsInfoBonusDelays getNumsInfoBonusDelays() {
        return numsInfoBonusDelays;
    }

    public NumsInfoBonusRepeats getNumsInfoBonusRepeats() {
        return numsInfoBonusRepeats;
    }

    public PlacesInfo getPlacesInfo() {
        return placesInfo;
    }

    public PrevDrawsInfo getPrevDrawsInfo() {
        return prevDrawsInfo;
    }

    public WinnersInfo getWinnersInfo() {
        return winnersInfo;
    }

    public void setCtgsInfo(CtgsInfo ctgsInfo) {
        this.ctgsInfo = ctgsInfo;
    }

    public void setCtgsInfoBonus(CtgsInfoBonus ctgsInfoBonus) {
        this.ctgsInfoBonus = ctgsInfoBonus;
    }

    public void setDrawCD(Integer drawCD) {
        this.drawCD = drawCD;
    }

    public void setDrawTime(String drawTime) {
        this.drawTime = drawTime;
    }

    public void setMinutesInfo(MinutesInfo minutesInfo) {
        this.minutesInfo = minutesInfo;
    }

    public void setNumsInfo(NumsInfo numsInfo) {
        this.numsInfo = numsInfo;
    }

    public void setNumsInfoBonusDelays(NumsInfoBonusDelays numsInfoBonusDelays) {
        this.numsInfoBonusDelays = numsInfoBonusDelays;
    }

    public void setNumsInfoBonusRepeats(NumsInfoBonusRepeats numsInfoBonusRepeats) {
        this.numsInfoBonusRepeats = numsInfoBonusRepeats;
    }

    public void setPlacesInfo(PlacesInfo placesInfo) {
        this.placesInfo = placesInfo;
    }

    public void setPrevDrawsInfo(PrevDrawsInfo prevDrawsInfo) {
        this.prevDrawsInfo = prevDrawsInfo;
    }

    public void setWinnersInfo(WinnersInfo winnersInfo) {
        this.winnersInfo = winnersInfo;
    }
}
