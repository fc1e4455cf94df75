/*
 * Holds the gross, net and tax figures Gson reads from an "amount" JSON object; each getter
 * returns its boxed Double as stored, so any of them can be null.
 */
package gr.dorberen.data.model.remote.response.scan;

import com.google.gson.annotations.SerializedName;

public class FindSuccessAmount {

    @SerializedName("gross")
    private Double gross;

    @SerializedName("net")
    private Double net;

    @SerializedName("tax")
    private Double tax;

    public Double getGross() {
        return gross;
    }

    public Double getNet() {
        return net;
    }

    public Double getTax() {
        return tax;
    }
}
