/*
 * Plain holder for one settings entry's title, subtitle and type strings; the no-argument
 * constructor leaves all three null until the setters are called.
 */
package gr.dorberen.data.model.local.account.settings;

public class SettingsItem {
    private String mTitle;
    private String mSubtitle;
    private String mType;

    public SettingsItem() {

    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getType() {
        return mType;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
    }

    public void setType(String type) {
        this.mType = type;
    }
}
