/*
 * Gson target for one store record: each field is filled from the JSON key named in its
 * SerializedName. Renaming a Java field is therefore harmless, but changing an annotation string
 * changes which key is read. Keys mix snake_case (store_id, phone_number) and camelCase (zipCode,
 * streetNum), and each must match the payload exactly. String fields stay null when their key is
 * absent. Status, latitude and longitude are primitives, so a missing key leaves them at 0, and
 * that cannot be told apart from a real zero. Setters store values as given, with no range or
 * format checks.
 */
package gr.dorberen.data.model.remote.response.stores;

import com.google.gson.annotations.SerializedName;

/**
 * A point of sale from the stores API; the favourite one is also the single row of the stores table.
 */
public class Store {

    /**
     * Held as a String, so ids are compared as text: "07" and "7" do not match with equals.
     */
    @SerializedName("store_id")
    private String storeId;
    /**
     * A primitive, so it can never be null; the code attaches no meaning to any particular number.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("description")
    private String description;
    @SerializedName("country")
    private String country;
    @SerializedName("prefecture")
    private String prefecture;
    @SerializedName("municipality")
    private String municipality;
    @SerializedName("province")
    private String province;
    @SerializedName("city")
    private String city;
    @SerializedName("area")
    private String area;
    @SerializedName("zipCode")
    private String zipCode;
    @SerializedName("address")
    private String address;
    @SerializedName("streetNum")
    private String streetNum;
    @SerializedName("phone_number")
    private String phoneNumber;
    /**
     * Neither coordinate has a range check, and a store sent without them sits at 0.0, 0.0 rather
     * than being flagged as unknown.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPrefecture() {
        return prefecture;
    }

    public void setPrefecture(String prefecture) {
        this.prefecture = prefecture;
    }

    public String getMunicipality() {
        return municipality;
    }

    public void setMunicipality(String municipality) {
        this.municipality = municipality;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
