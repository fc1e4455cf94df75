package app.jalvedor;

public abstract class KinoSelections {

    /**
     * Maps the supported draw counts 1, 2, 3, 5, 10, 15, 20, 30, 50 and 100 to positions 0–9. Zero
     * and any other count give -1, so 5 gives 3 and 4 gives -1.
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
     * Blank or unrecognised selections fall back to the same default colour resource.
     */
    public static int selectionColorRes(String selection) {
        if (FormatUtils.isBlank(selection)) {
            return 2131099709;
        }
        switch (selection) {
            case "odd":
                return 2131099770;
            case "draw":
                return 2131099766;
            case "even":
                return 2131099767;
            default:
                return 2131099709;
        }
    }

    /**
     * The order is odd 0, even 1, draw 2; blank or unrecognised selections give -1.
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
        // This lookup has no blank check, so a null selection throws NullPointerException from the
        // string switch. Unrecognised values fall through to "EQ".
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

    /**
     * Blank and unrecognised selections share one fallback string resource.
     */
    public static int selectionLabelRes(String selection) {
        if (FormatUtils.isBlank(selection)) {
            return 2131951723;
        }
        switch (selection) {
            case "draw":
                return 2131951714;
            case "even":
                return 2131951715;
            case "odd":
                return 2131951717;
            default:
                return 2131951723;
        }
    }

    /**
     * Uses the same fallback string resource as selectionLabelRes for blank or unrecognised input.
     */
    public static int selectionDescriptionRes(String selection) {
        if (FormatUtils.isBlank(selection)) {
            return 2131951723;
        }
        switch (selection) {
            case "draw":
                return 2131951854;
            case "even":
                return 2131951855;
            case "odd":
                return 2131951856;
            default:
                return 2131951723;
        }
    }
}
