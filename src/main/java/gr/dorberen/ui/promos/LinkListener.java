/*
 * PromosAdapter calls this with the tapped banner's content URL.
 */
package gr.dorberen.ui.promos;

/**
 * Told the link of a tapped promo banner.
 */
public interface LinkListener {
    void onLinkClicked(String url);
}
