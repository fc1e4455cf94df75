/*
 * Translates a Kino selection string ("odd", "even" or "draw") and a consecutive-draw count into
 * UI resource ids, list positions and the side-bet code for the QR payload. Each method is a pure
 * lookup. Blank or unrecognized input falls back to a default value instead of failing, and
 * selectionCode gives draw and every unrecognized value the same code.
 */
package app.jalvedor;

import gr.dorberen.R;

public abstract class KinoSelections {

    /**
     * Gives the position of a supported draw count in the ordered list 1, 2, 3, 5, 10, 15, 20, 30,
     * 50, 100, so 15 gives 5. Zero and any unsupported count give -1, meaning no position.
     */
    public static int drawCountToIndex(int draws) {
        switch (draws) {
            case 0:
                return -1;
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 5:
                return 3;
            case 10:
                return 4;
            case 15:
                return 5;
            case 20:
                return 6;
            case 30:
                return 7;
            case 50:
                return 8;
            case 100:
                return 9;
            default:
                return -1;
        }
    }

    /**
     * Blank and unrecognized selections both use the generic badge accent colour.
     */
    public static int selectionColorRes(String selection) {
        if (FormatUtils.isBlank(selection)) {
            return R.color.badge_accent;
        }
        switch (selection) {
            case "odd":
                return R.color.kino_odd;
            case "draw":
                return R.color.kino_draw;
            case "even":
                return R.color.kino_even;
            default:
                return R.color.badge_accent;
        }
    }

    /**
     * Positions are odd 0, even 1 and draw 2, whatever order the cases are written in. Blank or
     * other strings give -1.
     */
    public static int selectionIndex(String selection) {
        if (FormatUtils.isBlank(selection)) {
            return -1;
        }
        switch (selection) {
            case "even":
                return 1;
            case "odd":
                return 0;
            case "draw":
                return 2;
            default:
                return -1;
        }
    }

    // Side-bet code used in the QR payload.
    static String selectionCode(String selection) {
        // Only even and odd get their own codes, and draw shares its code with every other value.
        switch (selection) {
            case "even":
                return "E";
            case "odd":
                return "O";
            case "draw":
            default:
                return "EQ";
        }
    }

    public static int selectionLabelRes(String selection) {
        if (FormatUtils.isBlank(selection)) {
            return R.string.kino_selection_none;
        }
        switch (selection) {
            case "draw":
                return R.string.draw;
            case "even":
                return R.string.even_sum;
            case "odd":
                return R.string.odd_sum;
            default:
                return R.string.kino_selection_none;
        }
    }

    public static int selectionDescriptionRes(String selection) {
        if (FormatUtils.isBlank(selection)) {
            return R.string.kino_selection_none;
        }
        switch (selection) {
            case "draw":
                return R.string.kino_selection_draw_description;
            case "even":
                return R.string.kino_selection_even_description;
            case "odd":
                return R.string.kino_selection_odd_description;
            default:
                return R.string.kino_selection_none;
        }
    }
}
