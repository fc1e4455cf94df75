/*
 * Gson model for one add-on entry with a game type, a unit type and an amount. Each getter passes
 * its field through a SafeValues helper instead of returning the raw nullable value.
 */
package gr.dorberen.data.model.remote.response.draws;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

public class AddOn {

    @SerializedName("gameType")
    private String gameType;
    @SerializedName("unitType")
    private String unitType;
    /**
     * Kept as a boxed Double so Gson can leave it null when the key is missing; getAmount passes
     * it through SafeValues.unboxDouble.
     */
    @SerializedName("amount")
    private Double amount;

    public Double getAmount() {
        return SafeValues.unboxDouble(amount);
    }

    public String getGameType() {
        return SafeValues.nonNullString(gameType);
    }

    public String getUnitType() {
        return SafeValues.nonNullString(unitType);
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
}
