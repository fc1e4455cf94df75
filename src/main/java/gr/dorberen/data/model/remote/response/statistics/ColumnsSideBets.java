/*
 * Wraps the list Gson reads from the "columnItem" key; the getter hands back that list itself,
 * which is null when the key is absent.
 */
package gr.dorberen.data.model.remote.response.statistics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ColumnsSideBets {

    @SerializedName("columnItem")
    private ArrayList<ColumnItem> columnItems;

    public ArrayList<ColumnItem> getColumnItems() {
        return columnItems;
    }
}
