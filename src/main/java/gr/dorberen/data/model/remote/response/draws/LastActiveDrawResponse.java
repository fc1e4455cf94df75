/*
 * Pairs the draw under the JSON key active with the draw under the key last, both parsed as
 * DrawResponse.
 */
package gr.dorberen.data.model.remote.response.draws;

import com.google.gson.annotations.SerializedName;

public class LastActiveDrawResponse {

    @SerializedName("active")
    private DrawResponse activeDraw;
    @SerializedName("last")
    private DrawResponse lastDraw;

    public LastActiveDrawResponse() {
    }

    public DrawResponse getActiveDraw() {
        return activeDraw;
    }

    /**
     * Returns 0 when there is no active draw; otherwise it unboxes getDrawTime's Long into a long.
     */
    public long getActiveDrawTime() {
        return activeDraw != null? activeDraw.getDrawTime(): 0;
    }

    public DrawResponse getLastDraw() {
        return lastDraw;
    }
}
