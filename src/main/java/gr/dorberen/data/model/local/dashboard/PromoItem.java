package gr.dorberen.data.model.local.dashboard;

import android.graphics.drawable.Drawable;

import com.binaryfork.spanny.Spanny;

/**
 * Holds the label and image by reference. The getters return the stored instances, so changes made
 * to them show up in this item.
 */
public class PromoItem {

    private Spanny mLabelSpanny;
    private Drawable mImage;

    public PromoItem(Spanny labelSpanny, Drawable drawable) {
        mLabelSpanny = labelSpanny;
        mImage = drawable;
    }

    public Drawable getImage() {
        return mImage;
    }

    public Spanny getLabel() {
        return mLabelSpanny;
    }

    /**
     * Sets the image attribute of the PromoItem class
     *
     * @param imageDrawable The new image value
     */
    public void setImage(Drawable imageDrawable) {
        this.mImage = imageDrawable;
    }

    /**
     * Sets the label attribute of the PromoItem class
     *
     * @param label The new label value
     */
    public void setLabel(Spanny label) {
        this.mLabelSpanny = label;
    }
}
