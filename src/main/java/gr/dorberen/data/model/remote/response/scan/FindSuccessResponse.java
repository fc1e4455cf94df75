/*
 * Models the JSON body returned for a scanned barcode: a few top-level fields plus nested amount,
 * draw and status objects. Callers read the nested values through flat getters here. Each of those
 * getters first checks that its nested object arrived. If it did not, the getter returns a fixed
 * default: an empty string for the draw date and status texts, null for the amounts, and -1 for
 * remaining draws.
 */
package gr.dorberen.data.model.remote.response.scan;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

public class FindSuccessResponse {

    @SerializedName("cost")
    private Double cost;

    private String errorCode;

    @SerializedName("amount")
    private FindSuccessAmount findSuccessAmount;

    @SerializedName("draw")
    private FindSuccessDraw findSuccessDraw;

    @SerializedName("status")
    private FindSuccessStatus findSuccessStatus;

    @SerializedName("game")
    private String game;

    @SerializedName("check_fun_wheel")
    private Integer flagFunWheel;

    @SerializedName("playedInCyprus")
    private Boolean flagPlayedInCyprus;

    @SerializedName("rescanned")
    private Integer flagRescanned;

    @SerializedName("provider")
    private String provider;

    @SerializedName("hl_prize_description")
    private String hlPrizeDescription;

    public Double getCost() {
        return SafeValues.unboxDouble(cost);
    }

    public String getDrawDate() {
        if (findSuccessDraw != null) {
            return findSuccessDraw.getDate();
        }

        return "";
    }

    public String getErrorCode() {
        return SafeValues.nonNullString(errorCode);
    }

    public Integer getFlagFunWheel() {
        return flagFunWheel;
    }

    public Boolean getFlagPlayedInCyprus() {
        return flagPlayedInCyprus;
    }

    public Integer getFlagRescanned() {
        return SafeValues.unboxInt(flagRescanned);
    }

    public String getGame() {
        return game;
    }

    public Double getGrossAmount() {
        if (findSuccessAmount != null) {
            return findSuccessAmount.getGross();
        }

        return null;
    }

    public Double getNetAmount() {
        if (findSuccessAmount != null) {
            return findSuccessAmount.getNet();
        }

        return null;
    }

    public String getProvider() {
        return SafeValues.nonNullString(provider);
    }

    public int getRemainingDraws() {
        if (findSuccessDraw != null) {
            return findSuccessDraw.getRemainingDraws();
        }

        // -1 marks a missing draw object, so it can be told apart from a draw that reports 0
        // remaining draws.
        return -1;
    }

    public String getStatusCode() {
        if (findSuccessStatus != null) {
            return findSuccessStatus.getCode();
        }

        return "";
    }

    public String getStatusMessage() {
        if (findSuccessStatus != null) {
            return findSuccessStatus.getDescription();
        }

        return "";
    }

    public Double getTaxAmount() {
        if (findSuccessAmount != null) {
            return findSuccessAmount.getTax();
        }

        return null;
    }

    /**
     * gameCode must not be null whenever a status object exists, because startsWith is called on
     * it.
     */
    public String getStatusProviderDescription(String gameCode) {
        // All three tests must pass for the special case. For gameCode "01001", provider "ILOT_HL"
        // and status code "112", hlPrizeDescription is returned; with any other provider,
        // providerDescription is returned. provider is null-checked because the raw field is read,
        // not getProvider().
        if (findSuccessStatus != null) {
            // HL betslips
            if (gameCode.startsWith("0100") && provider != null && provider.equals("ILOT_HL") && getStatusCode().equals("112")) {
                // Returned as stored, without SafeValues, so it can be null.
                return hlPrizeDescription;
            }

            return findSuccessStatus.getProviderDescription();
        }

        // Without a status object, gameCode is never inspected.
        return "";
    }
}
