/*
 * Wraps the placeInfo JSON array; the getter returns the stored list as is, or null if the key was
 * missing.
 */
package gr.dorberen.data.model.remote.response.statistics.kino;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlacesInfo {

    @SerializedName("placeInfo")
    private List<PlaceInfoItem> placeInfo;

    public List<PlaceInfoItem> getPlaceInfo() {
        return placeInfo;
    }
}
