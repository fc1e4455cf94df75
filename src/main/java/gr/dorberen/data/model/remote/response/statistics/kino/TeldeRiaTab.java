/*
 * Mutable holder for one tab's data (an int id, a logo string, a name and an int colour value),
 * each stored and read through plain accessors with no validation.
 */
package gr.dorberen.data.model.remote.response.statistics.kino;

/**
 * One tab of the kino statistics screen: its index, logo drawable name, name and colour resource.
 */
public class TeldeRiaTab {

    /**
     * Starts at 0 until setId runs, so a tab that was never given an id reads the same as the
     * first index.
     */
    private int id;
    private String logo;
    private String name;
    /**
     * Held as a raw int and never resolved or checked here, so a wrong value only shows up where
     * it is used.
     */
    private int backroundColor;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBackroundColor() {
        return backroundColor;
    }

    public void setBackroundColor(int backroundColor) {
        this.backroundColor = backroundColor;
    }
}
