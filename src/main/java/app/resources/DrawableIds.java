/*
 * Holds two fixed integer identifiers as compile-time constants for use elsewhere.
 */
package app.resources;

public abstract class DrawableIds {

    public static final int LABEL_RES_ID = 2131099698;
    public static final int ICON_RES_ID = 2131099699;

}
