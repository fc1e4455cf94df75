/*
 * Models the top-level extended kino statistics response that Gson fills from drawCD, drawTime and
 * the keno, kenoBonus and prevDrawsInfo sections. Its flattened accessors walk into keno or
 * prevDrawsInfo, null-checking each level and falling back to an empty string, zero or an empty
 * list when one is missing. getOddEvens turns the previous-draws list into StatisticNumber rows by
 * parity.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import app.jalvedor.SafeValues;
import app.jalvedor.FormatUtils;

import com.google.gson.annotations.SerializedName;

import gr.dorberen.data.model.remote.response.statistics.StatisticNumber;

import java.util.ArrayList;

public class TeldeRiaExtendedResponse {

    @SerializedName("drawCD")
    private Integer drawCD;
    @SerializedName("drawTime")
    private String drawTime;
    @SerializedName("keno")
    private Keno keno;
    @SerializedName("kenoBonus")
    private KenoBonus kenoBonus;
    @SerializedName("prevDrawsInfo")
    private PrevDrawsInfo prevDrawsInfo;

    /**
     * Returns the current-day first draw time, or an empty string when keno or its currDayDsb is
     * null; getCurrentDayLastDraw below uses the same guard.
     */
    public String getCurrentDayFirstDraw() {

        if (keno == null || keno.getCurrDayDsb() == null) {
            return "";
        } else return keno.getCurrDayDsb().getFstDrawTm();
    }

    public String getCurrentDayLastDraw() {

        if (keno == null || keno.getCurrDayDsb() == null) {
            return "";
        } else return keno.getCurrDayDsb().getLstDrawTm();
    }

    /**
     * The Double from CurrDayDsb.getWinAmount is auto-unboxed to double; 0.00 comes back when
     * either level is null.
     */
    public double getCurrentDayWinAmount() {

        if (keno == null || keno.getCurrDayDsb() == null) {
            return 0.00;
        } else return keno.getCurrDayDsb().getWinAmount();
    }

    public Integer getDrawCD() {
        return SafeValues.unboxInt(drawCD);
    }

    public String getDrawTime() {
        return SafeValues.nonNullString(drawTime);
    }

    public String getFirstTopCombo() {

        // The || chain checks keno, topCombs, the list, its emptiness and the first element in
        // that order, so get(0) runs only on a non-empty list. The comb string is returned exactly
        // as TopComb stores it.
        if (keno == null || keno.getTopCombs() == null || keno.getTopCombs().getTopComb() == null || keno.getTopCombs().getTopComb().isEmpty() || keno.getTopCombs().getTopComb().get(0) == null) {
            return "";
        } else return keno.getTopCombs().getTopComb().get(0).getComb();
    }

    /**
     * Uses the same guard as getFirstTopCombo and passes the first element's winners through
     * SafeValues.unboxInt before returning it as int.
     */
    public int getFirstTopComboWinners() {

        if (keno == null || keno.getTopCombs() == null || keno.getTopCombs().getTopComb() == null || keno.getTopCombs().getTopComb().isEmpty() || keno.getTopCombs().getTopComb().get(0) == null) {
            return 0;
        } else return SafeValues.unboxInt(keno.getTopCombs().getTopComb().get(0).getWinners());
    }

    public Keno getKeno() {
        return keno;
    }

    public KenoBonus getKenoBonus() {
        return kenoBonus;
    }

    public ArrayList<StatisticNumber> getOddEvens() {

        ArrayList<StatisticNumber> oddEvens = new ArrayList<>();

        // A null or empty list returns the empty list at once, and with eight or fewer entries the
        // loop never runs either. Example: twelve entries yield rows for indices 8 to 11, four in
        // all.
        if (prevDrawsInfo == null || prevDrawsInfo.getPrevDrawInfo() == null || prevDrawsInfo.getPrevDrawInfo().size() <= 0) {

            return oddEvens;
        } else {

            // the first 8 previous draws are skipped
            for (int i = 8; i < prevDrawsInfo.getPrevDrawInfo().size(); i++) {

                StatisticNumber statisticNumber = new StatisticNumber();
                statisticNumber.setTitle(FormatUtils.formatTime(prevDrawsInfo.getPrevDrawInfo().get(i).getDrawTime()));

                // Code 0 gives parity "draw", 1 gives "odd" and any other value gives "even"; each
                // branch also sets typeNumber to -1 and stores the raw code as the number.
                if (prevDrawsInfo.getPrevDrawInfo().get(i).getOddEven() == 0) {
                    statisticNumber.setParity("draw");
                    statisticNumber.setTypeNumber(-1);
                    statisticNumber.setNumber(prevDrawsInfo.getPrevDrawInfo().get(i).getOddEven());
                } else if (prevDrawsInfo.getPrevDrawInfo().get(i).getOddEven() == 1) {

                    statisticNumber.setParity("odd");
                    statisticNumber.setTypeNumber(-1);
                    statisticNumber.setNumber(prevDrawsInfo.getPrevDrawInfo().get(i).getOddEven());
                } else {
                    statisticNumber.setParity("even");
                    statisticNumber.setTypeNumber(-1);
                    statisticNumber.setNumber(prevDrawsInfo.getPrevDrawInfo().get(i).getOddEven());
                }
                oddEvens.add(statisticNumber);
            }
        }

        return oddEvens;
    }

    public PrevDrawsInfo getPrevDrawsInfo() {
        return prevDrawsInfo;
    }

    public double getPreviousDayWinAmount() {

        if (keno == null || keno.getPrevDayDsb() == null) {
            return 0.00;
        } else return keno.getPrevDayDsb().getWinAmount();
    }

    /**
     * Returns drawTm as TopCombs stores it, so the result is an empty string only when keno or
     * topCombs is null.
     */
    public String getTopCombosDraw() {

        if (keno == null || keno.getTopCombs() == null) {
            return "";
        } else return keno.getTopCombs().getDrawTm();
    }

    public void setDrawCD(Integer drawCD) {
        this.drawCD = drawCD;
    }

    public void setDrawTime(String drawTime) {
        this.drawTime = drawTime;
    }

    public void setKeno(Keno keno) {
        this.keno = keno;
    }

    public void setKenoBonus(KenoBonus kenoBonus) {
        this.kenoBonus = kenoBonus;
    }

    public void setPrevDrawsInfo(PrevDrawsInfo prevDrawsInfo) {
        this.prevDrawsInfo = prevDrawsInfo;
    }

}
