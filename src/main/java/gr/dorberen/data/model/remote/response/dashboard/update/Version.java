/*
 * Gson model that carries the integer version code found under the JSON key android.
 */
package gr.dorberen.data.model.remote.response.dashboard.update;

import com.google.gson.annotations.SerializedName;

public class Version {

    @SerializedName("android")
    private int mCode;

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        mCode = code;
    }
}
