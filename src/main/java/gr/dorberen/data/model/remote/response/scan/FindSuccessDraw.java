/*
 * Carries the date, next-draw date, id and remaining-draw count read from a "draw" JSON object;
 * the string getters pass each field through SafeValues.nonNullString instead of returning it raw.
 */
package gr.dorberen.data.model.remote.response.scan;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

public class FindSuccessDraw {

    @SerializedName("date")
    private String date;

    @SerializedName("dateOfNextDraw")
    private String dateOfNextDraw;

    @SerializedName("id")
    private String id;

    /**
     * A primitive int, so when the "remainingDraws" key is absent it stays at 0.
     */
    @SerializedName("remainingDraws")
    private int remainingDraws;

    public String getDate() {
        return SafeValues.nonNullString(date);
    }

    public String getDateOfNextDraw() {
        return SafeValues.nonNullString(dateOfNextDraw);
    }

    public String getId() {
        return SafeValues.nonNullString(id);
    }

    public int getRemainingDraws() {
        return remainingDraws;
    }
}
