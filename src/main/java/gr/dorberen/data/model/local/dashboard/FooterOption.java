package gr.dorberen.data.model.local.dashboard;

/**
 * Mutable holder for one footer entry: a type key plus two int ids. Nothing is validated, so a
 * null type or any id value is stored as given.
 */
public class FooterOption {

    private int mInfoResourceId;
    private int mIconResourceId ;
    private String mType;


    /**
     * Argument order is type first, then info id, then icon id. Both ids are ints, so swapping
     * them still compiles.
     */
    public FooterOption(String type, int infoResourceId, int iconResourceId) {
        this.mInfoResourceId = infoResourceId;
        this.mIconResourceId = iconResourceId;
        this.mType = type;
    }

    /**
     * Gets the iconResourceId attribute of the FooterOption class
     *
     * @return The iconResourceId value
     */
    public int getIconResourceId() {
        return this.mIconResourceId;
    }

    /**
     * Gets the infoResourceId attribute of the FooterOption class
     *
     * @return The infoResourceId value
     */
    public int getInfoResourceId() {
        return this.mInfoResourceId;
    }

    /**
     * Gets the option type
     *
     * @return The option type
     */
    public String getType() {
        return this.mType;
    }

    /**
     * Sets the iconResourceId attribute of the FooterOption class
     *
     * @param iconResourceId The new iconResourceId value
     */
    public void setIconResourceId(int iconResourceId) {
        this.mIconResourceId = iconResourceId;
    }

    /**
     * Sets the infoResourceId attribute of the FooterOption class
     *
     * @param infoResourceId The new infoResourceId value
     */
    public void setInfoResourceId(int infoResourceId) {
        this.mInfoResourceId = infoResourceId;
    }

    /**
     * Sets the option type
     *
     * @param type The new option type
     */
    public void setType(String type) {
        this.mType = type;
    }
}
