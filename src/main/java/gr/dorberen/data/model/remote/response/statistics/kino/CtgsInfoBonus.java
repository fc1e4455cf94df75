/*
 * Keeps ctgInfoBonus untyped, so Gson fills it with generic maps, lists or primitives that match
 * the JSON.
 */
package gr.dorberen.data.model.remote.response.statistics.kino;

import com.google.gson.annotations.SerializedName;

public class CtgsInfoBonus {

    @SerializedName("ctgInfoBonus")
    private Object ctgInfoBonus;

    public Object getCtgInfoBonus() {
        return ctgInfoBonus;
    }
}
