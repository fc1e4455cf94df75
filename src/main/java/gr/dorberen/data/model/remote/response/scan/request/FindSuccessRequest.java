/*
 * Holds the uuid, barcode and language of a scan lookup, plus a polling flag kept as the string
 * "0" or "1".
 */
package gr.dorberen.data.model.remote.response.scan.request;

public class FindSuccessRequest {

    private String uuid;

    private String barcode;

    private String lang;

    private String polling;

    public FindSuccessRequest(String uuid, String barcode, String lang) {
        this.uuid = uuid;
        this.lang = lang;
        this.barcode = barcode;
        this.polling = "0";
    }

    /**
     * A one-way switch: no method sets the flag back to "0".
     */
    public void setPolling() {
        polling = "1";
    }

}
