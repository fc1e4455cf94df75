package gr.dorberen.data.model.remote.response.dashboard.games;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

/**
 * The getters pass every field through SafeValues. The setters store values as given, including
 * null, and leave handling to those getters.
 */
public class GameBall {

    @SerializedName("color")
    private String mColor;

    @SerializedName("selectedColor")
    private String mSelectedColor;

    @SerializedName("selectedTextColor")
    private String mSelectedTextColor;

    @SerializedName("textColor")
    private String mTextColor;

    @SerializedName("type")
    private String mType;

    public GameBall() {
    }

    public String getColor() {
        return SafeValues.orWhiteColor(mColor);
    }

    public String getSelectedColor() {
        return SafeValues.orWhiteColor(mSelectedColor);
    }

    public String getSelectedTextColor() {
        return SafeValues.orWhiteColor(mSelectedTextColor);
    }

    public String getTextColor() {
        return SafeValues.orWhiteColor(mTextColor);
    }

    public String getType() {
        return SafeValues.nonNullString(mType);
    }

    /**
     * Sets the mColor attribute of the GameBall object
     *
     * @param color The new mColor value
     */
    public void setmColor(String color) {
        this.mColor = color;
    }

    /**
     * Sets the mSelectedColor attribute of the GameBall object
     *
     * @param selectedColor The new mSelectedColor value
     */
    public void setmSelectedColor(String selectedColor) {
        this.mSelectedColor = selectedColor;
    }

    /**
     * Sets the mSelectedTextColor attribute of the GameBall object
     *
     * @param selectedTextColor The new mSelectedTextColor value
     */
    public void setmSelectedTextColor(String selectedTextColor) {
        this.mSelectedTextColor = selectedTextColor;
    }

    /**
     * Sets the mTextColor attribute of the GameBall object
     *
     * @param textColor The new mTextColor value
     */
    public void setmTextColor(String textColor) {
        this.mTextColor = textColor;
    }

    /**
     * Sets the mType attribute of the GameBall object
     *
     * @param type The new mType value
     */
    public void setmType(String type) {
        this.mType = type;
    }

}
