/*
 * Holds the oneRes section: a dt string read through SafeValues and the oneResItem list of
 * OneResItemItem, which is returned as stored and so may be null.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OneRes {

    @SerializedName("dt")
    private String dt;
    @SerializedName("oneResItem")
    private List<OneResItemItem> oneResItem;

    public String getDt() {
        return SafeValues.nonNullString(dt);
    }

    public List<OneResItemItem> getOneResItem() {
        return oneResItem;
    }

}
