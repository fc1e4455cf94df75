/*
 * Holds three integer lists mapped from the JSON keys "additionalProp1", "additionalProp2" and
 * "additionalProp3", each reachable through a getter and a setter.
 */
package gr.dorberen.data.model.remote.response.draws;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ColumnNumbers {

    /**
     * Each list starts as null, so a key missing from the JSON makes its getter return null rather
     * than an empty list.
     */
    @SerializedName("additionalProp1")
    private List<Integer> additionalProp1 = null;

    @SerializedName("additionalProp2")
    private List<Integer> additionalProp2 = null;

    @SerializedName("additionalProp3")
    private List<Integer> additionalProp3 = null;

    public List<Integer> getAdditionalProp1() {
        return additionalProp1;
    }

    public List<Integer> getAdditionalProp2() {
        return additionalProp2;
    }

    public List<Integer> getAdditionalProp3() {
        return additionalProp3;
    }

    public void setAdditionalProp1(List<Integer> additionalProp1) {
        this.additionalProp1 = additionalProp1;
    }

    public void setAdditionalProp2(List<Integer> additionalProp2) {
        this.additionalProp2 = additionalProp2;
    }

    public void setAdditionalProp3(List<Integer> additionalProp3) {
        this.additionalProp3 = additionalProp3;
    }
}
