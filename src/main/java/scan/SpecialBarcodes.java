/*
 * Holds only constants: the private constructor stops instances, and MARKERS lists the link
 * prefixes.
 */
package scan;

/**
 * Markers of codes that are links rather than tickets: BarcodeChecker hands such a code to the
 * screen as a URI to open.
 */
public final class SpecialBarcodes {

    public static final String[] MARKERS = {"http://", "https://"};

    private SpecialBarcodes() {
    }
}
