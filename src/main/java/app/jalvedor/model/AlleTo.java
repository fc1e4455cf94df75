/*
 * Plain data holder for one coupon entry. Type, coupon, name and cost are fixed by the
 * constructor, while the locale, the status message and the barcode are filled in later through
 * setters.
 */
package app.jalvedor.model;

import gr.dorberen.data.model.local.jalvedor.Coupon;

/**
 * A saved or scanned coupon: one row of saved_coupon. type is "saved" or "scanned"; a scanned
 * coupon keeps its barcode (also its id and ticket) and the ticket check's status message.
 */
public class AlleTo {

    private String type;
    private String couponLocale;
    private String statusMessage;
    private String couponBarcode;
    private String name;
    private double cost;
    private Coupon coupon;

    public AlleTo(String type, Coupon coupon, String name, double cost) {
        this.type = type;
        this.coupon = coupon;
        this.name = name;
        this.cost = cost;
    }

    public String getType() {
        return type;
    }

    public String getCouponLocale() {
        return couponLocale;
    }

    public void setCouponLocale(String couponLocale) {
        this.couponLocale = couponLocale;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    /**
     * Reads the same field as getStatusMessage, under another name.
     */
    public String getResult() {
        return statusMessage;
    }

    public String getCouponBarcode() {
        return couponBarcode;
    }

    public void setCouponBarcode(String couponBarcode) {
        this.couponBarcode = couponBarcode;
    }

    /**
     * Writes the same field as setCouponBarcode, so getId and getTicket then return the scanned
     * code.
     */
    public void setScanCode(String scanCode) {
        this.couponBarcode = scanCode;
    }

    /**
     * Null until a barcode or scan code is set, since the constructor leaves that field unset.
     */
    public String getId() {
        return couponBarcode;
    }

    public String getTicket() {
        return couponBarcode;
    }

    public String getName() {
        return name;
    }

    public double getCost() {
        return cost;
    }

    public Coupon getCoupon() {
        return coupon;
    }
}
