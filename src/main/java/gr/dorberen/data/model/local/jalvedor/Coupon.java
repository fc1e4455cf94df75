/*
 * Represents one coupon for a game: an id, its columns, draw settings, an optional PriraTra
 * side-bet selection, a date and a QR code string. addColumn inserts a column or replaces the one
 * with the same id, and generateCouponId reissues ids down through every column and its numbers,
 * keeping the ids linked.
 */
package gr.dorberen.data.model.local.jalvedor;

import app.jalvedor.FormatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Coupon {

    private String couponId;
    private String gameId;

    private int consecutiveDraws;
    private int futureDraws;
    private boolean proto;

    private PriraTra priraTra;

    /**
     * Milliseconds taken from FormatUtils.startOfToday when the coupon is built.
     */
    private long date;

    private String qrCode;

    private List<Column> columns;

    /**
     * Starts with a new UUID, one consecutive draw and no future draws; priraTra and qrCode stay
     * null until they are set.
     */
    public Coupon(String gameId) {
        this.couponId = UUID.randomUUID().toString();
        this.gameId = gameId;

        this.consecutiveDraws = 1;
        this.futureDraws = 0;
        this.proto = false;

        this.columns = new ArrayList<>();
        this.date = FormatUtils.startOfToday().getTimeInMillis();
    }

    /**
     * Replaces the column whose id matches (ignoring case), otherwise appends it. If columns was
     * set to null, the call does nothing. The column id must be non-null.
     */
    public void addColumn(Column column) {
        if (columns != null) {
            for (int i = 0; i < columns.size(); i++) {
                Column current = columns.get(i);
                if (column.getColumnId().equalsIgnoreCase(current.getColumnId())) {
                    columns.set(i, column);
                    return;
                }
            }
            columns.add(column);
        }
    }

    /**
     * Gives the coupon a new UUID, and each column a new id and this coupon id, so afterwards none
     * of the previous ids remain. columns must be non-null.
     */
    public void generateCouponId() {
        this.couponId = UUID.randomUUID().toString();
        for (Column column : columns) {
            column.generateColumnId();
            column.setCouponId(this.couponId);
        }
    }

    /**
     * Returns the live list, so changes made through it modify the coupon.
     */
    public List<Column> getColumns() {
        return columns;
    }

    public int getConsecutiveDraws() {
        return consecutiveDraws;
    }

    public String getCouponId() {
        return couponId;
    }

    public long getDate() {
        return date;
    }

    public int getFutureDraws() {
        return futureDraws;
    }

    public String getGameId() {
        return gameId;
    }

    public PriraTra getPriraTra() {
        return priraTra;
    }

    public boolean getProto() {
        return proto;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setColumns(List<Column> columns) {
        this.columns = columns;
    }

    public void setConsecutiveDraws(int consecutiveDraws) {
        this.consecutiveDraws = consecutiveDraws;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFutureDraws(int futureDraws) {
        this.futureDraws = futureDraws;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setPriraTra(PriraTra priraTra) {
        this.priraTra = priraTra;
    }

    public void setProto(boolean proto) {
        this.proto = proto;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

}
