/*
 * Builds the text payload for a coupon's QR code and renders any string into a QR bitmap with
 * ZXing. buildQrText joins three sections in a fixed order: a header with game name, id and uuid,
 * then one block per column, then optional coupon-wide options. Sections are separated by "^" and
 * fields are introduced by "@TAG,". The nested GameCodes table turns the game id into layout type
 * 1, 2 or 3, and that type decides which column helpers write anything.
 */
package app.jalvedor;

import app.game.catalog.GameCodeNames;

import timber.log.Timber;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.jalvedor.Coupon;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public abstract class QrCodeHelper {

    /**
     * Returns null when ZXing rejects the arguments with IllegalArgumentException, while a
     * WriterException from encoding reaches the caller. The bitmap takes the matrix's own
     * dimensions, which can differ from the requested width and height.
     */
    public static Bitmap createQrBitmap(String contents, int width, int height) throws WriterException {
        BitMatrix bitMatrix;
        try {
            bitMatrix = new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, width, height, null);
        } catch (IllegalArgumentException unused) {
            return null;
        }
        int matrixWidth = bitMatrix.getWidth();
        int matrixHeight = bitMatrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];

        // Fills the pixel array row by row, so index y * width + x matches the stride passed to
        // setPixels below.
        for (int y = 0; y < matrixHeight; y++) {
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                // Set modules become opaque black and unset ones opaque white, both as ARGB ints.
                pixels[offset + x] = bitMatrix.get(x, y) ? -16777216 : -1;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }

    public static String buildQrText(Coupon coupon, String uuid) {
        StringBuilder sb = new StringBuilder();
        // The layout type is looked up once and passed to every column helper, so all columns of a
        // coupon are encoded the same way.
        int gameType = GameCodes.codeOf(coupon.getGameId());
        String gameId = coupon.getGameId();
        sb.append(buildHeader(coupon.getGameId(), uuid));
        sb.append(appendColumns(coupon, gameType, gameId));
        sb.append(appendOptions(coupon));
        Timber.tag("QrHelper: ").d(sb.toString());
        return sb.toString();
    }

    // Maps a game id to the column layout type used in the QR payload.
    abstract static class GameCodes {

        /**
         * Game ids 5103, 5104, 5106 and 1100 share type 1, 2101 is type 2 and 2100 is type 3.
         */
        private static final androidx.collection.ArrayMap codes = new androidx.collection.ArrayMap();

        static {
            Integer typeOne = 1;
            codes.put("5103", typeOne);
            codes.put("5104", typeOne);
            codes.put("5106", typeOne);
            codes.put("1100", typeOne);
            codes.put("2101", 2);
            codes.put("2100", 3);
        }

        static int codeOf(String gameId) {
            return (Integer) codes.get(gameId);
        }
    }

    /**
     * The header does not start with a separator, because the column section supplies the first
     * "^".
     */
    private static StringBuilder buildHeader(String gameId, String uuid) {
        StringBuilder sb = new StringBuilder();
        sb.append("@ID,");
        sb.append(GameCodeNames.getNameForCode(gameId));
        sb.append("@GM,");
        sb.append(gameId);
        sb.append("@UUID,");
        sb.append(uuid);
        sb.append("@QRID,");
        sb.append("AZ5763UGH");
        sb.append("@ORIGIN,");
        sb.append("0");
        return sb;
    }

    private static StringBuilder appendColumns(Coupon coupon, int gameType, String gameId) {
        // Starting with "^" separates the columns from the header. The first column then writes
        // "A,0" and later columns write "@A,1", "@A,2" and so on, giving for example
        // "^A,0...@A,1...".
        StringBuilder sb = new StringBuilder("^");

        for (int index = 0; index < coupon.getColumns().size(); index++) {
            Column column = coupon.getColumns().get(index);
            sb.append(index == 0 ? "A," : "@A,");
            sb.append(index);
            appendGameSystem(sb, column, gameId);
            appendSuper3Type(sb, column, gameType);
            appendNumbersByType(sb, column, gameType);
            appendSequentialNumbers(sb, column, gameType);
            appendMultiplierByType(sb, column, gameType, coupon.getGameId());
            if (column.getKinoBonus()) {
                sb.append("@SK");
            }
            if (column.getKinoC2W()) {
                sb.append("@C2W");
            }
        }
        return sb;
    }

    /**
     * Type 1 writes unmarked and marked number groups, type 2 writes one tagged field per number,
     * and type 3 writes one tagged field per index group. Any other type writes no numbers.
     */
    private static void appendNumbersByType(StringBuilder sb, Column column, int gameType) {
        if (gameType == 1) {
            appendNumbers(sb, column);
        } else if (gameType == 2) {
            appendNumberList(sb, column);
        } else if (gameType == 3) {
            appendIndexedNumbers(sb, column);
        }
    }

    private static void appendNumbers(StringBuilder sb, Column column) {
        sb.append("@U,");
        sb.append(TextUtils.join(",", column.getNumbersToString(false)));
        if (!column.getNumbers(true).isEmpty()) {
            sb.append("@L,");
            sb.append(TextUtils.join(",", column.getNumbersToString(true)));
        }
    }

    private static void appendNumberList(StringBuilder sb, Column column) {
        List<String> numbersToString = column.getNumbersToString();
        for (int i = 0; i < numbersToString.size(); i++) {
            int position = i + 1;
            // Fields are numbered from 1, so numbers [7, 3] give "@C1,7@C2,3".
            sb.append("@Ci,".replace("i", String.valueOf(position))).append(numbersToString.get(i));
        }
    }

    private static void appendIndexedNumbers(StringBuilder sb, Column column) {
        Map<Integer, List<gr.dorberen.data.model.local.jalvedor.Number>> indexedNumbersToString = column.getIndexedNumbersToString();
        // Copying the keys into a TreeSet visits them in ascending order, whatever order the map
        // iterates in. Key 0 becomes "@C1," followed by that group's numbers joined with commas.
        Iterator it = new TreeSet<>(indexedNumbersToString.keySet()).iterator();
        while (it.hasNext()) {
            Integer key = (Integer) it.next();
            String template = "@Ci,";
            int position = key + 1;
            sb.append(template.replace("i", String.valueOf(position)));
            sb.append(TextUtils.join(",", column.getNumbersToString(indexedNumbersToString.get(key))));
        }
    }

    private static void appendSequentialNumbers(StringBuilder sb, Column column, int gameType) {
        // Only type 2 layouts carry this field, and a value of 0 leaves it out.
        if (column.getSequentialNumbers() != 0 && gameType == 2) {
            sb.append("@SN,");
            sb.append(column.getSequentialNumbers());
        }
    }

    /**
     * Type 1 adds a multiplier only for games 5106 and 1100, type 3 adds one for every game, and
     * type 2 never adds one.
     */
    private static void appendMultiplierByType(StringBuilder sb, Column column, int gameType, String gameId) {
        if (gameType == 1) {
            appendMultiplierByGame(sb, column, gameId);
        } else if (gameType == 3) {
            appendMultiplier(sb, column);
        }
    }

    private static void appendMultiplierByGame(StringBuilder sb, Column column, String gameId) {
        if (gameId.equalsIgnoreCase("5106") || gameId.equalsIgnoreCase("1100")) {
            appendMultiplier(sb, column);
        }
    }

    private static void appendMultiplier(StringBuilder sb, Column column) {
        // A multiplier of 1 or less is left out of the payload.
        if (column.getMultiplier() > 1) {
            sb.append("@MP,");
            sb.append(column.getMultiplier());
        }
    }

    private static void appendGameSystem(StringBuilder sb, Column column, String gameId) {
        // Only game 1100 writes a system field. An empty system list gives "@S," plus the column's
        // game type. Otherwise each entry is followed by a comma before the game type, so entries
        // [5, 6] with game type 2 give "@S,5,6,2".
        if ("1100".equalsIgnoreCase(gameId)) {
            if (column.getGameSystem().isEmpty()) {
                sb.append("@S,");
                sb.append(column.getGameType());
                return;
            }
            for (int i = 0; i < column.getGameSystem().size(); i++) {
                if (i == 0) {
                    sb.append("@S,");
                }
                sb.append(column.getGameSystem().get(i));
                sb.append(",");
            }
            sb.append(column.getGameType());
        }
    }

    private static void appendSuper3Type(StringBuilder sb, Column column, int gameType) {
        if (gameType == 3) {
            // A stored type of 5 is written as the pair "0,1", and any other value is written as
            // its number.
            String super3Type = column.getSuper3Type() == 5 ? "0,1" : String.valueOf(column.getSuper3Type());
            sb.append("@GT,");
            sb.append(super3Type);
        }
    }

    private static StringBuilder appendOptions(Coupon coupon) {
        StringBuilder sb = new StringBuilder();
        if (coupon.getProto()) {
            sb.append("@SG,");
            sb.append(1);
        }
        // Each option is independent: consecutive draws appear only above 1, and future draws
        // appear only when nonzero.
        if (coupon.getConsecutiveDraws() > 1) {
            sb.append("@CD,");
            sb.append(coupon.getConsecutiveDraws());
        }
        if (coupon.getFutureDraws() != 0) {
            sb.append("@FD,");
            sb.append(coupon.getFutureDraws());
        }

        if (coupon.getPriraTra() != null) {
            if (coupon.getPriraTra().validColumnsExist()) {
                StringBuilder columnNumbers = new StringBuilder();
                StringBuilder columnAmounts = new StringBuilder();
                // Every listed column is paired with the same amount truncated to an int, so
                // columns [2, 5] with amount 1.5 give "@SBET_CLMNS,2,5@SBET_CLMNS_AMNT,1,1".
                for (int i = 0; i < coupon.getPriraTra().getColumnNumbers().size(); i++) {
                    if (i > 0) {
                        columnNumbers.append(",");
                        columnAmounts.append(",");
                    }
                    columnNumbers.append(coupon.getPriraTra().getColumnNumbers().get(i));
                    columnAmounts.append((int) coupon.getPriraTra().getColumnAmount());
                }
                sb.append(String.format("@SBET_CLMNS,%s@SBET_CLMNS_AMNT,%s", columnNumbers, columnAmounts));
            }
            if (coupon.getPriraTra().validOddsEvensExist()) {
                // The odds/evens side bet takes its code from KinoSelections.selectionCode and
                // writes its amount truncated to a whole number.
                sb.append(String.format("@SBET_OE,%s@SBET_OE_AMNT,%d", KinoSelections.selectionCode(coupon.getPriraTra().getOddsEvensSelection()), Integer.valueOf((int) coupon.getPriraTra().getOddsEvensAmount())));
            }
        }
        // The first option's leading "@" becomes the section separator.
        if (sb.length() > 0) {
            sb.replace(0, 1, "^");
        }
        Timber.tag("QR Code Footer").d(sb.toString());
        return sb;
    }
}
