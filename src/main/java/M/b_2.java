package M;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** androidx.room.util.CursorUtil under the name the code uses. */
public final class b_2 {
    private b_2() {
    }

    /** CursorUtil.getColumnIndexOrThrow. */
    public static int b(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
