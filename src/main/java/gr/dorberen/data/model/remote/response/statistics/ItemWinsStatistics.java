/*
 * Mutable holder of two strings, title and value, passed through unchanged by plain getters and
 * setters; both stay null until set, and nothing here checks or formats them.
 */
package gr.dorberen.data.model.remote.response.statistics;

/**
 * One row of the kino winners screen: a prize label and its amount or count, as shown.
 */
public class ItemWinsStatistics {
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
