/*
 * Holds one spin's state in three independent fields: the server's answer, the prize and the prize
 * type. Each setter replaces only its own field. The wheel contents are read through the stored
 * answer rather than stored separately.
 */
package gr.dorberen.managers.wheel;

import java.util.List;

import gr.dorberen.data.model.remote.response.loyalty.WheelContent.WheelContent;
import gr.dorberen.data.model.remote.response.scan.WheelPrizeFromScan.WheelPrizeFromScan;
import gr.dorberen.domain.loyalty.prize.Prize;
import gr.dorberen.utils.enums.WheelPrizeType;

/**
 * The spin a member has to play, one for the app: the server's answer with the wheel's contents,
 * the prize it decided, and the look (by the prize's category) the wheel screens take.
 */
public class WheelOfFortuneManager {

    private WheelPrizeFromScan spinResult;
    private Prize wonPrize;
    private WheelPrizeType prizeType;

    public WheelPrizeFromScan getSpinResult() {
        return spinResult;
    }

    public void setSpinResult(WheelPrizeFromScan spinResult) {
        this.spinResult = spinResult;
    }

    public Prize getWonPrize() {
        return wonPrize;
    }

    public void setWonPrize(Prize wonPrize) {
        this.wonPrize = wonPrize;
    }

    /** The prizes the wheel's other sectors show; null until the server's answer is in. */
    public List<WheelContent> getWheelContents() {
        // Derived on each call from spinResult, so setting a new answer changes the contents with
        // no other step; before any answer is set it returns null.
        return spinResult != null ? spinResult.getWheelFillContent() : null;
    }

    public WheelPrizeType getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(WheelPrizeType prizeType) {
        this.prizeType = prizeType;
    }
}
