package gr.dorberen.data.model.remote.response.draws;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

/**
 * Provides information corresponding to a number.
 */

public class Step {

    @SerializedName("hopToNumber")
    private String hopToNumber;
    @SerializedName("sideBets")
    private SideBets sideBets;
    @SerializedName("winningNumber")
    private boolean winningNumber;
    @SerializedName("bonusNumber")
    private boolean bonusNumber;
    @SerializedName("duration")
    private Long duration;
    private boolean dummyWinningNumber;

    /**
     * Equality depends only on getHopToNumber(); side bets, the winning and bonus flags, duration
     * and the dummy flag are ignored. Two steps for the same number are therefore equal, and a
     * HashSet keeps just one.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Step))
            return false;
        return getHopToNumber() != null ? getHopToNumber().equals(((Step) obj).getHopToNumber()) : ((Step) obj).getHopToNumber() == null;
    }

    /**
     * Indicates when a number is a Bonus
     *
     * @return whether the number is a bonus
     */
    public boolean getBonusNumber() {
        return bonusNumber;
    }

    /**
     * @return duration
     */

    public Long getDuration() {
        return SafeValues.unboxLong(duration);
    }

    /**
     * @return the next number
     */

    public String getHopToNumber() {
        return SafeValues.nonNullString(hopToNumber);
    }

    /**
     * @return the sidebet {@link SideBets}
     */
    public SideBets getSideBets() {
        return sideBets;
    }

    /**
     * Indicates when a number is the Winning One
     *
     * @return whether the number is the winning one
     */

    public boolean getWinningNumber() {
        return winningNumber;
    }

    /**
     * Hashes the same key as equals, so equal steps share a hash; a field added to equals must be
     * added here too.
     */
    @Override
    public int hashCode() {
        int result = getHopToNumber() != null ? getHopToNumber().hashCode() : 0;
        return result;
    }

    /**
     * Not part of equality, so toggling it leaves a step's place in a set or map unchanged.
     */
    public boolean isDummyWinningNumber() {
        return dummyWinningNumber;
    }

    public void setBonusNumber(boolean bonusNumber) {
        this.bonusNumber = bonusNumber;
    }

    public void setDummyWinningNumber(boolean dummyWinningNumber) {
        this.dummyWinningNumber = dummyWinningNumber;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setHopToNumber(String hopToNumber) {
        this.hopToNumber = hopToNumber;
    }

    public void setSideBets(SideBets sideBets) {
        this.sideBets = sideBets;
    }

    public void setWinningNumber(boolean winningNumber) {
        this.winningNumber = winningNumber;
    }
}
