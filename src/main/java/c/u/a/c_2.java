package c.u.a;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** androidx.sqlite.db.SupportSQLiteOpenHelper under the name the code uses. */
public interface c_2 extends SupportSQLiteOpenHelper {

    /** SupportSQLiteOpenHelper.Configuration.Builder. */
    final class b_2 {
        private final SupportSQLiteOpenHelper.Configuration.Builder real;

        private b_2(Context context) {
            real = SupportSQLiteOpenHelper.Configuration.builder(context);
        }

        /** Configuration.builder. */
        public static b_2 a(Context context) {
            return new b_2(context);
        }

        /** Builder.name. */
        public b_2 c(String name) {
            real.name(name);
            return this;
        }

        /** Builder.callback. */
        public b_2 b(SupportSQLiteOpenHelper.Callback callback) {
            real.callback(callback);
            return this;
        }

        /** Builder.build. */
        public SupportSQLiteOpenHelper.Configuration a() {
            return real.build();
        }
    }
}
